/*
 * Assigns a script variable in the running instance from the tag's name, type and value text.
 */
package theme_engine.script.CommandParser;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ThemeKeys;
import theme_engine.script.ScriptEngine;

/**
 * Sets a variable of the instance to a typed value.
 */
public class Var extends CommandBase {
    private final String name;
    private final String type;
    private final String value;

    private Var(int index, String name, String type, String value) {
        super(index);
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public static Var create(XmlPullParser parser, int index) {
        return new Var(index, parser.getAttributeValue(null, ThemeKeys.nameTagName),
                parser.getAttributeValue(null, ThemeKeys.typeName), parser.getAttributeValue(null, ThemeKeys.valueName));
    }

    @Override
    public int execute(ScriptEngine engine, int instance, List<CommandBase> commands) {
        // The value is parsed on every run, not at load. Type int or float with non-numeric text
        // throws here, and the instance variable hides any global of the same name.
        engine.setVariable(instance, name, new CommandValue(type, value));
        return index + 1;
    }
}
