package theme_engine.script;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelBase;
import theme_engine.script.CommandParser.CommandBase;
import theme_engine.script.CommandParser.CommandValue;

/**
 * Runs theme scripts: the functions registered per model and action, each run in an instance
 * that keeps its own variables beside the shared global ones.
 */
public class ScriptEngine extends ModelBase {

    /** Named objects that scripts reach by name. */
    public static class Registry<T> {
        private final Map<String, T> entries = new HashMap<>();

        public void register(String name, T entry) {
            entries.put(name, entry);
        }

        public T get(String name) {
            return entries.get(name);
        }
    }

    private static class Function {
        final String[] args;
        final List<CommandBase> commands;

        Function(String args, List<CommandBase> commands) {
            this.args = args == null || args.isEmpty() ? new String[0] : args.split(",");
            this.commands = commands;
        }
    }

    private final Registry<ScriptFunctions> functions = new Registry<>();
    private final Registry<Object> objectRegistry = new Registry<>();
    private final Map<String, CommandValue> globals = new HashMap<>();
    private final Map<String, Function> scripts = new HashMap<>();
    private final Map<Integer, Map<String, CommandValue>> instances = new HashMap<>();
    private int lastInstance = 0;

    public Registry<ScriptFunctions> getFunctions() {
        return functions;
    }

    public Registry<Object> getObjectRegistry() {
        return objectRegistry;
    }

    public void addGlobalVar(String name, CommandValue value) {
        globals.put(name, value);
    }

    public void registerFunction(String model, String action, String args, List<CommandBase> commands) {
        scripts.put(model + "." + action, new Function(args, commands));
    }

    public boolean hasFunction(String model, String action) {
        return scripts.containsKey(model + "." + action);
    }

    /** A new instance id, with variables of its own. */
    public int createInstance() {
        instances.put(++lastInstance, new HashMap<>());
        return lastInstance;
    }

    public void setVariable(int instance, String name, CommandValue value) {
        variables(instance).put(name, value);
    }

    /** The instance's variable of that name, else the global one, else null. */
    public CommandValue getVariable(int instance, String name) {
        CommandValue value = variables(instance).get(name);
        return value != null ? value : globals.get(name);
    }

    /**
     * Runs the function registered for model and action, its args names bound to the given
     * values; a function that isn't registered does nothing.
     */
    public void callFunction(int instance, String model, String action, CommandValue... args) {
        Function function = scripts.get(model + "." + action);
        if (function != null) {
            for (int i = 0; i < function.args.length && i < args.length; i++) {
                setVariable(instance, function.args[i].trim(), args[i]);
            }
            run(instance, function.commands);
        }
    }

    /**
     * Runs a snippet of command XML, the elements a Function holds, in the instance.
     */
    public void execute(int instance, String script) {
        List<CommandBase> commands = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader("<Script>" + script + "</Script>"));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && commandTags.contains(parser.getName())) {
                    commands.add(createCommand(parser, commands.size()));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad script: " + script, e);
        }
        run(instance, commands);
    }

    private void run(int instance, List<CommandBase> commands) {
        for (int i = 0; i < commands.size(); ) {
            i = commands.get(i).execute(this, instance, commands);
        }
    }

    private Map<String, CommandValue> variables(int instance) {
        return instances.computeIfAbsent(instance, id -> new HashMap<>());
    }
}
