/*
 * Runs script snippets for touch down, move and up in the owner's script instance, installed by
 * SceneObject's setTouchListener command. Each phase writes its own four variables, named after
 * the phase, so a later phase never overwrites an earlier phase's values. The variables are set
 * before execute so the snippet reads the current touch.
 */
package com.engine.parser.particle;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.view.ScreenMetrics;
import com.engine.parser.core.TouchListener;

import theme_engine.script.CommandParser.CommandValue;

// Passes touch coordinates (screen and GL-centered) to the script before running the given snippet
class TouchScriptListener extends TouchListener {
    /**
     * Snippets may be null or empty; that phase then does nothing.
     */
    final String moveScript;
    final String upScript;
    final SceneObject owner;
    final String downScript;

    TouchScriptListener(SceneObject owner, String downScript, String moveScript, String upScript) {
        this.owner = owner;
        this.downScript = downScript;
        this.moveScript = moveScript;
        this.upScript = upScript;
    }

    @Override
    public void onTouchUp(float xPos, float yPos) {
        // GL values measure from the screen center with y pointing up: with center (540, 960), a
        // touch at (600, 900) gives x_GL 60 and y_GL 60.
        if (!TextUtils.isEmpty(this.upScript)) {
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_x", new CommandValue(xPos));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_y", new CommandValue(yPos));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_x_GL", new CommandValue(xPos - ScreenMetrics.centerX));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchUp_y_GL", new CommandValue(ScreenMetrics.centerY - yPos));
            this.owner.scriptEngine.execute(this.owner.scriptId, this.upScript);
        }

    }

    @Override
    public void onTouchMove(float xPos, float yPos) {
        // Same steps as onTouchUp, under the onTouchMove_ variable names.
        if (!TextUtils.isEmpty(this.moveScript)) {
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_x", new CommandValue(xPos));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_y", new CommandValue(yPos));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_x_GL", new CommandValue(xPos - ScreenMetrics.centerX));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchMove_y_GL", new CommandValue(ScreenMetrics.centerY - yPos));
            this.owner.scriptEngine.execute(this.owner.scriptId, this.moveScript);
        }

    }

    @Override
    public void onTouchDown(float xPos, float yPos) {
        // Same steps as onTouchUp, under the onTouchDown_ variable names.
        if (!TextUtils.isEmpty(this.downScript)) {
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_x", new CommandValue(xPos));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_y", new CommandValue(yPos));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_x_GL", new CommandValue(xPos - ScreenMetrics.centerX));
            this.owner.scriptEngine.setVariable(this.owner.scriptId, "onTouchDown_y_GL", new CommandValue(ScreenMetrics.centerY - yPos));
            this.owner.scriptEngine.execute(this.owner.scriptId, this.downScript);
        }

    }
}
