/*
 * Forwards desktop effect start and end events to the owner's script instance as
 * onDesktopEffectStart and onDesktopEffectEnd; SceneObject registers it with the event hub only
 * when the script defines onDesktopEffectStart.
 */
package com.engine.parser.particle;

import com.engine.parser.core.DesktopEffectListener;

class DesktopEffectHook extends DesktopEffectListener {
    final SceneObject owner;

    DesktopEffectHook(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onEffectEnd() {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onDesktopEffectEnd");
    }

    @Override
    public void onEffectStart() {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onDesktopEffectStart");
    }
}
