// Stand-in for the GL engine's coordinate converter (a renderer that can't be had): screen to GL coordinates.
package com.cmcm.gl.engine.c3dengine.geo;

import com.cmcm.gl.engine.c3dengine.view.ScreenMetrics;

public class CoordinateConverter {
    /** GL coordinates are relative to the screen centre with y pointing up. */
    public static float[] conversionCoordinatesSG(float x, float y) {
        return new float[]{x - ScreenMetrics.centerX, ScreenMetrics.centerY - y};
    }
}
