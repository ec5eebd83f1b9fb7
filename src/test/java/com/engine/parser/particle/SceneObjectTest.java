/*
 * Drives SceneObject through theme scripts. A theme file of child models is parsed, and each child
 * becomes a SceneObject over a 10x10 SceneNode with its attributes applied and its script loaded.
 * Script functions then run through the shared ScriptEngine while the tests read the node's state.
 * The cases cover setters and getters, attributes, lifecycle and event hooks, per-frame drawing
 * with animators, touch snippets with hit testing, and shader setup through destroy.
 */
package com.engine.parser.particle;

import static org.junit.Assert.*;

import android.content.res.Resources;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.c3dengine.view.ScreenMetrics;
import com.cmcm.gl.render.RenderContext;
import com.engine.parser.core.EngineContext;
import com.engine.parser.core.input.TouchConfig;
import com.engine.parser.core.particle.animator.Animator;
import com.engine.parser.core.particle.animator.RepeatAnimator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import theme_engine.ModelTagConfig;
import theme_engine.ThemeConfig;
import theme_engine.ThemeXMLParser;
import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.CommandValue;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class SceneObjectTest {
    private static final ThemeConfig CONFIG = new ModelTagConfig();
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * load parses into this engine and run calls functions on it, so objects it registers by
     * script name stay reachable from both.
     */
    private final ScriptEngine engine = new ScriptEngine();
    /**
     * Set by load, so event tests reach the hub of the context the objects were built with.
     */
    private EngineContext ctx;

    /** Parses a theme holding the given models, then makes a 10x10 object of each and loads its script. */
    private List<SceneObject> load(String... models) throws IOException {
        Files.writeString(new File(dir.getRoot(), "t.xml").toPath(), "<Model name=\"S\">" + String.join("", models) + "</Model>");
        ThemeModel scene = new ThemeXMLParser(engine, CONFIG).loadThemeFile(dir.getRoot() + "/t", null);
        ctx = new EngineContext(engine, dir.getRoot());
        List<SceneObject> objects = new ArrayList<>();
        for (ThemeModel model : scene.getChildren()) {
            // Attributes are applied before loadScript, so an init function runs with attribute
            // values already on the node.
            SceneObject object = SceneObject.applyAttributes(model.getAttributes(), new SceneObject(ctx, new SceneNode(10, 10)));
            object.loadScript(model.getModelName());
            objects.add(object);
        }
        return objects;
    }

    private static String model(String name, String attributes, String... functions) {
        return "<Model name=\"" + name + "\" " + attributes + "><Script>" + String.join("", functions) + "</Script></Model>";
    }

    private static String fn(String action, String... commands) {
        // Every function declares args a,b, so touch hooks receive their two coordinates as a and
        // b.
        return "<Function action=\"" + action + "\" args=\"a,b\">" + String.join("", commands) + "</Function>";
    }

    /** A call on the object O, its result kept in variable name when given. */
    private static String call(String method, String args, String name) {
        // The target is always O, so these calls reach only the object whose script name is O;
        // other models must name themselves in hand-written XML.
        return "<CallMethod target=\"O\" method=\"" + method + "\" args=\"" + args + "\"" + (name == null ? "" : " name=\"" + name + "\"") + "/>";
    }

    private static String call(String method, String args) {
        return call(method, args, null);
    }

    /** Runs O's function action in a fresh instance and returns that instance. */
    private int run(String action) {
        int instance = engine.createInstance();
        engine.callFunction(instance, "O", action);
        return instance;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void scriptCommandsSetAndGetTheNode() throws IOException {
        SceneObject o = load(model("O", "", fn("init", call("setX", "1"), call("setZdp", "3"),
                call("setRotationX", "4"), call("setRotationY", "5"), call("setRotationZ", "6"),
                call("setScale", "2"), call("setScaleUnit", "1.5"), call("setScaleAll", "7,8,9"), call("setScaleZ", "10"),
                call("setAlpha", "0.5"), call("setVisible", "false"), call("setDepthTestEnabled", "true"),
                call("setRenderFaceType", "1.9"), call("getScaleY", "", "s"), call("setLightPosition", "s,2,3")),
                fn("get", call("getX", "", "x"), call("getZ", "", "z"), call("getRotationY", "", "r"),
                        call("getAlpha", "", "al"), call("getVisible", "", "v"), call("noSuch", "1", "u")))).get(0);
        SceneNode node = o.getSceneNode();
        assertEquals(6f, node.rotation().z, 0);
        assertEquals(3f, node.scaleUnit(), 0);
        // setScaleAll set 7, 8, 9, and setScaleZ then replaced the z of 9 with 10.
        assertEquals(7f, node.scale().x, 0);
        assertEquals(10f, node.scale().z, 0);
        assertTrue(node.depthTestEnabled());
        // setRenderFaceType 1.9 is truncated to face type 1.
        assertEquals(1, node.renderFaceType());
        // init stored getScaleY, which is 8 from setScaleAll, in s and passed it as the x of
        // setLightPosition.
        assertEquals(8f, node.lightPosition().x, 0);
        assertEquals(3f, node.lightPosition().z, 0);

        int instance = run("get");
        assertEquals(1f, engine.getVariable(instance, "x").floatValue, 0);
        // setZdp 3 reads back as 6 because the xhdpi qualifier gives a density of 2.
        assertEquals(6f, engine.getVariable(instance, "z").floatValue, 0);
        assertEquals(5f, engine.getVariable(instance, "r").floatValue, 0);
        assertEquals(0.5f, engine.getVariable(instance, "al").floatValue, 0);
        assertFalse(engine.getVariable(instance, "v").booleanValue);
        assertFalse(o.isVisible());
        // An unknown method stores nothing, so u stays null.
        assertNull(engine.getVariable(instance, "u"));
    }

    @Test
    public void applyAttributesSetsTheNodeAndAShaderPairByName() throws IOException {
        Files.writeString(new File(dir.getRoot(), "v.glsl").toPath(), "vertex");
        Files.writeString(new File(dir.getRoot(), "f.glsl").toPath(), "fragment");
        List<SceneObject> objects = load(
                model("O", "scale=\"2\" alpha=\"0.5\" rotationx=\"10\" rotationy=\"20\" x=\"1\" y=\"2\" z=\"3\" "
                        + "facetype=\"2\" depthTestEnabled=\"true\" shader_v=\"v.glsl\" shader_f=\"f.glsl\""),
                model("P", "shader_v=\"v.glsl\""));
        SceneNode node = objects.get(0).getSceneNode();
        // The scale attribute sets the node's scale unit.
        assertEquals(2f, node.scaleUnit(), 0);
        assertEquals(0.5f, node.alpha(), 0);
        assertEquals(10f, node.rotation().x, 0);
        assertEquals(20f, node.rotation().y, 0);
        assertEquals(1f, node.position().x, 0);
        assertEquals(2f, node.position().y, 0);
        assertEquals(3f, node.position().z, 0);
        assertEquals(2, node.renderFaceType());
        assertTrue(node.depthTestEnabled());
        assertEquals("vertex", node.customShader().vertex);
        assertEquals("fragment", node.customShader().fragment);
        // P names only a vertex file, and no shader is made from half a pair.
        assertNull(objects.get(1).getSceneNode().customShader());
    }

    @Test
    public void loadScriptRegistersRunsInitAndHooksTheScriptFunctions() throws IOException {
        // The flag is cleared first so the check below shows loadScript turning touch move on for
        // a script with onTouchMove. The flag is static and outlives the test.
        TouchConfig.touchMoveEnabled = false;
        List<SceneObject> objects = load(
                model("O", "", fn("init", call("setZ", "1")), fn("onDrawStart", call("setX", "1")),
                        fn("onUpdate", call("setX", "99")), fn("onDraw", call("setY", "1"), call("draw", "")),
                        fn("onIconStartDrag", call("setRotationX", "1")), fn("onIconEndDrag", call("setRotationX", "2")),
                        fn("onDesktopEffectStart", call("setRotationY", "1")), fn("onDesktopEffectEnd", call("setRotationY", "2")),
                        fn("onTouchDown", call("setScaleX", "a")), fn("onTouchMove", call("setScaleY", "b")),
                        fn("onTouchUp", call("setScaleZ", "a"))),
                model("P", "", fn("onUpdate", "<CallMethod target=\"P\" method=\"setX\" args=\"5\"/>")));
        SceneObject o = objects.get(0);
        SceneNode node = o.getSceneNode();
        assertSame(o, engine.getObjectRegistry().get("O"));
        assertEquals("O", o.getScriptName());
        // A z of 1 shows that init ran during loadScript.
        assertEquals(1f, node.position().z, 0);

        o.drawFrame();
        // x is 1, not 99, so with onDrawStart present the onUpdate value does not remain after the
        // frame.
        assertEquals(1f, node.position().x, 0);
        assertEquals(1f, node.position().y, 0);
        // There is one draw, not two, so the frame adds no draw of its own to the one onDraw
        // calls.
        assertEquals(1, node.drawCount());
        objects.get(1).drawFrame();
        // P's onUpdate names target P, so it runs on its own object and sets x to 5.
        assertEquals(5f, objects.get(1).getPosition().x, 0);

        ctx.getEventHub().notifyIconDragStart();
        assertEquals(1f, node.rotation().x, 0);
        ctx.getEventHub().notifyIconDragEnd();
        assertEquals(2f, node.rotation().x, 0);
        ctx.getEventHub().notifyDesktopEffectStart();
        assertEquals(1f, node.rotation().y, 0);
        ctx.getEventHub().notifyDesktopEffectEnd();
        assertEquals(2f, node.rotation().y, 0);

        assertTrue(TouchConfig.touchMoveEnabled);
        // The hooks get a = 3 on down, b = 6 on move and a = 7 on up, which land in scale x, y and
        // z.
        o.getTouchListener().onTouchDown(3, 4);
        o.getTouchListener().onTouchMove(5, 6);
        o.getTouchListener().onTouchUp(7, 8);
        assertEquals(3f, node.scale().x, 0);
        assertEquals(6f, node.scale().y, 0);
        assertEquals(7f, node.scale().z, 0);
        // P defines no touch function, so it gets no listener.
        assertNull(objects.get(1).getTouchListener());
    }

    @Test
    public void drawFrameRunsTheFrameTaskOrAnimatorsAndDrawsUnlessInvisibleOrTransparent() throws IOException {
        SceneObject o = load(model("O", "", fn("onUpdate", call("getX", "", "x"),
                "<CallMethod target=\"Calculate\" method=\"add\" args=\"x,1\" name=\"x\"/>", call("setX", "x")))).get(0);
        SceneNode node = o.getSceneNode();
        // onUpdate adds 1 to x each time it runs, so x counts the frames in which it ran.
        o.drawFrame();
        assertEquals(1f, node.position().x, 0);
        assertEquals(1, node.drawCount());

        o.setVisibleFlag(false);
        // While invisible, the frame neither updates nor draws.
        o.drawFrame();
        assertEquals(1f, node.position().x, 0);
        assertEquals(1, node.drawCount());

        o.setVisibleFlag(true);
        o.setAlpha(0);
        // At alpha 0, onUpdate still runs and x becomes 2, but nothing is drawn.
        o.drawFrame();
        assertEquals(2f, node.position().x, 0);
        assertEquals(1, node.drawCount());

        o.setAlpha(1);
        // Going from 0 to 10 over 2 frames, y is 5 and then 10.
        o.addAnimator(new Animator("setY", 0, 10, 2));
        o.drawFrame();
        assertEquals(5f, node.position().y, 0);
        o.drawFrame();
        assertEquals(10f, node.position().y, 0);
        // x stays 2, so onUpdate is skipped while the animator runs. Both frames still draw,
        // bringing the count to 3, and the finished animator is dropped.
        assertEquals(2f, node.position().x, 0);
        assertEquals(3, node.drawCount());
        assertEquals(0, o.getAnimatorCount());
        o.drawFrame();
        // With no animator left, onUpdate runs again and x reaches 3.
        assertEquals(3f, node.position().x, 0);
    }

    @Test
    public void scriptsAddRemoveCountAndRepeatAnimators() throws IOException {
        // These are registered by name so the script args fade and spin can find them. fade sets
        // alpha from 1 to 0 over 4 steps, and spin sets rotation z from 0 to 90 over 3 steps.
        engine.getObjectRegistry().register("fade", new Animator("setAlpha", 1, 0, 4));
        engine.getObjectRegistry().register("spin", new RepeatAnimator("setRotationZ", 0, 90, 3));
        SceneObject o = load(model("O", "",
                fn("add", call("addAnimator", "fade"), call("addRepeatAnimator", "spin,2"),
                        call("hasAnimator", "", "h"), call("getAnimatorNum", "", "n")),
                fn("remove", call("removeAnimator", "fade"), call("getAnimatorNum", "", "n")),
                fn("clear", call("removeAllAnimators", ""), call("hasAnimator", "", "h"), call("getAnimatorNum", "", "n")))).get(0);
        SceneNode node = o.getSceneNode();
        int instance = run("add");
        assertTrue(engine.getVariable(instance, "h").booleanValue);
        assertEquals(2f, engine.getVariable(instance, "n").floatValue, 0);
        o.drawFrame();
        o.drawFrame();
        assertEquals(0.5f, node.alpha(), 1e-6);
        // After two frames, fade is at 1 - 2/4 = 0.5 and spin at 2/3 of 90 = 60.
        assertEquals(60f, node.rotation().z, 1e-4);

        o.notifyAnimators(1);
        o.drawFrame();
        assertEquals(0.75f, node.alpha(), 1e-6);
        // After notifyAnimators(1), the next frame shows step-1 values: 1 - 1/4 = 0.75 and 90/3 =
        // 30.
        assertEquals(30f, node.rotation().z, 1e-4);

        // The count is still 2 right after removeAnimator, and fade leaves only at the next frame.
        // In that frame alpha stays 0.75 while spin moves to 60.
        assertEquals(2f, engine.getVariable(run("remove"), "n").floatValue, 0);
        o.drawFrame();
        assertEquals(0.75f, node.alpha(), 1e-6);
        assertEquals(60f, node.rotation().z, 1e-4);
        assertEquals(1, o.getAnimatorCount());

        o.drawFrame();
        // This frame ends spin's first pass at 90, but the repeat count of 2 keeps it in the list.
        assertEquals(1, o.getAnimatorCount());
        o.drawFrame();
        o.drawFrame();
        o.drawFrame();
        // The next three frames make the second pass of 30, 60 and 90, after which spin is
        // removed.
        assertEquals(90f, node.rotation().z, 1e-4);
        assertEquals(0, o.getAnimatorCount());

        run("add");
        instance = run("clear");
        assertFalse(engine.getVariable(instance, "h").booleanValue);
        // Unlike removeAnimator, removeAllAnimators empties the list at once, so h and n change
        // within the same run.
        assertEquals(0f, engine.getVariable(instance, "n").floatValue, 0);
        o.drawFrame();
        // Alpha stays 0.75 because the fade added just before the clear does not run.
        assertEquals(0.75f, node.alpha(), 1e-6);
    }

    @Test
    public void touchSnippetsSeeTheTouchAndHitTestNeedsAListenerAndTheBounds() throws IOException {
        ScreenMetrics.centerX = 100;
        ScreenMetrics.centerY = 200;
        // Global variables hold command snippets as text. setTouchListener in init names them by
        // variable, leaving the middle entry, for move, empty.
        engine.addGlobalVar("down", new CommandValue(
                call("setX", "onTouchDown_x_GL") + call("setY", "onTouchDown_y_GL") + call("setZ", "onTouchDown_y")));
        engine.addGlobalVar("up", new CommandValue(
                call("setScaleAll", "onTouchUp_x,onTouchUp_y_GL,onTouchMove_x")));
        List<SceneObject> objects = load(model("O", "x=\"50\" y=\"50\"", fn("init", call("setTouchListener", "down,,up"))),
                model("P", "x=\"50\" y=\"50\""));
        SceneObject o = objects.get(0);
        // (52,46) lies inside the 10x10 box around (50,50), while x = 56 lies past its edge at 55.
        assertSame(o, o.hitTest(52, 46));
        assertNull(o.hitTest(56, 50));
        objects.get(1).updateBounds();
        // P has bounds but no listener, so even its centre is no hit.
        assertNull(objects.get(1).hitTest(50, 50));

        o.getTouchListener().onTouchDown(110, 150);
        o.getTouchListener().onTouchMove(5, 5);
        o.getTouchListener().onTouchUp(1, 2);
        SceneNode node = o.getSceneNode();
        // With the centre at (100,200), the down at (110,150) gives x_GL = 110 - 100 = 10, y_GL =
        // 200 - 150 = 50, and a raw y of 150 for z.
        assertEquals(10f, node.position().x, 0);
        assertEquals(50f, node.position().y, 0);
        assertEquals(150f, node.position().z, 0);
        assertEquals(1f, node.scale().x, 0);
        // The up at (1,2) gives a raw x of 1 and y_GL = 200 - 2 = 198. onTouchMove_x reads 0
        // because no move snippet was set, even though a move to (5,5) happened.
        assertEquals(198f, node.scale().y, 0);
        assertEquals(0f, node.scale().z, 0);
    }

    @Test
    public void shadersFromSourcesFilesAndResourcesThenPrepareAndDestroy() throws IOException {
        SceneObject o = load(model("O", "", fn("onUpdate", call("setX", "1")))).get(0);
        SceneNode node = o.getSceneNode();
        o.setShaderSources("v", "f");
        assertEquals("f", node.customShader().fragment);
        o.setShaderByName("none.v", "none.f");
        // Names that match no file leave the vertex source null.
        assertNull(node.customShader().vertex);

        // The engine gets the application as its context before setShaderResources looks up the
        // raw resource ids.
        GLEngine.getInstance().setContext(RuntimeEnvironment.getApplication());
        Resources system = Resources.getSystem();
        o.setShaderResources(system.getIdentifier("color_fade_vert", "raw", "android"),
                system.getIdentifier("color_fade_frag", "raw", "android"));
        assertTrue(node.customShader().vertex.contains("gl_Position = proj_matrix"));
        assertTrue(node.customShader().fragment.contains("gl_FragColor"));

        RenderContext render = new RenderContext();
        o.prepareRender(render);
        // prepareRender hands the render context to the node.
        assertSame(render, node.renderContext());

        o.destroy();
        assertTrue(node.isDestroyed());
        assertNull(o.getSceneNode());
        // After destroy the node is gone, yet runAnimators and a second destroy must still return
        // without error.
        o.runAnimators();
        o.destroy();
    }
}
