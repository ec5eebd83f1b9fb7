package com.engine.parser.particle;

/**
 * Work that a SceneObject runs once a frame while it has no animators.
 */
public abstract class FrameTask {
    public abstract void onFrame();
}
