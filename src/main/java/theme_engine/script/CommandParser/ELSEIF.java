package theme_engine.script.CommandParser;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ThemeKeys;
import theme_engine.script.ScriptEngine;

/**
 * A further branch of a conditional block. Its judge is weighed when the branches before it
 * failed; reached at the end of a branch that ran, it ends the block.
 */
public class ELSEIF extends CommandBase {
    final String judge;

    private ELSEIF(int index, String judge) {
        super(index);
        this.judge = judge;
    }

    public static ELSEIF create(XmlPullParser parser, int index) {
        return new ELSEIF(index, parser.getAttributeValue(null, ThemeKeys.judgeName));
    }

    @Override
    public int execute(ScriptEngine engine, int instance, List<CommandBase> commands) {
        return afterEndIf(commands, index);
    }
}
