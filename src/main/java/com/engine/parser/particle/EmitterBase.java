package com.engine.parser.particle;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.engine.parser.core.EngineContext;

import theme_engine.script.CommandParser.CommandValue;

/**
 * The SceneObject of a particle emitter: scripts reach its commands through invokeCommand.
 */
public class EmitterBase extends SceneObject {
    protected final SceneNode engineNode;

    public EmitterBase(EngineContext ctx, SceneNode node) {
        super(ctx, node);
        this.engineNode = node;
    }

    @Override
    public CommandValue invoke(String callback, CommandValue... value) {
        return invokeCommand(callback, value);
    }

    /** The emitter's commands; every other command is the SceneObject's. */
    public CommandValue invokeCommand(String cmd, CommandValue... args) {
        return super.invoke(cmd, args);
    }

    /** The frame's animators, without drawing the node. */
    public void drawEmitter() {
        runAnimators();
        flushRemovals();
    }

    /** Drops the animators. */
    public void resetEmitter() {
        clearAnimators();
    }
}
