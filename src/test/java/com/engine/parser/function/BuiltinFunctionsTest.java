/*
 * Checks the built-in call targets a theme script can reach by writing a one-function theme file,
 * loading it into a ScriptEngine and reading back what the calls stored. calls turns
 * "Target.method:args" strings into CallMethod XML whose results go to r0, r1, and so on. load
 * parses that XML as function f of model T. run invokes f in a fresh instance with float arguments
 * and collects the results, and assertResults compares them within a tolerance.
 */
package com.engine.parser.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.ModelTagConfig;
import theme_engine.ThemeConfig;
import theme_engine.ThemeXMLParser;
import theme_engine.script.CommandParser.CommandValue;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class BuiltinFunctionsTest {
    private static final ThemeConfig CONFIG = new ModelTagConfig();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** CallMethods, each "Target.method:args", keeping their results in r0, r1, ... */
    private static String calls(String... methods) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < methods.length; i++) {
            // The limit of -1 keeps a trailing empty piece, and the pattern cuts at every '.' or
            // ':', so arguments must hold neither. For example, "Math.max:a,b" splits into Math,
            // max and a,b, while "Product.getProductCode" has no third piece and gets empty args.
            String[] m = methods[i].split("[.:]", -1);
            xml.append("<CallMethod target=\"").append(m[0]).append("\" method=\"").append(m[1])
                    .append("\" args=\"").append(m.length > 2 ? m[2] : "").append("\" name=\"r").append(i).append("\"/>");
        }
        return xml.toString();
    }

    /** Loads, under a new parser of engine, a theme whose model T has one Function f(args) holding commands. */
    private void load(ScriptEngine engine, String args, String commands) throws Exception {
        File file = File.createTempFile("theme", ".xml", tmp.getRoot());
        Files.writeString(file.toPath(), "<Model name=\"T\"><Script><Function action=\"f\" args=\"" + args + "\">"
                + commands + "</Function></Script></Model>");
        String path = file.getPath();
        // loadThemeFile is given the path without its four-character ".xml" suffix, and the
        // non-null check fails the test at once if the theme did not parse.
        assertNotNull(new ThemeXMLParser(engine, CONFIG).loadThemeFile(path.substring(0, path.length() - 4), null));
    }

    /** Runs f in a new instance on the inputs and returns its first count results r0, r1, ... */
    private static CommandValue[] run(ScriptEngine engine, int count, float... in) {
        CommandValue[] args = new CommandValue[in.length];
        for (int i = 0; i < in.length; i++) {
            args[i] = new CommandValue(in[i]);
        }
        // A fresh instance per run keeps r0, r1, ... from an earlier run from showing through when
        // a call stores nothing.
        int instance = engine.createInstance();
        engine.callFunction(instance, "T", "f", args);
        CommandValue[] out = new CommandValue[count];
        for (int i = 0; i < count; i++) {
            // getVariable gives null for a name no call stored, which unknownFunctionNamesGiveNull
            // relies on.
            out[i] = engine.getVariable(instance, "r" + i);
        }
        return out;
    }

    private static void assertResults(CommandValue[] actual, float... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertNotNull("r" + i, actual[i]);
            assertEquals("r" + i, expected[i], actual[i].floatValue, 1e-3f);
        }
    }

    @Test
    public void mathAppliesJavaMathToArguments() throws Exception {
        ScriptEngine engine = new ScriptEngine();
        load(engine, "a,b", calls("Math.sin:a", "Math.abs:a", "Math.max:a,b", "Math.pow:b,a"));
        // With a=0 and b=3: sin 0 = 0, |0| = 0, max(0,3) = 3 and pow(3,0) = 1. With a=-2 and b=4
        // the power is 4^-2 = 0.0625.
        assertResults(run(engine, 4, 0, 3), 0, 0, 3, 1);
        assertResults(run(engine, 4, -2, 4), (float) Math.sin(-2), 2, 4, 0.0625f);
    }

    @Test
    public void calculateAddsSubtractsMultipliesDividesAndMods() throws Exception {
        ScriptEngine engine = new ScriptEngine();
        load(engine, "a,b", calls("Calculate.add:a,b", "Calculate.sub:a,b", "Calculate.mul:a,b",
                "Calculate.div:a,b", "Calculate.mod:a,b"));
        assertResults(run(engine, 5, 7, 2), 9, 5, 14, 3.5f, 1);
        // With -7 and 4 the mod is -3, not 1, because the remainder takes the sign of the dividend
        // as Java's % does. The division is not rounded, giving -1.75.
        assertResults(run(engine, 5, -7, 4), -3, -11, -28, -1.75f, -3);
    }

    @Test
    public void sensorConverterGivesPitchAndRollInDegrees() throws Exception {
        ScriptEngine engine = new ScriptEngine();
        load(engine, "x,y,z", calls("SensorConverter.getPitch:x,y,z", "SensorConverter.getRoll:x,y,z"));
        assertResults(run(engine, 2, 0, 0, 9.81f), 0, 0);
        assertResults(run(engine, 2, 0, 9.81f, 0), 90, 0);
        assertResults(run(engine, 2, -9.81f, 0, 0), 0, 90);
        // Gravity along z, y or -x puts 0 or 90 on each axis. In the fourth case 53.1301 is
        // atan(4/3) in degrees and -36.8699 is minus atan(3/4).
        assertResults(run(engine, 2, 3, 4, 0), 53.1301f, -36.8699f);
    }

    @Test
    public void productCodeIsTextWithLeadingZeros() throws Exception {
        ScriptEngine engine = new ScriptEngine();
        load(engine, "", calls("Product.getProductCode"));
        // The code comes back as text in stringValue, so leading zeros that a float would drop are
        // kept.
        assertEquals("0024025", run(engine, 1)[0].stringValue);
    }

    @Test
    public void timeDateGivesCalendarFieldsNow() throws Exception {
        // Calendar.MONTH counts from 0, so getMonth is expected to be zero-based too.
        int[] fields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
        ScriptEngine engine = new ScriptEngine();
        load(engine, "", calls("TimeDate.getHour", "TimeDate.getMinute", "TimeDate.getSecond",
                "TimeDate.getDay", "TimeDate.getMonth", "TimeDate.getYear"));
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone 12:45 or 13:45 ahead moves hour, minute and often the day
            for (String id : new String[] {"UTC", "Pacific/Chatham"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                Calendar before;
                CommandValue[] result;
                Calendar after;
                int tries = 0;
                do {
                    before = Calendar.getInstance();
                    result = run(engine, 6);
                    after = Calendar.getInstance();
                } while (before.get(Calendar.SECOND) != after.get(Calendar.SECOND) && ++tries < 5);
                for (int i = 0; i < fields.length; i++) {
                    assertEquals(id + " r" + i, before.get(fields[i]), result[i].floatValue, 0);
                }
            }
        } finally {
            // The default zone is process-wide, so it is put back even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void settingsSetUnderOneParserAreReadUnderAnother() throws Exception {
        ScriptEngine writer = new ScriptEngine();
        ScriptEngine reader = new ScriptEngine();
        // writer and reader are separate engines with separate themes, and the only link between
        // them is the Settings key level.
        load(writer, "v", "<CallMethod target=\"Settings\" method=\"set\" args=\"level,v\"/>");
        load(reader, "", calls("Settings.get:level"));
        run(writer, 0, 7);
        assertResults(run(reader, 1), 7);
        // Writing a second value and then reading 2 shows that get returns the current setting,
        // not one kept from the first read.
        run(writer, 0, 2);
        assertResults(run(reader, 1), 2);
    }

    @Test
    public void unknownFunctionNamesGiveNull() throws Exception {
        ScriptEngine engine = new ScriptEngine();
        // Each call must store null: unknown method names on every target, Math.sin given two
        // arguments, and Settings.get on a key this class never sets.
        load(engine, "", calls("Math.nope:1", "Math.sin:1,2", "Calculate.nope:1,2", "SensorConverter.nope:1,2,3",
                "Product.nope", "TimeDate.nope", "Settings.nope:x", "Settings.get:neverSet"));
        CommandValue[] results = run(engine, 8);
        for (int i = 0; i < results.length; i++) {
            assertNull("r" + i, results[i]);
        }
    }
}
