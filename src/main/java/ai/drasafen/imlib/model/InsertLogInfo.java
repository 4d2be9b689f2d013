/*
 * Holds one log entry to be written: its content, level, source, location, tag, numeric trace ID
 * and log type. The fields have no defaults, so the three enum fields read null and traceId reads
 * 0 until they are set.
 */
package ai.drasafen.imlib.model;

public class InsertLogInfo {

    private String content;
    private LogLevel level;
    private LogSource source;
    private String location;
    private String tag;
    /**
     * Unlike LogInfo, this type has no createTime or sessionId field, so those values cannot be
     * supplied through it.
     */
    private long traceId;
    private LogType logType;

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public long getTraceId() {
        return traceId;
    }

    public LogLevel getLevel() {
        return level;
    }

    public LogType getLogType() {
        return logType;
    }

    public LogSource getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogType(LogType logType) {
        this.logType = logType;
    }

    public void setSource(LogSource source) {
        this.source = source;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTraceId(long traceId) {
        this.traceId = traceId;
    }
}
