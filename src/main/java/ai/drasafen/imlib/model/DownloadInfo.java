/*
 * Carries the state of one media download as a mutable bean: its ID and source URL, byte counts, a
 * progress figure, the local file path and two status flags. Every setter stores its value
 * unchecked, so the class does not keep progress, currentLength and totalLength consistent with
 * each other.
 */
package ai.drasafen.imlib.model;

/**
 * @brief 媒体下载信息，包含唯一ID、URL、长度、进度、文件路径及状态。
 * */
public class DownloadInfo {

    private String uniqueId;
    private String url;
    private long currentLength;
    private long totalLength;
    private int progress;
    private String filePath;
    // 是否正在下载
    private boolean downloading;
    // true: 完成; false: 未完成
    private boolean finished;

    public long getCurrentLength() {
        return currentLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    /**
     * Stored independently of the finished flag; nothing here clears one flag when the other is
     * set, so both can read true at the same time.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
