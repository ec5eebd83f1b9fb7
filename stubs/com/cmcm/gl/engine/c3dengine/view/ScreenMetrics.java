// Stand-in for the GL engine's screen metrics (a renderer that can't be had): the screen centre, set by the host.
package com.cmcm.gl.engine.c3dengine.view;

public class ScreenMetrics {
    public static float centerX;
    public static float centerY;
}
