/*
 * Bundles paging parameters for a query: sort order, page size and a page token. No defaults are
 * applied, so an unset pageCount is 0 and order and pageToken are null.
 */
package ai.drasafen.imlib.model.friend;

import ai.drasafen.imlib.model.Order;

/**
 * 分页查询选项
 */
public class PagingQueryOption {
    // 排序方式
    private Order order;
    // 每页数量
    private int pageCount;
    // token
    private String pageToken;

    public Order getOrder() {
        return this.order;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public String getPageToken() {
        return this.pageToken;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }
}
