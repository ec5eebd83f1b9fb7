package theme_engine;

import java.util.Collections;
import java.util.Set;

/** The tests' ThemeConfig: theme files ending in .xml whose models are Model tags. */
public class ModelTagConfig implements ThemeConfig {
    public String getClassPrefix() { return "theme_engine.model."; }
    public String getFileSuffix() { return ".xml"; }
    public Set getTagNames() { return Collections.singleton("Model"); }
}
