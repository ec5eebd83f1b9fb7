package theme_engine.script;

import theme_engine.script.CommandParser.CommandValue;

/**
 * A set of functions that scripts call by name through CallMethod.
 */
public interface ScriptFunctions {
    /** Returns the function's result, or null when it has none or the name is unknown. */
    CommandValue invoke(String name, CommandValue... args);
}
