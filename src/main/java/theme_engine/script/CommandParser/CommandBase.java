package theme_engine.script.CommandParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import theme_engine.script.ScriptEngine;

/**
 * A script command, at position index of its function's flat command list.
 */
public abstract class CommandBase {
    private static final String[] OPERATORS = {"==", "!=", ">=", "<=", ">", "<"};
    protected final int index;

    protected CommandBase(int index) {
        this.index = index;
    }

    /**
     * Runs the command in the given instance and returns the position of the next command to run.
     */
    public abstract int execute(ScriptEngine engine, int instance, List<CommandBase> commands);

    /**
     * A variable's value when the token names one (the instance's first, then a global), a
     * registered object when it names one, else a literal: true/false, a number, or text.
     */
    protected static CommandValue resolve(ScriptEngine engine, int instance, String token) {
        CommandValue variable = engine.getVariable(instance, token);
        if (variable != null) {
            return variable;
        }
        Object object = engine.getObjectRegistry().get(token);
        if (object != null) {
            return new CommandValue(object);
        }
        if ("true".equals(token) || "false".equals(token)) {
            return new CommandValue(Boolean.parseBoolean(token));
        }
        try {
            return new CommandValue(Float.parseFloat(token));
        } catch (NumberFormatException e) {
            return new CommandValue(token);
        }
    }

    /** The comma-separated arguments, each resolved; none for a null or empty text. */
    protected static CommandValue[] resolveArgs(ScriptEngine engine, int instance, String args) {
        List<CommandValue> values = new ArrayList<>();
        if (args != null && !args.isEmpty()) {
            for (String token : args.split(",", -1)) {
                values.add(resolve(engine, instance, token.trim()));
            }
        }
        return values.toArray(new CommandValue[0]);
    }

    /**
     * One operand holds when it is true or a nonzero number; two operands are compared by the
     * operator between them, as text when either is text, else as numbers.
     */
    protected static boolean judge(ScriptEngine engine, int instance, String judge) {
        for (String operator : OPERATORS) {
            int at = judge.indexOf(operator);
            if (at >= 0) {
                CommandValue left = resolve(engine, instance, judge.substring(0, at).trim());
                CommandValue right = resolve(engine, instance, judge.substring(at + operator.length()).trim());
                if (operator.equals("==") || operator.equals("!=")) {
                    return operator.equals("==") == same(left, right);
                }
                float difference = left.floatValue - right.floatValue;
                switch (operator) {
                    case ">=": return difference >= 0;
                    case "<=": return difference <= 0;
                    case ">": return difference > 0;
                    default: return difference < 0;
                }
            }
        }
        CommandValue value = resolve(engine, instance, judge.trim());
        return value.booleanValue || value.floatValue != 0;
    }

    private static boolean same(CommandValue left, CommandValue right) {
        if (left.stringValue != null || right.stringValue != null) {
            return Objects.equals(left.stringValue, right.stringValue);
        }
        return left.floatValue == right.floatValue && left.booleanValue == right.booleanValue
                && left.objValue == right.objValue;
    }

    /**
     * The position of the next ELSEIF, ELSE or ENDIF of the block whose IF, ELSEIF or ELSE stands
     * at from, skipping nested blocks; the list's end when there is none.
     */
    protected static int nextBranch(List<CommandBase> commands, int from) {
        int depth = 0;
        for (int i = from + 1; i < commands.size(); i++) {
            CommandBase command = commands.get(i);
            if (command instanceof IF) {
                depth++;
            } else if (depth > 0) {
                if (command instanceof ENDIF) {
                    depth--;
                }
            } else if (command instanceof ELSEIF || command instanceof ELSE || command instanceof ENDIF) {
                return i;
            }
        }
        return commands.size();
    }

    /** The position after the ENDIF that closes the block of the command at from. */
    protected static int afterEndIf(List<CommandBase> commands, int from) {
        int i = from;
        while (i < commands.size() && !(commands.get(i) instanceof ENDIF)) {
            i = nextBranch(commands, i);
        }
        return i + 1;
    }

    /** Where a failed judge at from goes: into the first later branch that holds, else past ENDIF. */
    protected static int skipBranch(ScriptEngine engine, int instance, List<CommandBase> commands, int from) {
        int i = nextBranch(commands, from);
        while (i < commands.size() && commands.get(i) instanceof ELSEIF
                && !judge(engine, instance, ((ELSEIF) commands.get(i)).judge)) {
            i = nextBranch(commands, i);
        }
        return i + 1;
    }
}
