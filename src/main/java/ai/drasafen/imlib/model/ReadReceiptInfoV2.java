/*
 * Holds receipt data with a read count and a total count next to the responding users, as a
 * mutable bean.
 */
package ai.drasafen.imlib.model;

public class ReadReceiptInfoV2 {

    private boolean hasRespond;

    /**
     * readCount and totalCount are plain ints set independently; nothing checks that readCount
     * stays at or below totalCount or matches the array.
     */
    private int readCount;

    private ReadReceiptUserInfo[] respondUserVec;

    /**
     * Kept apart from respondUserVec and never computed from it, so setting the array alone leaves
     * this at its old value.
     */
    private long respondUserVecLen;

    private int totalCount;

    public boolean getHasRespond() {
        return this.hasRespond;
    }

    public int getReadCount() {
        return this.readCount;
    }

    public ReadReceiptUserInfo[] getRespondUserVec() {
        return this.respondUserVec;
    }

    public long getRespondUserVecLen() {
        return this.respondUserVecLen;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setHasRespond(boolean hasRespond) {
        this.hasRespond = hasRespond;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setRespondUserVec(ReadReceiptUserInfo[] respondUserVec) {
        this.respondUserVec = respondUserVec;
    }

    public void setRespondUserVecLen(long respondUserVecLen) {
        this.respondUserVecLen = respondUserVecLen;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
