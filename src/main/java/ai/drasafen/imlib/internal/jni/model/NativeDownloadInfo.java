/*
 * Holds download progress in public fields and turns it into a DownloadInfo through toModel, which
 * copies every field one to one into a new object with no checks or conversion.
 */
package ai.drasafen.imlib.internal.jni.model;

import ai.drasafen.imlib.model.DownloadInfo;

public class NativeDownloadInfo {
    public String uniqueId;
    public String filePath;
    public String url;
    public long totalLength;
    public long currentLength;
    public int progress;
    public boolean downloading;
    public boolean finished;

    public DownloadInfo toModel() {
        DownloadInfo info = new DownloadInfo();
        info.setUniqueId(uniqueId);
        info.setFilePath(filePath);
        info.setUrl(url);
        info.setTotalLength(totalLength);
        info.setCurrentLength(currentLength);
        info.setProgress(progress);
        info.setDownloading(downloading);
        info.setFinished(finished);
        return info;
    }
}
