/*
 * Any name other than getProductCode returns null, and the arguments are ignored.
 */
package com.engine.parser.function.builtin;

import com.telbenex.base.constants.AppConstants;

import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

/**
 * getProductCode: the product's code as text.
 */
public class ProductFunction implements ScriptFunctions {
    @Override
    public CommandValue invoke(String name, CommandValue... args) {
        return "getProductCode".equals(name) ? new CommandValue(AppConstants.PRODUCT_CODE) : null;
    }
}
