package theme_engine.script.CommandParser;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.script.ScriptEngine;

/**
 * The last branch of a conditional block, taken when no judge before it held; reached at the end
 * of a branch that ran, it ends the block.
 */
public class ELSE extends CommandBase {
    private ELSE(int index) {
        super(index);
    }

    public static ELSE create(XmlPullParser parser, int index) {
        return new ELSE(index);
    }

    @Override
    public int execute(ScriptEngine engine, int instance, List<CommandBase> commands) {
        return afterEndIf(commands, index);
    }
}
