/*
 * Runs another script function inside the caller's own instance. The values that callFunction
 * binds to that function's argument names become variables of this instance and overwrite any
 * same-named ones.
 */
package theme_engine.script.CommandParser;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ThemeKeys;
import theme_engine.script.ScriptEngine;

/**
 * Calls another registered function in the same instance, binding its args to these values.
 */
public class CallFunc extends CommandBase {
    private final String model;
    private final String action;
    private final String args;

    private CallFunc(int index, String model, String action, String args) {
        super(index);
        this.model = model;
        this.action = action;
        this.args = args;
    }

    public static CallFunc create(XmlPullParser parser, int index) {
        return new CallFunc(index, parser.getAttributeValue(null, ThemeKeys.modelName),
                parser.getAttributeValue(null, ThemeKeys.actionName), parser.getAttributeValue(null, ThemeKeys.argsName));
    }

    @Override
    public int execute(ScriptEngine engine, int instance, List<CommandBase> commands) {
        // Tokens are resolved before the call, so args "x,2" passes x's current value and the
        // number 2. An unregistered model.action does nothing, and execution still moves on.
        engine.callFunction(instance, model, action, resolveArgs(engine, instance, args));
        return index + 1;
    }
}
