/*
 * Forwards icon drag start and end to the owner's script as onIconStartDrag and onIconEndDrag; it
 * is registered only when the script defines onIconStartDrag.
 */
package com.engine.parser.particle;

import com.engine.parser.core.IconDragListener;

class IconDragHook extends IconDragListener {
    final SceneObject owner;

    IconDragHook(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onDragEnd() {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onIconEndDrag");
    }

    @Override
    public void onDragStart() {
        this.owner.scriptEngine.callFunction(this.owner.scriptId, this.owner.scriptName, "onIconStartDrag");
    }
}
