// Stand-in for the GL engine's colour (a renderer that can't be had): an ARGB colour split in channels.
package com.cmcm.gl.engine.color;

public class GLColor {
    public final int a;
    public final int r;
    public final int g;
    public final int b;

    public GLColor(int argb) {
        a = argb >>> 24;
        r = (argb >> 16) & 0xff;
        g = (argb >> 8) & 0xff;
        b = argb & 0xff;
    }
}
