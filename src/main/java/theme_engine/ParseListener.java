/*
 * Receives parse events: start, each model's creation and close, end.
 */
package theme_engine;

import theme_engine.model.ThemeModel;

public interface ParseListener {
    void onStart();

    void onModelCreated(ThemeModel model);

    void onModelEnd(ThemeModel model);

    void onEnd();
}
