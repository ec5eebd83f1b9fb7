/*
 * Calls a named ScriptFunctions target from a script. execute looks the target up among the
 * registered function sets, then among the registered objects. It resolves the comma-separated
 * args and may store the result as a variable of the running instance.
 */
package theme_engine.script.CommandParser;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ThemeKeys;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptFunctions;

/**
 * Calls a method of a registered function set or object, keeping the result in variable name
 * when one is given.
 */
public class CallMethod extends CommandBase {
    private final String target;
    private final String method;
    private final String args;
    private final String name;

    private CallMethod(int index, String target, String method, String args, String name) {
        super(index);
        this.target = target;
        this.method = method;
        this.args = args;
        this.name = name;
    }

    public static CallMethod create(XmlPullParser parser, int index) {
        return new CallMethod(index, parser.getAttributeValue(null, ThemeKeys.targetName),
                parser.getAttributeValue(null, ThemeKeys.methodKeyName),
                parser.getAttributeValue(null, ThemeKeys.argsName), parser.getAttributeValue(null, ThemeKeys.nameTagName));
    }

    @Override
    public int execute(ScriptEngine engine, int instance, List<CommandBase> commands) {
        Object functions = engine.getFunctions().get(target);
        // A function set wins over an object registered under the same name. An object that is not
        // a ScriptFunctions is skipped without any error.
        if (functions == null) {
            functions = engine.getObjectRegistry().get(target);
        }
        if (functions instanceof ScriptFunctions) {
            CommandValue result = ((ScriptFunctions) functions).invoke(method, resolveArgs(engine, instance, args));
            // A null result is stored as well. getVariable then treats the name as unset and falls
            // back to a global of that name.
            if (name != null) {
                engine.setVariable(instance, name, result);
            }
        }
        return index + 1;
    }
}
