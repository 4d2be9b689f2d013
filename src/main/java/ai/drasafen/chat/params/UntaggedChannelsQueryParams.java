package ai.drasafen.chat.params;

/**
 * 查询会话列表的参数。
 */
public final class UntaggedChannelsQueryParams {
    /**
     * The default page size is 20. The setter accepts any int without a bounds check.
     */
    private int pageSize = 20;

    /**
     * This is 0 until setStartTime is called.
     */
    private long startTime;

    /**
     * This defaults to true until setTopPriority is called.
     */
    private boolean topPriority = true;

    /**
     * 获取分页信息。
     *
     * @return Int
     */
    public final int getPageSize() {
        return pageSize;
    }

    /**
     * 设置分页信息。
     *
     * @param value  分页大小。
     */
    public final void setPageSize(int value) {
        pageSize = value;
    }

    /**
     * 获取开始时间。
     *
     * @return Long
     */
    public final long getStartTime() {
        return startTime;
    }

    /**
     * 设置开始时间。
     *
     * @param value 分页时间。
     */
    public final void setStartTime(long value) {
        startTime = value;
    }

    /**
     * 获取sticky。
     *
     * @return Boolean
     */
    public final boolean getTopPriority() {
        return topPriority;
    }

    /**
     * 设置sticky是否置顶。
     *
     * @param value 置顶
     */
    public final void setTopPriority(boolean value) {
        topPriority = value;
    }
}
