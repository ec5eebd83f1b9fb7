package com.engine.parser.core.particle.animator;

/**
 * Told of an event by the object it animates (SceneObject.notifyAnimators).
 */
public interface AnimatorNotifiable {
    void onNotify(int event);
}
