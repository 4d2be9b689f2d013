/*
 * Formats up to five key/value pairs as a one-line JSON object and submits it to
 * ModEngine.insertLog, with a trace id, as an Info-level IM log record from IMLib. i builds the
 * text through getJsonString, which calls appendKv once per pair. appendKv escapes each key and
 * passes the value to appendJsonValue. getLogInfo then fills the record, and log sends it.
 */
package ai.drasafen.imlib.internal.log;

import ai.drasafen.imlib.internal.ModEngine;
import ai.drasafen.imlib.model.InsertLogInfo;
import ai.drasafen.imlib.model.LogLevel;
import ai.drasafen.imlib.model.LogSource;
import ai.drasafen.imlib.model.LogType;

public class Logger {

    private Logger() {}

    private static void appendJsonValue(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
            return;
        }
        // Numbers and booleans are written unquoted through toString, so Integer 5 gives 5 and
        // Boolean true gives true.
        if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
            return;
        }
        // Other objects are logged as JSON strings.
        sb.append('"').append(escapeJson(String.valueOf(v))).append('"');
    }

    private static void appendKv(StringBuilder sb, String key, Object value) {
        // A null or empty key drops the whole pair, including its value.
        if (key == null || key.isEmpty()) {
            return;
        }
        // The buffer starts as "{", so a length above 1 means a pair is already written and a
        // comma is needed; keys a=1, null, b="x" give {"a":1,"b":"x"}.
        if (sb.length() > 1) {
            sb.append(',');
        }
        sb.append('"').append(escapeJson(key)).append("\":");
        appendJsonValue(sb, value);
    }

    private static String escapeJson(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

    private static String getJsonString(
            String key1,
            Object value1,
            String key2,
            Object value2,
            String key3,
            Object value3,
            String key4,
            Object value4,
            String key5,
            Object value5) {
        // If every key is null or empty, the result is {}; 128 is only the starting capacity, and
        // the builder grows as needed.
        StringBuilder sb = new StringBuilder(128);
        sb.append('{');
        appendKv(sb, key1, value1);
        appendKv(sb, key2, value2);
        appendKv(sb, key3, value3);
        appendKv(sb, key4, value4);
        appendKv(sb, key5, value5);
        sb.append('}');
        return sb.toString();
    }

    private static InsertLogInfo getLogInfo(LogLevel level, String tag, String content) {
        InsertLogInfo info = new InsertLogInfo();
        info.setLogType(LogType.IM);
        info.setSource(LogSource.IMLib);
        info.setLevel(level);
        info.setTag(tag);
        info.setContent(content);
        return info;
    }

    /**
     * This is the only public entry point and always logs at Info level; unused key slots can be
     * passed as null.
     */
    public static void i(
            long traceId,
            String tag,
            String key1,
            Object value1,
            String key2,
            Object value2,
            String key3,
            Object value3,
            String key4,
            Object value4,
            String key5,
            Object value5) {
        String text = getJsonString(key1, value1, key2, value2, key3, value3, key4, value4, key5, value5);
        log(traceId, LogLevel.Info, tag, text);
    }

    private static void log(long traceId, LogLevel level, String tag, String content) {
        InsertLogInfo info = getLogInfo(level, tag, content);
        ModEngine.insertLog(traceId, info, null);
    }
}
