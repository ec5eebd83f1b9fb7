/*
 * Frame task that calls the owner's script onDrawStart function; loadScript prefers it over
 * onUpdate.
 */
package com.engine.parser.particle;

class DrawStartHook extends FrameTask {
    final SceneObject owner;

    DrawStartHook(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onFrame() {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onDrawStart");
    }
}
