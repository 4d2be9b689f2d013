/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist. It writes each line to logcat.
 */
package io.rong.common.fwlog;

import android.util.Log;

import java.util.Arrays;

public final class FwLog {
    private FwLog() {
    }

    /** level is an android.util.Log priority; type is the log's category, written in front of keys. */
    public static void write(int level, int type, String tag, String keys, Object... values) {
        int priority = level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level;
        Log.println(priority, tag, "[" + type + "] " + keys + " " + Arrays.toString(values));
    }
}
