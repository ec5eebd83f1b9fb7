/*
 * Checks ThemeXMLParser and ScriptEngine together: each test loads a theme from a temporary .xml
 * file or hands a snippet to execute, runs script functions in engine instances, then checks
 * variables read back and the log kept by the rec object. Loading builds the ThemeModel tree and
 * registers global variables and Function elements in the engine by model name and action. JUnit
 * makes a new test object for each test method, so engine, parser and log start empty every time.
 */
package theme_engine;

import static org.junit.Assert.*;

import com.cmcm.gl.engine.c3dengine.view.ScreenMetrics;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.model.ThemeModel;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

@RunWith(RobolectricTestRunner.class)
public class ThemeParserAndScriptTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ScriptEngine engine = new ScriptEngine();
    private final List<String> calls = new ArrayList<>();
    private final ThemeXMLParser parser = new ThemeXMLParser(engine, new ModelTagConfig());

    {
        // Records each call as "method:arg,arg"; an object argument reads "obj".
        engine.getObjectRegistry().register("rec", (ScriptFunctions) (name, args) -> {
            StringBuilder call = new StringBuilder(name);
            for (int i = 0; i < args.length; i++) {
                CommandValue v = args[i];
                // The first argument follows a colon and the rest commas; floats print by string
                // concatenation, so 9f logs as a2:9.0.
                call.append(i == 0 ? ":" : ",").append(v.objValue != null ? "obj" : v.stringValue != null ? v.stringValue : "" + v.floatValue);
            }
            calls.add(call.toString());
            return null;
        });
    }

    /**
     * Writes the XML to the temporary file's path plus .xml but passes the bare path, so the
     * parser must add the suffix from ModelTagConfig; the written file also lies in the temporary
     * folder.
     */
    private ThemeModel load(String xml, ParseListener listener) throws Exception {
        File file = tmp.newFile();
        Files.writeString(new File(file.getPath() + ".xml").toPath(), xml);
        return parser.loadThemeFile(file.getPath(), listener);
    }

    private ThemeModel load(String functions) throws Exception {
        return load("<Model name='M'><GlobalVar name='g' type='float' value='4'/><Script>" + functions
                + "</Script></Model>", null);
    }

    @Test
    public void loadThemeFileBuildsModelTreeGlobalsAndFunctions() throws Exception {
        List<String> events = new ArrayList<>();
        ParseListener listener = new ParseListener() {
            public void onStart() { events.add("start"); }
            public void onModelCreated(ThemeModel model) { events.add("+" + model.getModelName()); }
            public void onModelEnd(ThemeModel model) { events.add("-" + model.getModelName()); }
            public void onEnd() { events.add("end"); }
        };
        // Scene holds A, which holds B, and then C; the CallMethod in A's Script outside any
        // Function must never run, since the log below holds only a1 and a2.
        ThemeModel top = load("<Model name='Scene'><GlobalVar name='g' type='float' value='4'/>"
                + "<Model name='A' k='v'><Script><CallMethod target='rec' method='stray'/>"
                + "<Function action='init'><CallMethod target='rec' method='a1'/></Function>"
                + "<Function action='tap' args='x'><CallMethod target='rec' method='a2' args='x'/></Function>"
                + "</Script><Model name='B'/></Model><Model name='C'/></Model>", listener);

        assertEquals("Scene", top.getModelName());
        assertNull(top.getParent());
        ThemeModel a = top.getChildren().get(0);
        assertEquals("v", a.getAttributes().get("k"));
        assertSame(top, a.getParent());
        assertEquals("B", a.getChildren().get(0).getModelName());
        assertEquals("C", top.getChildren().get(1).getModelName());
        assertEquals(2, top.getChildren().size());
        // Events run depth first: a model is created before its children and ended after them, and
        // start and end bracket the whole parse.
        assertEquals(Arrays.asList("start", "+Scene", "+A", "+B", "-B", "-A", "+C", "-C", "-Scene", "end"), events);
        assertEquals(4f, engine.getVariable(engine.createInstance(), "g").floatValue, 0);

        // Scene has no Script, so it gets no init function; functions belong to the model whose
        // Script holds them.
        assertFalse(engine.hasFunction("Scene", "init"));
        int instance = engine.createInstance();
        engine.callFunction(instance, "A", "init");
        engine.callFunction(instance, "A", "tap", new CommandValue(9f));
        assertEquals(Arrays.asList("a1", "a2:9.0"), calls);

        // A missing file gives null, and so does a file whose root tag, Theme, is not among the
        // config's tag names.
        assertNull(parser.loadThemeFile(tmp.getRoot() + "/missing", null));
        assertNull(load("<Theme><Script/></Theme>", null));
    }

    @Test
    public void callFunctionRunsVarCallMethodBranchesAndCallFunc() throws Exception {
        // IF, ELSEIF, ELSE and ENDIF are empty sibling markers, and the IF nested in the ELSEIF
        // branch has its own ENDIF. With b = a * 2: 6 gives 12, big; 2 gives 4, four; 1 gives 2,
        // small; -1 gives -2, neg; show then gets b and the local tag 7.
        load("<Function action='run' args='a'>"
                + "<Var name='tag' type='float' value='7'/>"
                + "<CallMethod target='Calculate' method='mul' args='a,2' name='b'/>"
                + "<IF judge='b &gt; 10'/><CallMethod target='rec' method='big'/>"
                + "<ELSEIF judge='b &gt; 0'/>"
                + "<IF judge='b == 4'/><CallMethod target='rec' method='four'/>"
                + "<ELSE/><CallMethod target='rec' method='small'/><ENDIF/>"
                + "<ELSE/><CallMethod target='rec' method='neg'/><ENDIF/>"
                + "<CallFunc model='M' action='show' args='b,tag'/></Function>"
                + "<Function action='show' args='x,y'><CallMethod target='rec' method='show' args='x,y'/></Function>");
        int instance = engine.createInstance();
        for (float a : new float[]{6, 2, 1, -1}) {
            engine.callFunction(instance, "M", "run", new CommandValue(a));
        }
        assertEquals(Arrays.asList("big", "show:12.0,7.0", "four", "show:4.0,7.0",
                "small", "show:2.0,7.0", "neg", "show:-2.0,7.0"), calls);
    }

    @Test
    public void instancesKeepOwnVariablesAndShareGlobals() throws Exception {
        // inc sets n to n + g; n starts unset in each instance, and the results show it then
        // counts as 0, so the first instance reaches 0 + 4 + 4 = 8.
        load("<Function action='inc'><CallMethod target='Calculate' method='add' args='n,g' name='n'/></Function>");
        int first = engine.createInstance();
        int second = engine.createInstance();
        engine.callFunction(first, "M", "inc");
        engine.callFunction(first, "M", "inc");
        engine.callFunction(second, "M", "inc");
        assertEquals(8f, engine.getVariable(first, "n").floatValue, 0);
        assertEquals(4f, engine.getVariable(second, "n").floatValue, 0);

        // Replacing g makes the second instance's next inc give 4 + 1 = 5; calling a function that
        // does not exist changes nothing and does not throw.
        engine.addGlobalVar("g", new CommandValue(1f));
        engine.callFunction(second, "M", "inc");
        engine.callFunction(second, "M", "missing");
        assertEquals(5f, engine.getVariable(second, "n").floatValue, 0);
        assertTrue(engine.hasFunction("M", "inc"));
        assertFalse(engine.hasFunction("M", "missing"));
        assertFalse(engine.hasFunction("N", "inc"));
    }

    @Test
    public void executeRunsSnippetInInstanceWithItsVariables() {
        int instance = engine.createInstance();
        engine.setVariable(instance, "x", new CommandValue(5f));
        // The snippet runs in the instance, so it reads x = 5 and leaves y = 5 + 1 = 6 there; the
        // argument rec resolves to the registered object and logs as obj.
        engine.execute(instance, "<CallMethod target='Calculate' method='add' args='x,1' name='y'/>"
                + "<IF judge='y == 6'/><CallMethod target='rec' method='hit' args='y,rec'/><ENDIF/>");
        assertEquals(Arrays.asList("hit:6.0,obj"), calls);
        assertEquals(6f, engine.getVariable(instance, "y").floatValue, 0);
        assertNull(engine.getVariable(engine.createInstance(), "y"));
    }

    @Test
    public void judgeComparesNumbersTextAndLoneOperands() {
        int instance = engine.createInstance();
        engine.setVariable(instance, "n", new CommandValue(5f));
        engine.setVariable(instance, "s", new CommandValue("abc"));
        engine.setVariable(instance, "flag", new CommandValue(true));
        // Lone operands hold for a nonzero number, a true variable or the word true; an unset name
        // such as zero, 0 and false fail.
        String[] holds = {"n == 5", "n != 4", "n > 4", "n < 6", "n >= 5", "n <= 5", "s == abc", "s != abd",
                "n", "flag", "true"};
        String[] fails = {"n == 4", "n != 5", "n > 5", "n < 5", "n >= 6", "n <= 4", "s == abd", "s != abc",
                "zero", "0", "false"};
        for (String[] judges : new String[][]{holds, fails}) {
            for (String judge : judges) {
                // Each judge first resets r to false so only a passing IF turns it true; < is
                // escaped because XML attributes cannot hold it raw.
                engine.execute(instance, "<Var name='r' type='boolean' value='false'/><IF judge='"
                        + judge.replace("<", "&lt;") + "'/><Var name='r' type='boolean' value='true'/><ENDIF/>");
                assertEquals(judge, judges == holds, engine.getVariable(instance, "r").booleanValue);
            }
        }
    }

    @Test
    public void themeCommonUtilsServesTimeAndCoordinates() {
        int instance = engine.createInstance();
        TimeZone zone = TimeZone.getDefault();
        try {
            // Local hours 5 and 13: a time array of five digits, then of six.
            for (int hour : new int[]{5, 13}) {
                // Picks the offset that makes the local hour the wanted one: at UTC hour 20, hour
                // 5 gives (5 - 20 + 24) % 24 = 9, so GMT+09:00.
                int offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", offset)));
                long second;
                Calendar now;
                // Repeats until the second read before the script run matches the one after, so
                // the script's time and now describe the same second.
                do {
                    second = System.currentTimeMillis() / 1000;
                    engine.execute(instance, "<CallMethod target='ThemeCommonUtils' method='getTimeArray' name='t'/>"
                            + "<CallMethod target='ThemeCommonUtils' method='getTimeString' name='s'/>");
                    now = Calendar.getInstance();
                } while (now.getTimeInMillis() / 1000 != second);
                int h = now.get(Calendar.HOUR_OF_DAY), m = now.get(Calendar.MINUTE), s = now.get(Calendar.SECOND);
                // getTimeString gives hour:minute space second without leading zeros, such as 13:5
                // 7.
                assertEquals(h + ":" + m + " " + s, engine.getVariable(instance, "s").stringValue);
                // An hour under 10 loses its leading zero, so 05:07:09 gives 5,0,7,0,9, five
                // digits, and 13:07:09 gives six; indexes -1 and one past the end must read 0.
                List<Integer> digits = new ArrayList<>(Arrays.asList(h / 10, h % 10, m / 10, m % 10, s / 10, s % 10));
                if (h < 10) {
                    digits.remove(0);
                }
                for (int i = -1; i <= digits.size(); i++) {
                    engine.execute(instance, "<CallMethod target='ThemeCommonUtils' method='getFloatFromArray' args='t," + i + "' name='d'/>");
                    float expected = i < 0 || i == digits.size() ? 0f : digits.get(i);
                    assertEquals("digit " + i, expected, engine.getVariable(instance, "d").floatValue, 0);
                }
            }
        } finally {
            TimeZone.setDefault(zone);
        }

        // conversionCoordinatesSG measures from this centre with y pointing up: (130 - 100, 200 -
        // 50) = (30, 150).
        ScreenMetrics.centerX = 100;
        ScreenMetrics.centerY = 200;
        try {
            engine.execute(instance, "<CallMethod target='ThemeCommonUtils' method='conversionCoordinatesSG' args='130,50' name='p'/>"
                    + "<CallMethod target='ThemeCommonUtils' method='nope' name='s'/>");
        } finally {
            ScreenMetrics.centerX = ScreenMetrics.centerY = 0;
        }
        assertArrayEquals(new float[]{30, 150}, engine.getVariable(instance, "p").floatArray, 0);
        // s held the time string from above; calling the unknown method nope leaves it null.
        assertNull(engine.getVariable(instance, "s"));
    }
}
