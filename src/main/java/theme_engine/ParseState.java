package theme_engine;

import theme_engine.model.ThemeModel;

/**
 * Mutable cursor for one parseStream call, shared by the parser's helper methods.
 */
class ParseState {

    final ThemeXMLParser parser;

    /**
     * The current model being handled.
     */
    ThemeModel currentModel;

    /**
     * The parent model of what ever is being handled.
     */
    ThemeModel parentModel;

    /**
     * The current model name.
     */
    String modelName;

    /**
     * The action to perform.
     */
    String action;

    /**
     * The args to set.
     */
    String args;

    public ParseState(ThemeXMLParser themeXMLParser, ThemeModel themeModel) {
        parser = themeXMLParser;
        currentModel = null;
        parentModel = null;
        modelName = null;
        action = null;
        args = null;
        // themeModel replaces the null set above; parseStream passes null.
        this.currentModel = themeModel;
    }
}
