package com.telbenex.base.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * Calls the public method on target and returns its result. Null paramTypes/args mean no
     * arguments. Returns null when the method can't be found or called, or when its result is
     * not a returnType. An IllegalArgumentException (bad arguments, or thrown by the method
     * itself) is passed on to the caller.
     */
    public static Object invoke(String method, Object target, Class returnType, Class[] paramTypes,
                                Object[] args) {
        if (target == null || method == null) {
            return null;
        }
        try {
            Method m = target.getClass().getMethod(method, paramTypes == null ? new Class[0] : paramTypes);
            Object result = m.invoke(target, args == null ? new Object[0] : args);
            if (result != null && returnType != null && !returnType.isPrimitive()
                    && !returnType.isInstance(result)) {
                return null;
            }
            return result;
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IllegalArgumentException) {
                throw (IllegalArgumentException) e.getCause();
            }
            return null;
        } catch (NoSuchMethodException | IllegalAccessException | SecurityException e) {
            return null;
        }
    }
}
