package com.engine.parser.function;

import java.lang.reflect.Method;

import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

/**
 * The java.lang.Math function of the given name (sin, cos, abs, sqrt, pow, min, max, floor,
 * random, ...) on the float arguments.
 */
public class MathFunction implements ScriptFunctions {
    @Override
    public CommandValue invoke(String name, CommandValue... args) {
        Class<?>[] types = new Class<?>[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = double.class;
            values[i] = (double) args[i].floatValue;
        }
        try {
            Method method = Math.class.getMethod(name, types);
            return new CommandValue(((Number) method.invoke(null, values)).floatValue());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
