/*
 * Values are keyed by the stringValue of the first argument and live for as long as the process
 * holds the single static instance.
 */
package com.engine.parser.function.builtin;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

/**
 * set(name, value) and get(name) on values shared by every parser through the one instance.
 */
public class SettingsFunction implements ScriptFunctions {
    private static final SettingsFunction INSTANCE = new SettingsFunction();
    private final Map<String, CommandValue> values = new HashMap<>();

    public static SettingsFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public CommandValue invoke(String name, CommandValue... args) {
        if ("set".equals(name)) {
            // Overwrites any earlier value under that key; set itself returns null.
            values.put(args[0].stringValue, args[1]);
        } else if ("get".equals(name)) {
            // An unset key, and any unknown function name, give null.
            return values.get(args[0].stringValue);
        }
        return null;
    }
}
