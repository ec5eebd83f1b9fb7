package com.engine.parser.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import theme_engine.script.ScriptEngine;

/**
 * What the scene objects of one theme share: its script engine, its folder of shader files and
 * the hub of the launcher's events.
 */
public class EngineContext {
    private final ScriptEngine scriptEngine;
    private final File shaderDir;
    private final EventHub eventHub = new EventHub();

    public EngineContext(ScriptEngine scriptEngine, File shaderDir) {
        this.scriptEngine = scriptEngine;
        this.shaderDir = shaderDir;
    }

    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    /** The text of the shader file of that name, or null when it can't be read. */
    public String getShaderSource(String name) {
        try {
            return new String(Files.readAllBytes(new File(shaderDir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public EventHub getEventHub() {
        return eventHub;
    }
}
