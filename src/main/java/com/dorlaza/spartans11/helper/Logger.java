package com.dorlaza.spartans11.helper;

import android.util.Log;

public class Logger {

    /**
     * Logcat truncates a single entry at about 4000 characters.
     */
    private static final int CHUNK = 4000;

    public static void e(String tag, String msg) {
        // Callers pass exception messages, which may be null; Log rejects a null message.
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs msg in consecutive chunks so that nothing is cut off.
     */
    public static void printLongLog(String tag, String msg) {
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
    }
}
