/*
 * Base for theme parsers that holds a script engine and, when constructed, registers the built-in
 * script function sets under fixed names, so theme scripts can call them by those names.
 */
package theme_engine;

import com.engine.parser.function.MathFunction;
import com.engine.parser.function.builtin.CalculateFunction;
import com.engine.parser.function.builtin.ProductFunction;
import com.engine.parser.function.builtin.SensorConverterFunction;
import com.engine.parser.function.builtin.SettingsFunction;
import com.engine.parser.function.builtin.TimeDateFunction;

import theme_engine.model.ModelBase;
import theme_engine.script.ScriptEngine;

/**
 * 解析器的公共基类，构造时向脚本引擎注册默认函数。
 */
public abstract class AbstractParserDelegate extends ModelBase {
    private static String logTagName = "AbsParserDelegate";
    protected ScriptEngine engine;

    protected AbstractParserDelegate(ScriptEngine scriptEngine) {
        // The engine must be stored before registration, because registerDefaultFunctions reaches
        // it through this field.
        this.engine = scriptEngine;
        registerDefaultFunctions();
    }

    private void registerDefaultFunctions() {
        engine.getFunctions().register("Math", new MathFunction());
        engine.getFunctions().register("Calculate", new CalculateFunction());
        engine.getFunctions().register("ThemeCommonUtils", new ThemeCommonUtils());
        engine.getFunctions().register("SensorConverter", new SensorConverterFunction());
        engine.getFunctions().register("Product", new ProductFunction());
        engine.getFunctions().register("TimeDate", new TimeDateFunction());
        // Settings is registered as the instance returned by getInstance, while every other set
        // gets a new object for each parser.
        engine.getFunctions().register("Settings", SettingsFunction.getInstance());
    }
}
