package com.engine.parser.particle;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.engine.parser.core.EngineContext;

/**
 * A SceneObject that other objects name as their parent.
 */
public class SceneParent extends SceneObject {
    public SceneParent(EngineContext ctx, SceneNode node) {
        super(ctx, node);
    }
}
