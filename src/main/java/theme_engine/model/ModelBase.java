package theme_engine.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ThemeKeys;
import theme_engine.script.CommandParser.CommandBase;

/**
 * Common base of the parser and the theme models: the script command tags, each mapped to its
 * class in theme_engine.script.CommandParser.
 */
public abstract class ModelBase {
    protected static final Map<String, String> commandClassMap = new HashMap<>();
    protected static final Set<String> commandTags = commandClassMap.keySet();

    static {
        for (String tag : new String[]{ThemeKeys.varName, ThemeKeys.callMethodName, ThemeKeys.ifName,
                ThemeKeys.elseIfName, ThemeKeys.elseName, ThemeKeys.endIfName, ThemeKeys.callFuncName}) {
            commandClassMap.put(tag, tag);
        }
    }

    /**
     * The command of the command tag the parser stands on, made by its class's static
     * create(XmlPullParser, int), which receives index, the position the new command takes.
     */
    protected static CommandBase createCommand(XmlPullParser parser, int index) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class clazz = Class.forName("theme_engine.script.CommandParser." +
                commandClassMap.get(parser.getName()));
        Method method = clazz.getMethod("create",
                new Class[]{XmlPullParser.class, int.class});
        return (CommandBase) method.invoke(null, parser, index);
    }
}
