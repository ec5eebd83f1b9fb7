/*
 * Draw callback that hands each draw to the owner's script onDraw function, replacing the default
 * node draw.
 */
package com.engine.parser.particle;

class DrawHook extends DrawCallback {
    final SceneObject owner;

    DrawHook(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onDraw() {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onDraw");
    }
}
