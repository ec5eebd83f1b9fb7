/*
 * Marks the end of a conditional block. The branch helpers in CommandBase jump just past it, and
 * reaching it in order simply continues with the next command.
 */
package theme_engine.script.CommandParser;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.script.ScriptEngine;

/**
 * Closes a conditional block.
 */
public class ENDIF extends CommandBase {
    private ENDIF(int index) {
        super(index);
    }

    public static ENDIF create(XmlPullParser parser, int index) {
        return new ENDIF(index);
    }

    @Override
    public int execute(ScriptEngine engine, int instance, List<CommandBase> commands) {
        return index + 1;
    }
}
