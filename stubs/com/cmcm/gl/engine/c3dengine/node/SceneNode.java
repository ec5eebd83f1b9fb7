// Stand-in for the GL engine's scene node (a renderer that can't be had): keeps what it is given,
// computes its bounds and counts its draws instead of drawing.
package com.cmcm.gl.engine.c3dengine.node;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.render.RenderContext;

import java.util.ArrayList;
import java.util.List;

public class SceneNode {
    protected final float width;
    protected final float height;
    private final Vector3 position = new Vector3(0, 0, 0);
    private final Vector3 rotation = new Vector3(0, 0, 0);
    private final Vector3 scale = new Vector3(1, 1, 1);
    private final Vector3 lightPosition = new Vector3(0, 0, 0);
    private final List<SceneNode> children = new ArrayList<>();
    private float alpha = 1;
    private boolean depthTestEnabled;
    private int renderFaceType;
    private float scaleUnit = 1;
    private CustomShader customShader;
    private RenderContext renderContext;
    private float minX, maxX, minY, maxY;
    private boolean hasBounds;
    private int drawCount;
    private boolean destroyed;

    public SceneNode(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean depthTestEnabled() {
        return depthTestEnabled;
    }

    public void depthTestEnabled(boolean enabled) {
        depthTestEnabled = enabled;
    }

    public int renderFaceType() {
        return renderFaceType;
    }

    public void setRenderFaceType(int type) {
        renderFaceType = type;
    }

    public Vector3 lightPosition() {
        return lightPosition;
    }

    public void setLightPosition(float x, float y, float z) {
        lightPosition.setAll(x, y, z);
    }

    public CustomShader customShader() {
        return customShader;
    }

    public void setCustomShader(CustomShader shader) {
        customShader = shader;
    }

    public float scaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(float unit) {
        scaleUnit = unit;
    }

    public void addChild(SceneNode child) {
        children.add(child);
    }

    public int numChildren() {
        return children.size();
    }

    public SceneNode getChildAt(int index) {
        return children.get(index);
    }

    /** Bounds in the plane: the node's size times its scale and unit scale, centred on its position. */
    public void calAABB() {
        float halfWidth = width * scale.x * scaleUnit / 2;
        float halfHeight = height * scale.y * scaleUnit / 2;
        minX = position.x - halfWidth;
        maxX = position.x + halfWidth;
        minY = position.y - halfHeight;
        maxY = position.y + halfHeight;
        hasBounds = true;
    }

    public SceneNode getHittingObjectTarget(float x, float y, boolean deep) {
        return hasBounds && x >= minX && x <= maxX && y >= minY && y <= maxY ? this : null;
    }

    public void prepare(RenderContext context) {
        renderContext = context;
    }

    public RenderContext renderContext() {
        return renderContext;
    }

    public void dispatchDraw() {
        drawCount++;
    }

    public int drawCount() {
        return drawCount;
    }

    public void destroy() {
        children.clear();
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
