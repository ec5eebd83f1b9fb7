package com.engine.parser.core.input;

/**
 * Touch settings shared by every theme.
 */
public class TouchConfig {
    /** Whether touch moves are passed on; set once a script handles onTouchMove. */
    public static boolean touchMoveEnabled = false;
}
