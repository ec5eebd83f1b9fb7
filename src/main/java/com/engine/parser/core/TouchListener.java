package com.engine.parser.core;

/**
 * Receives the touches that hit an object, in screen coordinates.
 */
public abstract class TouchListener {
    public abstract void onTouchDown(float x, float y);

    public abstract void onTouchMove(float x, float y);

    public abstract void onTouchUp(float x, float y);
}
