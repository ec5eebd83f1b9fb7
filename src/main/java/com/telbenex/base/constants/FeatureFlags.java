/*
 * Holds a default theme name and six boolean feature flags.
 */
package com.telbenex.base.constants;

public class FeatureFlags {

    public static final String DEFAULT_THEME = "themedefault";

    public static final boolean FLAG_ALPHA = false;
    public static final boolean FLAG_BETA = false;
    public static final boolean FLAG_GAMMA = true;
    /**
     * Blank finals set in the static block below, so unlike the three flags above they are not
     * compile-time constants and are not inlined into callers.
     */
    public static final boolean FLAG_DELTA;
    public static final boolean FLAG_EPSILON;
    public static final boolean FLAG_ZETA;

    static {
        FLAG_DELTA = true;
        FLAG_EPSILON = true;
        FLAG_ZETA = true;
    }
}
