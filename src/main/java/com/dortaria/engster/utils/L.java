/*
 * Offers static d and e logging methods whose bodies are empty, so calls to them have no effect.
 * trace looks up the caller of a named method on the current stack.
 */
package com.dortaria.engster.utils;

public class L {

    public static void d(String tag, String message) {

    }

    public static void e(Exception e) {

    }

    private static void e(String tag, Exception e) {

    }

    public static void e(Object... objects) {

    }



    private static StackTraceElement trace(String methodName) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean callNext = false;
        for (StackTraceElement element : stack) {
            // Returns the frame after a run of frames named methodName: in getStackTrace, trace,
            // e, caller, with methodName "e", it returns caller.
            if (callNext && !element.getMethodName().equals(methodName)) {
                return element;
            }
            callNext = element.getMethodName().equals(methodName);
        }
        return null;
    }

}
