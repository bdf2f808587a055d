/*
 * Holds the parts of a caller-tagged log line. getName copies class, method and line from element
 * 1 of a stack trace into static fields, and createLog joins them in front of the message. The
 * public d, i and e methods take a tag and a message and produce no output.
 */
package com.belsavex.groupbuy.Util;

/**
 * 日志工具类
 */

public class LogUtil {


    private static final String TAG = "LogUtil";
    private static String methodName;
    private static String className;
    private static int lineName;
    private final static boolean all = true;
    private final static boolean debugEnabled = all && true;
    private final static boolean infoEnabled = all && true;
    private final static boolean errorEnabled = all && true;

    private static void getName(StackTraceElement[] elements) {
        className = elements[1].getClassName();
        methodName = elements[1].getMethodName();
        lineName = elements[1].getLineNumber();
    }

    private static String createLog(String message) {
        return className + methodName + lineName + ":" + message;
    }

    public static void d(String tag, String message) {
    }

    public static void i(String tag, String message) {
    }

    public static void e(String tag, String message) {
    }
}
