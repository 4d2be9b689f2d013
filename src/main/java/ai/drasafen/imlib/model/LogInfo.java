/*
 * Holds one stored log record: the same content, level, source, location, tag, trace ID and type
 * that InsertLogInfo carries, plus a creation time and a session ID. Each field has a getter and a
 * setter that store values unchanged, so enums and strings read null and numbers read 0 until set.
 */
package ai.drasafen.imlib.model;

public class LogInfo {

    /**
     * A raw long whose unit this class does not fix; it reads 0 while the setter has not been
     * called.
     */
    private long createTime;
    private String sessionId;
    private String content;
    /**
     * Reads null until set, not LogLevel.None; None appears only when a code is converted through
     * fromValue.
     */
    private LogLevel level;
    private LogSource source;
    private String location;
    private String tag;
    private long traceId;
    private LogType logType;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public LogLevel getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public LogType getLogType() {
        return logType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public LogSource getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public long getTraceId() {
        return traceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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
