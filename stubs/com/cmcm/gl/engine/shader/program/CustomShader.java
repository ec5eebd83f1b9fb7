// Stand-in for the GL engine's shader program (a renderer that can't be had): keeps its two sources.
package com.cmcm.gl.engine.shader.program;

public class CustomShader {
    public final String vertex;
    public final String fragment;

    public CustomShader(String vertex, String fragment) {
        this.vertex = vertex;
        this.fragment = fragment;
    }
}
