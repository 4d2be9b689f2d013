package ai.drasafen.chat.internal.query;

import ai.drasafen.chat.error.NCError;

public final class PageSize {
    public static final int INVALID_ARGUMENT_COUNT = 34232;
    public static final PageSize INSTANCE = new PageSize();
    public static final int MAX_CONVERSATION_PAGE_SIZE = 1000;
    public static final int MAX_MESSAGE_PAGE_SIZE = 100;

    private PageSize() {
    }

    /**
     * Returns null when pageSize is valid, else an error. maxPageSize is an inclusive upper bound,
     * and null means no limit. With maxPageSize 100, 0 fails, 100 passes and 101 fails.
     */
    public static NCError validate(int pageSize, Integer maxPageSize) {
        if (pageSize < 1) {
            return new NCError(INVALID_ARGUMENT_COUNT, "pageSize must be at least 1, but was " + pageSize);
        }
        if (maxPageSize == null || pageSize <= maxPageSize.intValue()) {
            return null;
        }
        return new NCError(INVALID_ARGUMENT_COUNT, "pageSize must be at most " + maxPageSize + ", but was " + pageSize);
    }
}
