/*
 * Each call reads the first two arguments as floats and applies the named operation; any other
 * name gives null.
 */
package com.engine.parser.function.builtin;

import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

/**
 * add, sub, mul, div and mod of two values.
 */
public class CalculateFunction implements ScriptFunctions {
    @Override
    public CommandValue invoke(String name, CommandValue... args) {
        float a = args[0].floatValue;
        float b = args[1].floatValue;
        switch (name) {
            case "add": return new CommandValue(a + b);
            case "sub": return new CommandValue(a - b);
            case "mul": return new CommandValue(a * b);
            // Float division: a zero divisor gives infinity or NaN rather than an exception.
            case "div": return new CommandValue(a / b);
            // Float remainder keeps the sign of a: -7 mod 3 gives -1.
            case "mod": return new CommandValue(a % b);
            default: return null;
        }
    }
}
