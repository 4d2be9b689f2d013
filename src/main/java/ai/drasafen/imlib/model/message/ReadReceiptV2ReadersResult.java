package ai.drasafen.imlib.model.message;

/**
 * The type Read receipt v 2 readers result.
 */
public class ReadReceiptV2ReadersResult {
    /**
     * The array is held by reference and starts null. totalCount is set separately, so it can
     * differ from the array length.
     */
    private ReadReceiptV2ReaderInfo[] readerInfoVec;
    private int totalCount;

    /**
     * Gets reader info vec.
     *
     * @return the reader info vec
     */
    public ReadReceiptV2ReaderInfo[] getReaderInfoVec() {
        return readerInfoVec;
    }

    /**
     * Gets total count.
     *
     * @return the total count
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Sets reader info vec.
     *
     * @param readerInfoVec the reader info vec
     */
    public void setReaderInfoVec(ReadReceiptV2ReaderInfo[] readerInfoVec) {
        this.readerInfoVec = readerInfoVec;
    }

    /**
     * Sets total count.
     *
     * @param totalCount the total count
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
