package theme_engine.model;

import org.xmlpull.v1.XmlPullParser;

/**
 * The generic model of the Model tag (ThemeKeys.modelClassName).
 */
public class Model extends ThemeModel {
    protected Model(XmlPullParser parser, ThemeModel parent) {
        super(parser, parent);
    }

    public static Model create(XmlPullParser parser, ThemeModel parent) {
        return new Model(parser, parent);
    }
}
