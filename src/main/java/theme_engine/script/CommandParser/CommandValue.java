package theme_engine.script.CommandParser;

/**
 * A script value. Only the field of the value's own kind is set.
 */
public class CommandValue {
    public float floatValue;
    public boolean booleanValue;
    public String stringValue;
    public Object objValue;
    public float[] floatArray;

    public CommandValue(float value) {
        floatValue = value;
    }

    public CommandValue(boolean value) {
        booleanValue = value;
    }

    public CommandValue(String value) {
        stringValue = value;
    }

    public CommandValue(Object value) {
        objValue = value;
    }

    public CommandValue(float[] value) {
        floatArray = value;
    }

    public CommandValue(int[] value) {
        floatArray = new float[value.length];
        for (int i = 0; i < value.length; i++) {
            floatArray[i] = value[i];
        }
    }

    /**
     * A typed value from its text, as GlobalVar and Var give it: "float" and "int" parse a
     * number, "boolean" a boolean, and any other type keeps the text.
     */
    public CommandValue(String type, String value) {
        if ("float".equals(type) || "int".equals(type)) {
            floatValue = Float.parseFloat(value);
        } else if ("boolean".equals(type)) {
            booleanValue = Boolean.parseBoolean(value);
        } else {
            stringValue = value;
        }
    }
}
