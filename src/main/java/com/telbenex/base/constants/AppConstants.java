/*
 * Holds two app-wide constants: a fixed product code string and a flag set to false.
 */
package com.telbenex.base.constants;

public class AppConstants {

    public static final String PRODUCT_CODE = "0024025";
    public static final boolean ENABLED_FLAG = false;
}
