/*
 * Tells the parser model class prefix, file suffix, model tag set.
 */
package theme_engine;

import java.util.Set;

public interface ThemeConfig {
    String getClassPrefix();

    String getFileSuffix();

    Set getTagNames();
}
