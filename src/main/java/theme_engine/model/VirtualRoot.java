package theme_engine.model;

/**
 * The tagless parent of a document's top-level model.
 */
public class VirtualRoot extends ThemeModel {
    public VirtualRoot() {
        super(null, null);
    }
}
