/*
 * Robolectric tests that build a ParticleEmitter from a theme file and drive it through script
 * commands and frame calls. Each test writes a one-model theme into a temporary folder and parses
 * it with ThemeXMLParser into the per-test ScriptEngine. fromMap copies the model's attributes
 * onto a new emitter, and loadScript then runs the init function. Script snippets call the
 * emitter's methods by the target name E. Because ScreenMetrics' centre is static, it is reset
 * after every test.
 */
package com.engine.parser.core.element.node.particle;

import static org.junit.Assert.*;

import android.graphics.Color;

import com.cmcm.gl.engine.c3dengine.view.ScreenMetrics;
import com.cmcm.gl.engine.color.GLColor;
import com.engine.parser.core.EngineContext;
import com.engine.parser.particle.ParticleEmitter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.ModelTagConfig;
import theme_engine.ThemeConfig;
import theme_engine.ThemeXMLParser;
import theme_engine.model.ThemeModel;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ParticleEmitterTest {
    /**
     * One parser configuration is shared by all tests; the engine and context below are created
     * again for each test instance.
     */
    private static final ThemeConfig CONFIG = new ModelTagConfig();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ScriptEngine engine = new ScriptEngine();
    private final EngineContext context = new EngineContext(engine, new File("."));

    @After
    public void resetScreen() {
        // The screen centre is static state, so a value set by one test would otherwise leak into
        // the tests that follow.
        ScreenMetrics.centerX = ScreenMetrics.centerY = 0;
    }

    // A theme holding one model E with these attributes and these init commands.
    private ThemeModel theme(String attrs, String init) throws Exception {
        Files.write(new File(tmp.getRoot(), "t.xml").toPath(), ("<Model name=\"E\" " + attrs
                + "><Script><Function action=\"init\">" + init + "</Function></Script></Model>")
                .getBytes(StandardCharsets.UTF_8));
        // The path is passed without the .xml suffix that the file was written with.
        return new ThemeXMLParser(engine, CONFIG).loadThemeFile(tmp.getRoot() + "/t", null);
    }

    // The caller's order: attributes applied, then the script loaded (init runs).
    private ParticleEmitter emitter(String attrs, String init) throws Exception {
        ParticleEmitter e = ParticleEmitter.fromMap(theme(attrs, init).getAttributes(),
                new ParticleEmitter(context, "E", 0));
        e.loadScript("E");
        return e;
    }

    /**
     * The tag only acts when something registered under the name E is a ScriptFunctions; otherwise
     * CallMethod quietly does nothing.
     */
    private static String call(String method, String args) {
        return "<CallMethod target=\"E\" method=\"" + method + "\" args=\"" + args + "\"/>";
    }

    /**
     * Each snippet gets a fresh instance, so no variables carry over from one call to the next.
     */
    private void run(String script) {
        engine.execute(engine.createInstance(), script);
    }

    private static ParticleSystem ps(ParticleEmitter e) {
        return (ParticleSystem) e.getSceneNode();
    }

    /**
     * Packs the channels in the same ARGB layout that Color.parseColor returns, so theme colour
     * text can be compared as an int.
     */
    private static int argb(GLColor c) {
        return c.a << 24 | c.r << 16 | c.g << 8 | c.b;
    }

    @Test
    public void fromMapAppliesEveryThemeAttributeThenSettings() throws Exception {
        // x moves the emitter and is not a ParticleSystem field. #80FF0000 carries alpha 0x80 =
        // 128, and teal is a named colour that Color.parseColor accepts.
        StringBuilder xml = new StringBuilder("x=\"12\" particleEndColor=\"#80FF0000\" particleStartColor=\"teal\""
                + " particleType=\"spark\" particlesMax=\"3\" generatorInterval=\"4\" particleLifespan=\"5\""
                + " particleFadingInAnimationTime=\"6\" particleFadingOutAnimationTime=\"7\" particleStartAlphaMin=\"8\""
                + " particleStartAlphaMax=\"9\" emitterCount=\"2\" isParticleSquareSize=\"true\" isParticleCrossFlip=\"true\"");
        String[] floats = {"generatorPercentagePerFrame", "particleLifeVariance", "particleStartPositionXMin",
                "particleStartPositionXMax", "particleStartPositionYMin", "particleStartPositionYMax",
                "particleStartPositionZMin", "particleStartPositionZMax", "particleStartSpeedXMin", "particleStartSpeedXMax",
                "particleStartSpeedYMin", "particleStartSpeedYMax", "particleStartSpeedZMin", "particleStartSpeedZMax",
                "particleStartRotationMin", "particleStartRotationMax", "particleWidth", "particleWidthVariance",
                "particleHeight", "particleHeightVariance", "particleStartSizeScale", "particleStartSizeScaleVariance",
                "particleEndSizeScale", "particleEndSizeScaleVariance", "particleGravityX", "particleGravityY",
                "particleGravityZ", "particleFloatingSpeedX", "particleFloatingSpeedXVariance", "particleFloatingSpeedY",
                "particleFloatingSpeedYVariance"};
        // Each float attribute gets a distinct value, 0.5, 1.5, 2.5 and so on, so two fields
        // swapped by fromMap would show. Both sides are formatted by Float.toString, so the text
        // matches exactly.
        for (int i = 0; i < floats.length; i++) {
            xml.append(' ').append(floats[i]).append("=\"").append(i + 0.5f).append('"');
        }
        Map<String, String> attrs = theme(xml.toString(), "").getAttributes();
        ParticleEmitter e = new ParticleEmitter(context, "E", 0);
        // Boosting fills the system to 100 particles, as the later assert on e2 shows, so the trim
        // down to the new maximum of 3 can be seen.
        e.startBoosting();
        assertSame(e, ParticleEmitter.fromMap(attrs, e));
        ParticleSystem ps = ps(e);
        assertEquals(12, e.getPosition().x, 0);
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            if (a.getKey().equals("name") || a.getKey().equals("x")) {
                continue;
            }
            String field = a.getKey();
            // A field name is the attribute name with its first letter lowercased; an attribute
            // without a matching field makes getDeclaredField throw.
            Object value = ParticleSystem.class.getDeclaredField(
                    Character.toLowerCase(field.charAt(0)) + field.substring(1)).get(ps);
            String expected = a.getValue();
            // A colour field is compared as ARGB against the parsed theme text rather than by its
            // own string form.
            if (value instanceof GLColor) {
                value = argb((GLColor) value);
                expected = String.valueOf(Color.parseColor(expected));
            }
            assertEquals(a.getKey(), expected, String.valueOf(value));
        }
        assertEquals(128, ps.particleEndColor.a);
        assertEquals(3, ps.getParticleCount()); // applySettings dropped the particles over the new maximum

        Map<String, String> bad = new HashMap<>(attrs);
        bad.put("particleStartColor", "nocolour");
        ParticleEmitter e2 = new ParticleEmitter(context, "E", 0);
        e2.startBoosting();
        try {
            // Color.parseColor rejects the unknown name with an IllegalArgumentException, which
            // fromMap passes on.
            ParticleEmitter.fromMap(bad, e2);
            fail();
        } catch (IllegalArgumentException expectedError) {
            // The failure leaves the emitter partly updated: particlesMax already took 3, yet the
            // particles were never trimmed.
            assertEquals(3, ps(e2).particlesMax);
            assertEquals(100, ps(e2).getParticleCount()); // applySettings never ran
        }
        // A null map returns the emitter untouched, and a null emitter yields null.
        assertSame(e2, ParticleEmitter.fromMap(null, e2));
        assertEquals(100, ps(e2).getParticleCount());
        assertNull(ParticleEmitter.fromMap(attrs, null));
    }

    @Test
    public void scriptCommandsReachTheParticleSystem() throws Exception {
        // The args resolve as literals: 4.9 and -0.5 as floats, true as a boolean, and #80FF0000
        // as text because it does not parse as a number. 3,-2 becomes two float arguments.
        ParticleEmitter e = emitter("", call("setMaxParticles", "4.9") + call("setParticleGravityY", "-0.5")
                + call("setIsParticleSquareSize", "true") + call("setParticleStartColor", "#80FF0000")
                + call("setParticleType", "spark") + call("setX", "7") + call("startEmitter", "3,-2"));
        ParticleSystem ps = ps(e);
        // The float 4.9 ends up as a maximum of 4, so the fraction is dropped.
        assertEquals(4, ps.particlesMax);
        assertEquals(-0.5f, ps.particleGravityY, 0);
        assertTrue(ps.isParticleSquareSize);
        assertEquals(0x80FF0000, argb(ps.particleStartColor));
        assertEquals("spark", ps.particleType);
        assertEquals(7, e.getPosition().x, 0);
        // startEmitter pins both the minimum and the maximum start position to the point it is
        // given.
        assertArrayEquals(new float[] {3, 3, -2, -2}, new float[] {ps.particleStartPositionXMin,
                ps.particleStartPositionXMax, ps.particleStartPositionYMin, ps.particleStartPositionYMax}, 0);
        assertTrue(ps.emitting);

        // The named instance is kept so that the gx variable written by CallMethod can be read
        // back; run() throws its instance away.
        int id = engine.createInstance();
        // An empty args text resolves to no arguments. Boosting now fills up to the maximum of 4.
        engine.execute(id, "<CallMethod target=\"E\" method=\"getX\" name=\"gx\"/>" + call("startBoosting", ""));
        assertEquals(7, engine.getVariable(id, "gx").floatValue, 0);
        assertEquals(4, ps.getParticleCount());
        // Killing the particles empties the system but leaves emission switched on.
        run(call("killAllParticleItems", "true"));
        assertEquals(0, ps.getParticleCount());
        assertTrue(ps.emitting);
    }

    @Test
    public void framesEmitAtPinnedPointMoveAndExpireUntilReset() throws Exception {
        // Up to 5 particles, 2 per emitting call, each living 4 calls. The speed is (1, 2), and
        // gravity changes the y speed by -0.5.
        ParticleEmitter e = emitter("particlesMax=\"5\" emitterCount=\"2\" particleLifespan=\"4\""
                + " particleStartSpeedXMin=\"1\" particleStartSpeedXMax=\"1\" particleStartSpeedYMin=\"2\""
                + " particleStartSpeedYMax=\"2\" particleGravityY=\"-0.5\"", call("startEmitter", "10,20"));
        ParticleSystem ps = ps(e);
        e.drawFrame();
        assertEquals(2, ps.getParticleCount());
        for (ParticleSystem.Particle p : ps.particles) {
            assertArrayEquals(new float[] {10, 20}, new float[] {p.x, p.y}, 0);
        }
        ParticleSystem.Particle first = ps.particles.get(0);
        e.drawEmitter();
        // One step moves the particle by its speed: (10, 20) to (11, 22).
        assertArrayEquals(new float[] {11, 22}, new float[] {first.x, first.y}, 0);
        e.drawFrame();
        // The second step uses a y speed of 2 - 0.5 = 1.5 after gravity, so y goes from 22 to 23.5
        // while x moves by 1 again.
        assertArrayEquals(new float[] {12, 23.5f}, new float[] {first.x, first.y}, 0);
        assertEquals(5, ps.getParticleCount());
        e.drawEmitter();
        assertEquals(5, ps.getParticleCount()); // capped at particlesMax
        assertTrue(ps.particles.contains(first));
        e.drawFrame();
        // Born on the first drawFrame, the particle is aged by every later drawFrame and
        // drawEmitter, and it is gone on the fourth call after its birth.
        assertFalse(ps.particles.contains(first)); // its 4 frames are over
        assertEquals(5, ps.getParticleCount());

        // Resetting stops emission and clears the particles on the next frame.
        e.resetEmitter();
        e.drawFrame();
        assertEquals(0, ps.getParticleCount());
        assertFalse(ps.emitting);
    }

    @Test
    public void particlesFadeInAndOutAndDropOffScreenWhenAsked() throws Exception {
        // With a centre of (100, 50), the bounds checked below are x up to 100 and y up to 50.
        ScreenMetrics.centerX = 100;
        ScreenMetrics.centerY = 50;
        // Only one particle is expected here. It fades in over 2 frames to alpha 200 and fades out
        // over the last 2 of its 6 frames, moving 15 in x from 70 each frame.
        ParticleEmitter e = emitter("generatorInterval=\"100\" particleLifespan=\"6\" particleStartSpeedXMin=\"15\""
                + " particleStartSpeedXMax=\"15\" particleFadingInAnimationTime=\"2\" particleFadingOutAnimationTime=\"2\""
                + " particleStartAlphaMin=\"200\" particleStartAlphaMax=\"200\"", call("startEmitter", "70,0"));
        ParticleSystem ps = ps(e);
        float[] alphas = new float[6];
        e.drawFrame();
        ParticleSystem.Particle p = ps.particles.get(0);
        for (int age = 0; age < 6; age++) {
            if (age > 0) {
                e.drawFrame(); // off screen from age 3, kept while the flag is off
            }
            alphas[age] = p.alpha;
        }
        // Fade in is 200 × age / 2, giving 0, 100, 200. Fade out is 200 × (6 − age) / 2, giving
        // 200 at age 4 and 100 at age 5.
        assertArrayEquals(new float[] {0, 100, 200, 200, 200, 100}, alphas, 0);
        e.drawFrame();
        // At age 6 the lifespan is reached and the particle is removed.
        assertEquals(0, ps.getParticleCount());

        // With the flag on, a particle outside the screen bounds is dropped. The emitter restarts
        // from x 70.
        run(call("setIsParticleDisappearedIfOutofScreen", "true") + call("startEmitter", "70,0"));
        e.drawFrame();
        e.drawFrame();
        // The particle is at x 70, then 85, then 100 after these three frames.
        e.drawFrame(); // x 100: on the edge, kept
        assertEquals(1, ps.getParticleCount());
        e.drawFrame(); // x 115
        assertEquals(0, ps.getParticleCount());

        // The same check on y: the particle starts at 40 and moves 30 per frame, with x held
        // still.
        run(call("setParticleStartSpeedXMin", "0") + call("setParticleStartSpeedXMax", "0")
                + call("setParticleStartSpeedYMin", "30") + call("setParticleStartSpeedYMax", "30")
                + call("startEmitter", "0,40"));
        e.drawFrame();
        // At y 70 the particle is past the centre height of 50, so it is dropped.
        e.drawFrame(); // y 70
        assertEquals(0, ps.getParticleCount());
    }
}
