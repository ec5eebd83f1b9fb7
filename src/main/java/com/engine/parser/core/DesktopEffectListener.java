package com.engine.parser.core;

/**
 * Told when the launcher starts and ends a desktop effect.
 */
public abstract class DesktopEffectListener {
    public abstract void onEffectStart();

    public abstract void onEffectEnd();
}
