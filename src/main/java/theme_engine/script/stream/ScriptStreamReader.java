package theme_engine.script.stream;

import java.io.InputStream;

/**
 * Opens a theme document for the parser.
 */
public class ScriptStreamReader {
    /** A plain document passes through unchanged. */
    public static InputStream open(InputStream inputStream, String pathWithoutSuffix) {
        return inputStream;
    }
}
