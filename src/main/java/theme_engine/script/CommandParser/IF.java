package theme_engine.script.CommandParser;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ThemeKeys;
import theme_engine.script.ScriptEngine;

/**
 * Opens a conditional block: the commands up to the next ELSEIF, ELSE or ENDIF run only when the
 * judge holds.
 */
public class IF extends CommandBase {
    private final String judge;

    private IF(int index, String judge) {
        super(index);
        this.judge = judge;
    }

    public static IF create(XmlPullParser parser, int index) {
        return new IF(index, parser.getAttributeValue(null, ThemeKeys.judgeName));
    }

    @Override
    public int execute(ScriptEngine engine, int instance, List<CommandBase> commands) {
        return judge(engine, instance, judge) ? index + 1 : skipBranch(engine, instance, commands, index);
    }
}
