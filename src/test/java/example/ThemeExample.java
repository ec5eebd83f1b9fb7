/*
 * Parses the example theme, turns its first model into a 40 by 40 SceneObject and its second into
 * a ParticleEmitter, both tied to one EngineContext over the same ScriptEngine the parser filled,
 * then draws five frames and delivers one touch, printing the star's position, the spark count
 * and, at the end, the star's alpha.
 */
package example;

import com.engine.parser.core.EngineContext;
import com.engine.parser.particle.ParticleEmitter;
import com.engine.parser.particle.SceneObject;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.engine.parser.core.element.node.particle.ParticleSystem;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.ThemeConfig;
import theme_engine.ThemeXMLParser;
import theme_engine.model.ThemeModel;
import theme_engine.script.ScriptEngine;

/**
 * The caller's part: loads the example theme, makes a scene object per model, draws a few frames
 * and delivers one touch. Run with: mvn -q test -Dtest=ThemeExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeExample {
    @Test
    public void run() {
        // Gives the same answers as ModelTagConfig: model classes under theme_engine.model., theme
        // files ending in .xml, models written as Model tags.
        ThemeConfig config = new ThemeConfig() {
            public String getClassPrefix() { return "theme_engine.model."; }
            public String getFileSuffix() { return ".xml"; }
            public Set getTagNames() { return Collections.singleton("Model"); }
        };
        ScriptEngine engine = new ScriptEngine();
        // The path leaves out the suffix, as the tests' load helper does, so the parser adds .xml
        // itself; the null listener means no parse events are reported.
        ThemeModel scene = new ThemeXMLParser(engine, config).loadThemeFile("src/test/resources/example/theme", null);
        EngineContext context = new EngineContext(engine, new File("src/test/resources/example"));

        // Children are read by position, so the theme must list the star's model before the
        // sparks' model.
        ThemeModel starModel = scene.getChildren().get(0);
        SceneObject star = SceneObject.applyAttributes(starModel.getAttributes(), new SceneObject(context, new SceneNode(40, 40)));
        star.loadScript(starModel.getModelName());
        ThemeModel sparksModel = scene.getChildren().get(1);
        ParticleEmitter sparks = new ParticleEmitter(context, sparksModel.getModelName(), 0);
        sparks.loadScript(sparksModel.getModelName());
        ParticleEmitter.fromMap(sparksModel.getAttributes(), sparks);

        for (int frame = 1; frame <= 5; frame++) {
            star.drawFrame();
            sparks.drawFrame();
            System.out.println("frame " + frame + ": star x=" + star.getPosition().x + " y=" + star.getPosition().y
                    + ", sparks=" + ((ParticleSystem) sparks.getSceneNode()).getParticleCount());
        }
        SceneObject hit = star.hitTest(10, 100);
        if (hit != null) {
            hit.getTouchListener().onTouchDown(10, 110);
        }
        System.out.println("touch at (10, 110): " + (hit != null ? "hit" : "missed") + ", star y=" + star.getPosition().y
                + " alpha=" + star.getAlpha());
    }
}
