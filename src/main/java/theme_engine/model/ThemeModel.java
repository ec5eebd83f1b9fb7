package theme_engine.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ThemeKeys;

/**
 * A node of the parsed theme: the attributes of its tag, its parent and its children.
 */
public class ThemeModel extends ModelBase {
    private final Map<String, String> attributes = new HashMap<>();
    private final List<ThemeModel> children = new ArrayList<>();
    private ThemeModel parent;

    /**
     * parser is positioned on the model's start tag, or null for a model with no tag. A model
     * made with a parent is added to that parent's children.
     */
    protected ThemeModel(XmlPullParser parser, ThemeModel parent) {
        if (parser != null) {
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
        }
        if (parent != null) {
            parent.children.add(this);
        }
        this.parent = parent;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public String getModelName() {
        return attributes.get(ThemeKeys.nameTagName);
    }

    public ThemeModel getParent() {
        return parent;
    }

    public void setParent(ThemeModel parent) {
        this.parent = parent;
    }

    public List<ThemeModel> getChildren() {
        return children;
    }
}
