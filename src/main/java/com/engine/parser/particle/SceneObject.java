/*
 * Wraps a SceneNode so scripts can drive it: invoke maps script command names to node position,
 * rotation, scale, alpha, visibility, animator and touch operations. loadScript ties the object to
 * a script instance and installs hooks that call back into it, depending on which callbacks the
 * script defines (frame task, draw callback, drag and desktop-effect listeners, touch listener).
 * drawFrame is the per-frame path: when visible, it runs the animators or else the frame task,
 * draws through the callback or the node, then drops animators queued for removal. Node-backed
 * methods dereference sceneNode, so a node must be set before they are used.
 */
package com.engine.parser.particle;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.engine.shader.util.ShaderLoader;
import com.cmcm.gl.render.RenderContext;
import com.engine.parser.core.EngineContext;
import com.engine.parser.core.TouchListener;
import com.engine.parser.core.input.TouchConfig;
import com.engine.parser.core.particle.animator.Animator;
import com.engine.parser.core.particle.animator.AnimatorNotifiable;
import com.engine.parser.core.particle.animator.RepeatAnimator;
import com.engine.parser.core.util.DpConverter;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.script.CommandParser.CommandValue;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptFunctions;

public class SceneObject implements ScriptFunctions {
    /**
     * ALPHA and SCALE double as attribute keys for applyAttributes; the names after them are the
     * commands invoke matches, but invoke compares string literals, so renaming a constant does
     * not change dispatch.
     */
    public static final String ALPHA = "alpha";
    public static final String SCALE = "scale";
    public static final String SET_X = "setX";
    public static final String SET_Y = "setY";
    public static final String SET_Z = "setZ";
    public static final String SET_X_DP = "setXdp";
    public static final String SET_Y_DP = "setYdp";
    public static final String SET_Z_DP = "setZdp";
    public static final String GET_X = "getX";
    public static final String GET_Y = "getY";
    public static final String GET_Z = "getZ";
    public static final String SET_SCALE_X = "setScaleX";
    public static final String SET_SCALE_Y = "setScaleY";
    public static final String SET_SCALE_Z = "setScaleZ";
    public static final String SET_SCALE = "setScale";
    public static final String SET_SCALE_ALL = "setScaleAll";
    public static final String SET_SCALE_UNIT = "setScaleUnit";
    public static final String SET_VISIBLE = "setVisible";
    public static final String GET_VISIBLE = "getVisible";
    public static final String GET_ALPHA = "getAlpha";
    public static final String GET_SCALE_X = "getScaleX";
    public static final String GET_SCALE_Y = "getScaleY";
    public static final String GET_SCALE_Z = "getScaleZ";
    public static final String SET_ALPHA = "setAlpha";
    public static final String SET_DEPTH_TEST_ENABLED = "setDepthTestEnabled";
    public static final String SET_RENDER_FACE_TYPE = "setRenderFaceType";
    public static final String SET_ROTATION_X = "setRotationX";
    public static final String SET_ROTATION_Y = "setRotationY";
    public static final String SET_ROTATION_Z = "setRotationZ";
    public static final String GET_ROTATION_X = "getRotationX";
    public static final String GET_ROTATION_Y = "getRotationY";
    public static final String GET_ROTATION_Z = "getRotationZ";
    public static final String SET_LIGHT_POSITION = "setLightPosition";
    public static final String ADD_ANIMATOR = "addAnimator";
    public static final String REMOVE_ANIMATOR = "removeAnimator";
    public static final String REMOVE_ALL_ANIMATORS = "removeAllAnimators";
    public static final String HAS_ANIMATOR = "hasAnimator";
    public static final String ADD_REPEAT_ANIMATOR = "addRepeatAnimator";
    public static final String GET_ANIMATOR_NUM = "getAnimatorNum";
    public static final String SET_TOUCH_LISTENER = "setTouchListener";
    public static final String DRAW = "draw";
    public static final String DISPATCH_DRAW = "dispatchDraw";
    /**
     * Attribute keys read by applyAttributes, which also compares literals, so these constants
     * document the keys rather than drive them.
     */
    public static final String SHADER_F = "shader_f";
    public static final String SHADER_V = "shader_v";
    public static final String FACETYPE = "facetype";
    public static final String DEPTH_TEST_ENABLED = "depthTestEnabled";
    public static final String ROTATION_X = "rotationx";
    public static final String ROTATION_Y = "rotationy";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    public static final String KEY_Z = "z";
    public static final String NAME = "name";
    private static final String TAG = "SceneObject";
    /**
     * Backing node for all transform, alpha, shader and drawing calls; null after destroy.
     */
    protected SceneNode sceneNode;
    /**
     * Effective scale unit pushed to the node: the base scale times the last factor given to
     * setScaleUnit.
     */
    protected float unitScale = 1;
    protected ScriptEngine scriptEngine;
    protected SceneParent parent;
    protected TouchListener touchListener;
    /**
     * Instance id from createInstance in loadScript; every hook and touch listener passes it back
     * to the script engine.
     */
    protected int scriptId = 0;
    /**
     * Run by runAnimators only while no animator is attached; loadScript sets it to call
     * onDrawStart, or onUpdate when that is absent.
     */
    protected FrameTask frameTask;
    /**
     * When set, drawFrame calls it instead of drawNode, so the script's onDraw must issue the draw
     * command itself to render the node.
     */
    protected DrawCallback drawCallback;
    protected String scriptName;
    public EngineContext host;
    /**
     * Base factor multiplied into every setScaleUnit call, kept apart from the node's per-axis
     * scale vector.
     */
    private float scale = 1.0f;
    protected boolean visible = true;
    /**
     * Raw list holding Animator objects; notifyAnimators also casts them to AnimatorNotifiable.
     */
    private ArrayList animators = new ArrayList();
    /**
     * Animators stopped by removeAnimator wait here so the animator list is not changed while
     * runAnimators walks it; flushRemovals empties it after drawing.
     */
    private ArrayList pendingRemoval = new ArrayList();
    /**
     * Snippets from the setTouchListener command, copied into the TouchScriptListener it creates.
     */
    private String touchUpScript;
    private String touchDownScript;
    private String touchMoveScript;
    /**
     * Kept so destroy can unregister them; they stay null when the script lacks onIconStartDrag or
     * onDesktopEffectStart.
     */
    private IconDragHook iconDragHook;
    private DesktopEffectHook desktopEffectHook;

    public SceneObject(EngineContext ctx) {
        this.host = ctx;
    }

    public SceneObject(EngineContext ctx, SceneNode node) {
        this.host = ctx;
        this.setSceneNode(node);
    }

    /**
     * Copies string-valued attributes onto the object and returns the same object; a null object
     * or map leaves it untouched. Values must be Strings that parse, or a cast or
     * NumberFormatException ends the pass with earlier keys already applied. Scale goes through
     * setScale, so the unit factor resets to 1: {"scale":"2","x":"10"} gives unitScale 2 and
     * position x 10. The shader is set only when both shader keys are present.
     */
    public static SceneObject applyAttributes(Map attributes, SceneObject object) {
        if (object != null && attributes != null) {
            if (attributes.containsKey("scale")) {
                object.setScale(Float.parseFloat((String) attributes.get("scale")));
            }

            if (attributes.containsKey("alpha")) {
                object.setAlpha(Float.parseFloat((String) attributes.get("alpha")));
            }

            if (attributes.containsKey("rotationx")) {
                object.getRotation().x = Float.parseFloat((String) attributes.get("rotationx"));
            }

            if (attributes.containsKey("rotationy")) {
                object.getRotation().y = Float.parseFloat((String) attributes.get("rotationy"));
            }

            if (attributes.containsKey("depthTestEnabled")) {
                object.setDepthTestEnabled(Boolean.parseBoolean((String) attributes.get("depthTestEnabled")));
            }

            if (attributes.containsKey("x")) {
                object.getPosition().x = Float.parseFloat((String) attributes.get("x"));
            }

            if (attributes.containsKey("y")) {
                object.getPosition().y = Float.parseFloat((String) attributes.get("y"));
            }

            if (attributes.containsKey("z")) {
                object.getPosition().z = Float.parseFloat((String) attributes.get("z"));
            }

            if (attributes.containsKey("facetype")) {
                object.setFaceType(Integer.parseInt((String) attributes.get("facetype")));
            }

            if (attributes.containsKey("shader_v") && attributes.containsKey("shader_f")) {
                object.setShaderByName((String) attributes.get("shader_v"), (String) attributes.get("shader_f"));
            }
        }

        return object;
    }

    /**
     * Replaces any touch listener, including one loadScript installed, then recomputes the node's
     * bounding box as loadScript does after its own touch setup.
     */
    private void setTouchScripts(String down, String move, String up) {
        this.setTouchListener(new TouchScriptListener(this, down, move, up));
        this.updateBounds();
    }

    /**
     * True when the node or any direct child has depth testing on; deeper descendants are not
     * checked.
     */
    public boolean hasDepthTestEnabled() {
        boolean result = false;
        if (this.sceneNode.depthTestEnabled()) {
            result = true;
        } else if (this.sceneNode.numChildren() > 0) {
            for (int i = 0; i < this.sceneNode.numChildren(); ++i) {
                if (this.sceneNode.getChildAt(i).depthTestEnabled()) {
                    return true;
                }
            }
        }

        return result;
    }

    /**
     * Skips the draw only when alpha is exactly 0; any other value, negative included, dispatches
     * the node draw.
     */
    public void drawNode() {
        if (this.sceneNode.alpha() != 0.0F) {
            this.sceneNode.dispatchDraw();
        }

    }

    /**
     * Per-frame entry, also reachable from scripts as dispatchDraw. Hidden objects skip
     * everything, including animators and the frame task. Removals queued during the animator pass
     * or the draw apply only after drawing, and onBeforeDraw and onAfterDraw bracket the whole
     * sequence for subclasses.
     */
    public void drawFrame() {
        if (this.visible) {
            this.onBeforeDraw();
            this.runAnimators();
            if (this.drawCallback != null) {
                this.drawCallback.onDraw();
            } else {
                this.drawNode();
            }

            this.flushRemovals();
            this.onAfterDraw();
        }

    }

    /**
     * The frame task runs only when no animator is attached, so script onUpdate or onDrawStart
     * pauses while any animator is present. size() is read on every pass, so an animator added
     * during an update is also updated this frame.
     */
    public void runAnimators() {
        if (!this.animators.isEmpty()) {
            for (int i = 0; i < this.animators.size(); ++i) {
                Animator animator = (Animator) this.animators.get(i);
                animator.update();
            }
        } else if (this.frameTask != null) {
            this.frameTask.onFrame();
        }

    }

    /**
     * Resets the unit factor to 1, so setScale(2) leaves unitScale at 2 whatever unit was set
     * before.
     */
    public void setScale(float scale) {
        this.setScaleAndUnit(scale, 1.0F);
    }

    public TouchListener getTouchListener() {
        return this.touchListener;
    }

    public void updateBounds() {
        this.sceneNode.calAABB();
    }

    /**
     * Stops the animator at once but leaves it in the list, so it still counts in hasAnimator and
     * getAnimatorNum until flushRemovals runs.
     */
    public void removeAnimator(Animator animator) {
        animator.stop();
        this.pendingRemoval.add(animator);
    }

    /**
     * Resolves both names to source text through the host before building the shader.
     */
    public void setShaderByName(String vShaderName, String fShaderName) {
        String vSrc = this.host.getShaderSource(vShaderName);
        String fSrc = this.host.getShaderSource(fShaderName);
        this.setShaderSources(vSrc, fSrc);
    }

    public float getAlpha() {
        return this.sceneNode.alpha();
    }

    /**
     * Removes each queued animator by equality; ArrayList.remove takes the first match and ignores
     * absent entries, so queuing the same animator twice is harmless.
     */
    public void flushRemovals() {
        if (!this.pendingRemoval.isEmpty()) {
            for (int i = 0; i < this.pendingRemoval.size(); ++i) {
                this.animators.remove(this.pendingRemoval.get(i));
            }

            this.pendingRemoval.clear();
        }

    }

    public SceneObject getParent() {
        return this.parent;
    }

    public String getScriptName() {
        return this.scriptName;
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass attach and the removal
     * queue.
     */
    public ArrayList getAnimators() {
        return this.animators;
    }

    public void setFaceType(int type) {
        this.sceneNode.setRenderFaceType(type);
    }

    /**
     * Only objects with a touch listener can be hit; returns this when the node reports a hit
     * target at the point, else null.
     */
    public SceneObject hitTest(float touchX, float touchY) {
        if (this.getTouchListener() != null) {
            if (this.sceneNode.getHittingObjectTarget(touchX, touchY, false) != null) {
                return this;
            }
        }

        return null;
    }

    /**
     * Dispatches a script command by name. Setters and action commands return null, getters wrap
     * their value in a CommandValue, and unknown names fall through to null. Argument counts are
     * not checked, so a missing argument throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public CommandValue invoke(String callback, CommandValue... value) {
        if ("setX".equals(callback)) {
            this.getPosition().x = value[0].floatValue;
        } else if ("setY".equals(callback)) {
            this.getPosition().y = value[0].floatValue;
        } else if ("setZ".equals(callback)) {
            this.getPosition().z = value[0].floatValue;
        } else if ("setXdp".equals(callback)) {
            // The dp variants convert through DpConverter before storing, so setXdp(10) stores 10
            // dp expressed in pixels rather than 10.
            this.getPosition().x = DpConverter.dpToPx(value[0].floatValue);
        } else if ("setYdp".equals(callback)) {
            this.getPosition().y = DpConverter.dpToPx(value[0].floatValue);
        } else if ("setZdp".equals(callback)) {
            this.getPosition().z = DpConverter.dpToPx(value[0].floatValue);
        } else if ("setRotationX".equals(callback)) {
            this.getRotation().x = value[0].floatValue;
        } else if ("setRotationY".equals(callback)) {
            this.getRotation().y = value[0].floatValue;
        } else if ("setRotationZ".equals(callback)) {
            this.getRotation().z = value[0].floatValue;
        } else if ("setScale".equals(callback)) {
            // setScale changes the unit scale and resets the unit factor; setScaleX, setScaleY and
            // setScaleZ write the node's scale vector directly.
            this.setScale(value[0].floatValue);
        } else if ("setScaleX".equals(callback)) {
            this.getScale().x = value[0].floatValue;
        } else if ("setScaleY".equals(callback)) {
            this.getScale().y = value[0].floatValue;
        } else if ("setScaleZ".equals(callback)) {
            this.getScale().z = value[0].floatValue;
        } else if ("setScaleAll".equals(callback)) {
            // setScaleAll needs three arguments, one per axis.
            float x = value[0].floatValue;
            float y = value[1].floatValue;
            float z = value[2].floatValue;
            this.getScale().setAll(x, y, z);
        } else if ("setAlpha".equals(callback)) {
            this.setAlpha(value[0].floatValue);
        } else if ("setVisible".equals(callback)) {
            this.setVisibleFlag(value[0].booleanValue);
        } else if ("setScaleUnit".equals(callback)) {
            this.setScaleUnit(value[0].floatValue);
        } else if ("setDepthTestEnabled".equals(callback)) {
            this.setDepthTestEnabled(value[0].booleanValue);
        } else if ("setRenderFaceType".equals(callback)) {
            // The face type arrives as a float and is truncated, so 2.9 selects type 2.
            this.setFaceType((int) value[0].floatValue);
        } else if ("setLightPosition".equals(callback)) {
            this.setLightPosition(value[0].floatValue, value[1].floatValue, value[2].floatValue);
        } else if ("getX".equals(callback)) {
            return new CommandValue(this.getPosition().x);
        } else if ("getY".equals(callback)) {
            return new CommandValue(this.getPosition().y);
        } else if ("getZ".equals(callback)) {
            return new CommandValue(this.getPosition().z);
        } else if ("getRotationX".equals(callback)) {
            return new CommandValue(this.getRotation().x);
        } else if ("getRotationY".equals(callback)) {
            return new CommandValue(this.getRotation().y);
        } else if ("getRotationZ".equals(callback)) {
            return new CommandValue(this.getRotation().z);
        } else if ("getScaleX".equals(callback)) {
            return new CommandValue(this.getScale().x);
        } else if ("getScaleY".equals(callback)) {
            return new CommandValue(this.getScale().y);
        } else if ("getScaleZ".equals(callback)) {
            return new CommandValue(this.getScale().z);
        } else if ("getAlpha".equals(callback)) {
            return new CommandValue(this.getAlpha());
        } else if ("getVisible".equals(callback)) {
            return new CommandValue(this.isVisible());
        } else if ("dispatchDraw".equals(callback)) {
            // dispatchDraw runs the full drawFrame sequence; draw renders only the node, which is
            // what an onDraw script needs since its callback replaces drawNode.
            this.drawFrame();
        } else if ("draw".equals(callback)) {
            this.drawNode();
        } else if ("addAnimator".equals(callback)) {
            this.addAnimator((Animator) value[0].objValue);
        } else if ("removeAnimator".equals(callback)) {
            this.removeAnimator((Animator) value[0].objValue);
        } else if ("removeAllAnimators".equals(callback)) {
            this.clearAnimators();
        } else if ("addRepeatAnimator".equals(callback)) {
            // Objects that are not RepeatAnimator are ignored; the repeat count is truncated from
            // the float argument before the animator is added.
            if (value[0].objValue instanceof RepeatAnimator) {
                RepeatAnimator animator = (RepeatAnimator) value[0].objValue;
                animator.setRepeatCount((int) value[1].floatValue);
                this.addAnimator(animator);
            }
        } else if ("hasAnimator".equals(callback)) {
            // Animators queued for removal still count here until flushRemovals runs.
            if (this.animators.isEmpty()) {
                return new CommandValue(false);
            }

            return new CommandValue(true);
        } else if ("getAnimatorNum".equals(callback)) {
            return new CommandValue(this.getAnimatorCount());
        } else if ("setTouchListener".equals(callback)) {
            // Arguments come in down, move, up order; they are stored and handed on to
            // setTouchScripts.
            this.touchDownScript = value[0].stringValue;
            this.touchMoveScript = value[1].stringValue;
            this.touchUpScript = value[2].stringValue;
            this.setTouchScripts(this.touchDownScript, this.touchMoveScript, this.touchUpScript);
        }

        return null;
    }

    /**
     * Empty hook for subclasses, run first in drawFrame and only while visible.
     */
    public void onBeforeDraw() {
    }

    public void setLightPosition(float x, float y, float z) {
        this.sceneNode.setLightPosition(x, y, z);
    }

    /**
     * Loads both shaders as raw resource text through the GLEngine context, unlike
     * setShaderByName, which asks the host by name.
     */
    public void setShaderResources(int vShaderID, int fShaderID) {
        this.sceneNode.setCustomShader(new CustomShader(ShaderLoader.loadRawText(GLEngine.getInstance().getContext(), vShaderID),
                ShaderLoader.loadRawText(GLEngine.getInstance().getContext(), fShaderID)));
    }

    public void prepareRender(RenderContext driver) {
        this.sceneNode.prepare(driver);
    }

    public void setSceneNode(SceneNode node) {
        this.sceneNode = node;
    }

    /**
     * Ignores an animator already in the list by equality; attach runs before the add, and only
     * for new entries.
     */
    public void addAnimator(Animator animator) {
        if (!this.animators.contains(animator)) {
            animator.attach(this);
            this.animators.add(animator);
        }

    }

    /**
     * Passing null restores plain drawNode drawing in drawFrame.
     */
    public void setDrawCallback(DrawCallback callback) {
        this.drawCallback = callback;
    }

    public void setFrameTask(FrameTask task) {
        this.frameTask = task;
    }

    public void setParent(SceneParent parent) {
        this.parent = parent;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * A null Boolean throws NullPointerException on unboxing. Hidden objects skip drawFrame
     * entirely.
     */
    public void setVisibleFlag(Boolean b) {
        if (b.booleanValue() != this.visible) {
            this.visible = b.booleanValue();
        }

    }

    /**
     * Binds this object to the script at path. It registers itself in the engine's object registry
     * under that name, creates an instance, and calls init before any hook is installed. Only one
     * frame task is set, with onDrawStart winning over onUpdate. The drag and desktop-effect hooks
     * depend only on the start callbacks, though each hook also calls the matching end callback.
     */
    public void loadScript(String path) {
        this.scriptEngine = this.host.getScriptEngine();
        this.scriptName = path;
        this.scriptEngine.getObjectRegistry().register(this.scriptName, this);
        this.scriptId = this.scriptEngine.createInstance();
        this.scriptEngine.callFunction(this.scriptId, this.scriptName, "init");
        if (this.scriptEngine.hasFunction(this.scriptName, "onDrawStart")) {
            this.setFrameTask(new DrawStartHook(this));
        } else if (this.scriptEngine.hasFunction(this.scriptName, "onUpdate")) {
            this.setFrameTask(new UpdateHook(this));
        }

        if (this.scriptEngine.hasFunction(this.scriptName, "onIconStartDrag")) {
            this.iconDragHook = new IconDragHook(this);
            this.host.getEventHub().addIconDragListener(this.iconDragHook);
        }

        if (this.scriptEngine.hasFunction(this.scriptName, "onDesktopEffectStart")) {
            this.desktopEffectHook = new DesktopEffectHook(this);
            this.host.getEventHub().addDesktopEffectListener(this.desktopEffectHook);
        }

        if (this.scriptEngine.hasFunction(this.scriptName, "onDraw")) {
            this.setDrawCallback(new DrawHook(this));
        }

        // Any one of the three touch callbacks installs a TouchHook; onTouchMove also sets the
        // static TouchConfig.touchMoveEnabled, which nothing here resets.
        if (this.scriptEngine.hasFunction(this.scriptName, "onTouchMove") || this.scriptEngine.hasFunction(this.scriptName, "onTouchDown") || this.scriptEngine.hasFunction(this.scriptName, "onTouchUp")) {
            if (this.scriptEngine.hasFunction(this.scriptName, "onTouchMove")) {
                TouchConfig.touchMoveEnabled = true;
            }

            this.setTouchListener(new TouchHook(this));
            this.updateBounds();
        }

    }

    public void setShaderSources(String vSrc, String fSrc) {
        this.sceneNode.setCustomShader(new CustomShader(vSrc, fSrc));
    }

    public void onAfterDraw() {
    }

    /**
     * scale is stored first because setScaleUnit multiplies by it: setScaleAndUnit(2, 0.5) gives
     * unitScale 1.
     */
    public void setScaleAndUnit(float scale, float unitScale) {
        this.scale = scale;
        this.setScaleUnit(unitScale);
    }

    public Vector3 getPosition() {
        return this.sceneNode.position();
    }

    public Vector3 getScale() {
        return this.sceneNode.scale();
    }

    public int getAnimatorCount() {
        return this.animators.size();
    }

    public Vector3 getRotation() {
        return this.sceneNode.rotation();
    }

    public void clearAnimators() {
        this.clearAnimatorList();
    }

    /**
     * Passes the event to each attached animator, including ones queued for removal; an animator
     * that is not AnimatorNotifiable throws ClassCastException.
     */
    public void notifyAnimators(int event) {
        for (int i = 0; i < this.animators.size(); ++i) {
            AnimatorNotifiable notifiable = (AnimatorNotifiable) this.animators.get(i);
            notifiable.onNotify(event);
        }

    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Multiplies the base scale, not the previous unit, so calls don't compound: with scale 2,
     * calling setScaleUnit(3) twice leaves unitScale at 6.
     */
    public void setScaleUnit(float unitScale) {
        this.unitScale = this.scale * unitScale;
        this.sceneNode.setScaleUnit(this.unitScale);
    }

    public SceneNode getSceneNode() {
        return this.sceneNode;
    }

    /**
     * An alpha of 0 makes drawNode skip the draw.
     */
    public void setAlpha(float alpha) {
        this.sceneNode.alpha(alpha);
    }

    public void setDepthTestEnabled(boolean enabled) {
        this.sceneNode.depthTestEnabled(enabled);
    }

    /**
     * A second call skips node teardown. After this, node-backed getters and setters throw
     * NullPointerException, and the event hub no longer calls this object's hooks.
     */
    public void destroy() {
        if (this.sceneNode != null) {
            this.sceneNode.destroy();
            this.sceneNode = null;
        }

        // Dropping the frame task stops runAnimators from calling onUpdate or onDrawStart.
        this.frameTask = null;
        this.host.getEventHub().removeIconDragListener(this.iconDragHook);
        this.host.getEventHub().removeDesktopEffectListener(this.desktopEffectHook);
    }

    /**
     * Stops and queues each animator, then flushes at once, so the list is empty on return;
     * anything queued earlier is flushed too.
     */
    public void clearAnimatorList() {
        if (!this.animators.isEmpty()) {
            for (int i = 0; i < this.animators.size(); ++i) {
                this.removeAnimator((Animator) this.animators.get(i));
            }
        }

        this.flushRemovals();
    }
}
