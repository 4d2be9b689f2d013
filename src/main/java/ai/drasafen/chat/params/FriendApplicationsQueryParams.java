/*
 * Mutable filter for listing friend applications. It holds a page size (20 by default), an
 * ascending flag that starts false, and optional lists of statuses and types to match, both null
 * until set. Setters keep the caller's list reference, so later changes to that list show through
 * the getters.
 */
package ai.drasafen.chat.params;

import ai.drasafen.chat.user.model.FriendApplicationStatus;
import ai.drasafen.chat.user.model.FriendApplicationType;

import java.util.List;

/**
 * 查询好友申请的过滤条件类。
 */
public final class FriendApplicationsQueryParams {
    private int pageSize = 20;

    private boolean isAscending;

    /**
     * Wildcard element types let the setters accept lists of subtypes; the getters cast back to
     * the plain element type.
     */
    private List<? extends FriendApplicationStatus> applicationStatuses;

    private List<? extends FriendApplicationType> applicationTypes;

    /**
     * 获取分页大小。
     * @return Int
     */
    public final int getPageSize() {
        return pageSize;
    }

    /**
     * 设置分页大小。
     */
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取是否按照时间升序。
     * @return Boolean
     */
    public final boolean isAscending() {
        return isAscending;
    }

    /**
     * 设置按照时间升序。
     */
    public final void setAscending(boolean isAscending) {
        this.isAscending = isAscending;
    }

    /**
     * 获取好友申请状态。
     * @return FriendApplicationStatus
     */
    public final List<FriendApplicationStatus> getApplicationStatuses() {
        // Unchecked cast that only changes the static type: it returns the same list object that
        // was set, or null if none was.
        return (List<FriendApplicationStatus>)this.applicationStatuses;
    }

    /**
     * 设置好友申请状态。
     * @param applicationStatuses 好友申请状态。
     */
    public final void setApplicationStatuses(List<? extends FriendApplicationStatus> applicationStatuses) {
        // Keeps the caller's reference instead of a copy, so later edits to that list alter this
        // filter.
        this.applicationStatuses = applicationStatuses;
    }

    /**
     * 获取好友申请类型。
     * @return FriendApplicationType
     */
    public final List<FriendApplicationType> getApplicationTypes() {
        // Same unchecked cast as getApplicationStatuses: it returns the stored reference or null.
        return (List<FriendApplicationType>)this.applicationTypes;
    }

    /**
     * 设置好友申请类型。
     * @param applicationTypes 好友申请类型。
     */
    public final void setApplicationTypes(List<? extends FriendApplicationType> applicationTypes) {
        this.applicationTypes = applicationTypes;
    }
}
