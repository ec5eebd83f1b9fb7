package com.engine.parser.function.builtin;

import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

/**
 * getPitch and getRoll: an accelerometer reading (x, y, z) as the device's tilt in degrees. Lying
 * flat gives 0 and 0; standing upright gives a pitch of 90; the left edge raised gives a roll
 * of 90.
 */
public class SensorConverterFunction implements ScriptFunctions {
    @Override
    public CommandValue invoke(String name, CommandValue... args) {
        double x = args[0].floatValue;
        double y = args[1].floatValue;
        double z = args[2].floatValue;
        if ("getPitch".equals(name)) {
            return new CommandValue((float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z))));
        } else if ("getRoll".equals(name)) {
            return new CommandValue((float) Math.toDegrees(Math.atan2(-x, Math.sqrt(y * y + z * z))));
        }
        return null;
    }
}
