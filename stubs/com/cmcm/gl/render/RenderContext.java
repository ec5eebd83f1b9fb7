// Stand-in for the renderer's per-frame render context (a renderer that can't be had).
package com.cmcm.gl.render;

public class RenderContext {
}
