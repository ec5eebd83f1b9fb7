/*
 * Maps each getter name to the matching ThemeCommonUtils text field of the current time and
 * returns it as a value tagged "int"; the arguments are ignored.
 */
package com.engine.parser.function.builtin;

import theme_engine.ThemeCommonUtils;
import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

/**
 * The current time's fields as numbers: getYear, getMonth (0 to 11), getDay, getHour, getMinute,
 * getSecond.
 */
public class TimeDateFunction implements ScriptFunctions {
    @Override
    public CommandValue invoke(String name, CommandValue... args) {
        String value;
        switch (name) {
            case "getYear": value = ThemeCommonUtils.getYearString(); break;
            case "getMonth": value = ThemeCommonUtils.getMonthString(); break;
            case "getDay": value = ThemeCommonUtils.getDayString(); break;
            case "getHour": value = ThemeCommonUtils.getHourString(); break;
            case "getMinute": value = ThemeCommonUtils.getMinuteString(); break;
            case "getSecond": value = ThemeCommonUtils.getSecondString(); break;
            // Unknown names give null rather than a value.
            default: return null;
        }
        // Each call reads the clock anew, so two calls may see different times.
        return new CommandValue("int", value);
    }
}
