/*
 * Parses a theme XML file into a tree of ThemeModel objects while registering its script functions
 * and global variables with the script engine. loadThemeFile adds the configured suffix, wraps the
 * file stream with ScriptStreamReader and runs a pull-parser loop. Tags in the config's tag set
 * create models by reflection and are pushed onto and popped from the current and parent pair in
 * ParseState. Other tags build a shared command list that each Function end tag registers. A
 * VirtualRoot opened at document start holds the top-level model, and finishTheme detaches and
 * returns its first child.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.ThemeModel;
import theme_engine.model.VirtualRoot;
import theme_engine.script.ScriptEngine;
import theme_engine.script.CommandParser.CommandBase;
import theme_engine.script.CommandParser.CommandValue;
import theme_engine.script.stream.ScriptStreamReader;

public class ThemeXMLParser extends AbstractParserDelegate{

    private static boolean APP_DEBUG = false;
    private static String logTag = "ThemeXMLParser";
    private ThemeConfig config;

    public ThemeXMLParser(ScriptEngine scriptEngine,ThemeConfig config){
        super(scriptEngine);
        this.config=config;
    }

    private ThemeModel startVirtualRoot(ParseState state,ParseListener listener){
        // The VirtualRoot becomes the current model, so the first real model is created with it as
        // parent; parentModel takes the initial null.
        VirtualRoot virtualRoot = new VirtualRoot();
        state.parentModel = state.currentModel;
        state.currentModel = virtualRoot;
        if (listener != null) {
            listener.onStart();
        }
        return virtualRoot;
    }

    private ThemeModel finishTheme(ParseState state,ParseListener listener){
        // There must be at least one top-level model tag; only the virtual root's first child is
        // returned, and clearing its parent makes it the tree root.
        ThemeModel firstChild = (ThemeModel)state.currentModel.getChildren().get(0);
        firstChild.setParent(null);
        if (listener != null) {
            listener.onEnd();
        }
        return firstChild;
    }

    private void handleCommandElement(XmlPullParser parser, ParseState state, List<CommandBase> commands) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (commandTags.contains(parser.getName())) {
            // Commands are appended in document order, each given the list's current size, which
            // is the index it takes.
            commands.add(createCommand(parser, commands.size()));
        } else if (ThemeKeys.scriptName.equals(parser.getName())) {
            // A Script tag must sit inside a model tag, since it reads the current model's name.
            state.modelName = state.currentModel.getModelName();
            if(APP_DEBUG){
                Log.d(logTag,"set model name:"+state.modelName);
            }
        } else if (ThemeKeys.globalVarName.equals(parser.getName())) {
            String varName = parser.getAttributeValue(null, ThemeKeys.nameTagName);
            // getAttributeValue returns null for an absent attribute, so a missing type or value
            // reaches CommandValue as null.
            CommandValue value = new CommandValue(parser.getAttributeValue(null, ThemeKeys.typeName), parser.getAttributeValue(null, ThemeKeys.valueName));
            if(APP_DEBUG){
                Log.d(logTag,"engine add global (name:"+varName+" ,type:"+parser.getAttributeValue(null, ThemeKeys.typeName)
                        +" ,value:"+parser.getAttributeValue(null, ThemeKeys.valueName)+")");
            }
            engine.addGlobalVar(varName, value);
        } else if (ThemeKeys.functionName.equals(parser.getName())) {
            commands.clear();
            state.action = parser.getAttributeValue(null, ThemeKeys.actionName);
            state.args = parser.getAttributeValue(null, ThemeKeys.argsName);
        }
    }

    private void handleModelElement(XmlPullParser parser, ParseState state, ParseListener listener) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class name is the prefix followed by the tag name; that class needs a public static
        // create(XmlPullParser, ThemeModel), since it is invoked with a null target.
        Class clazz = Class.forName(config.getClassPrefix() + parser.getName());
        Method method = clazz.getMethod("create",
                new Class[]{XmlPullParser.class, ThemeModel.class});
        ThemeModel model = (ThemeModel) method.invoke(null, parser, state.currentModel);
        if (listener != null) {
            listener.onModelCreated(model);
        }
        state.parentModel = state.currentModel;
        // Pushes the new model: later tags are created with it as their parent until its end tag.
        state.currentModel = model;
    }

    private void registerFunctionElement(XmlPullParser parser, ParseState state, List<CommandBase> commands) {
        if (ThemeKeys.functionName.equals(parser.getName())) {
            List<CommandBase> function = new ArrayList<>();
            // A copy is registered because the shared list is cleared and reused by the next
            // Function tag.
            function.addAll(commands);

            if(APP_DEBUG){
                Log.d(logTag,"engine register (name:"+state.modelName+" ,action:"+state.action
                        +" ,command count:"+function.size()+")");
            }
            engine.registerFunction(state.modelName, state.action, state.args,
                    function);
        }
    }

    private void popModelElement(ParseListener listener,ParseState state) {
        ThemeModel model = state.currentModel;
        if (listener != null) {
            listener.onModelEnd(model);
        }
        state.currentModel = state.parentModel;
        // Popping goes up one level, and the new parent is read from the restored model, so the
        // pair stays in step with nesting.
        state.parentModel = state.currentModel.getParent();
    }

    public ThemeModel loadThemeFile(String xmlPath, ParseListener listener){
        ThemeModel model = null;
        String filepath = xmlPath + config.getFileSuffix();
        File file = new File(filepath);
        // If the file is missing, null is returned and no listener is called.
        if (file.exists()) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                inputStream = ScriptStreamReader.open(inputStream, xmlPath);
                model = parseStream(inputStream, listener);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return model;
    }

    private ThemeModel parseStream(InputStream inputStream, ParseListener listener)
            throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();
        // The state starts with no model; the first event, START_DOCUMENT, installs the
        // VirtualRoot.
        ParseState state = new ParseState(this, null);
        List<CommandBase> commands = new ArrayList<>();
        while (eventType != XmlPullParser.END_DOCUMENT){
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    startVirtualRoot(state,listener);
                    break;
                case XmlPullParser.START_TAG:
                    // The same tag set test is made on END_TAG, so each model pushed here is
                    // popped exactly once.
                    if (config.getTagNames().contains(parser.getName())) {
                        handleModelElement(parser, state, listener);
                    } else {
                        handleCommandElement(parser, state, commands);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (config.getTagNames().contains(parser.getName())) {
                        popModelElement(listener,state);
                    } else {
                        registerFunctionElement(parser,state,commands);
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }

        return finishTheme(state,listener);
    }
}
