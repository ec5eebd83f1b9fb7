package com.engine.parser.particle;

/**
 * Draws a SceneObject in place of its node's own draw.
 */
public abstract class DrawCallback {
    public abstract void onDraw();
}
