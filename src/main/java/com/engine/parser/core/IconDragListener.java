package com.engine.parser.core;

/**
 * Told when the launcher starts and ends dragging an icon.
 */
public abstract class IconDragListener {
    public abstract void onDragStart();

    public abstract void onDragEnd();
}
