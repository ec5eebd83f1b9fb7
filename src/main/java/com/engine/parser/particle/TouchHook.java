package com.engine.parser.particle;

import com.engine.parser.core.TouchListener;

import theme_engine.script.CommandParser.CommandValue;

/**
 * Installed when the script defines onTouchDown, onTouchMove or onTouchUp; each gets the touch's
 * screen x and y as its args.
 */
class TouchHook extends TouchListener {
    final SceneObject owner;

    TouchHook(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchDown(float x, float y) {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onTouchDown", new CommandValue(x), new CommandValue(y));
    }

    @Override
    public void onTouchMove(float x, float y) {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onTouchMove", new CommandValue(x), new CommandValue(y));
    }

    @Override
    public void onTouchUp(float x, float y) {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onTouchUp", new CommandValue(x), new CommandValue(y));
    }
}
