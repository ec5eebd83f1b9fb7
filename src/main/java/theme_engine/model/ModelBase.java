package theme_engine.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import theme_engine.ThemeKeys;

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
}
