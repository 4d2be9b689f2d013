/*
 * Mutable filter for fetching group applications. It holds a page size defaulting to 20, optional
 * lists of directions and statuses, and an ascending flag that starts false. It uses the same
 * wildcard fields and getter casts as the friend-application filter.
 */
package ai.drasafen.chat.params;

import ai.drasafen.chat.channel.model.GroupApplicationDirection;
import ai.drasafen.chat.channel.model.GroupApplicationStatus;

import java.util.List;

/**
 * 拉取群组申请的筛选条件。
 */
public final class GroupApplicationsQueryParams {
    private int pageSize = 20;

    private List<? extends GroupApplicationDirection> directions;

    private List<? extends GroupApplicationStatus> status;

    /**
     * Defaults to false, so results are not requested in ascending order unless setAscending(true)
     * is called.
     */
    private boolean isAscending;

    /**
     * 获取分页大小。
     * @return 返回分页大小。
     */
    public final int getPageSize() {
        return pageSize;
    }

    /**
     * 设置分页大小。
     * @param pageSize 分页大小。
     */
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取方向。
     * @return 返回方向。
     */
    public final List<GroupApplicationDirection> getDirections() {
        // Unchecked cast of the stored wildcard list; it returns the same reference passed to
        // setDirections, or null.
        return (List<GroupApplicationDirection>)directions;
    }

    /**
     * 设置方向。
     * @param directions 方向
     */
    public final void setDirections(List<? extends GroupApplicationDirection> directions) {
        // The list is kept by reference, not copied.
        this.directions = directions;
    }

    /**
     * 获取拉取申请的状态。
     * @return 返回拉取申请的状态。
     */
    public final List<GroupApplicationStatus> getStatus() {
        // Returns the stored list as is, or null when setStatus was never called.
        return (List<GroupApplicationStatus>)status;
    }

    /**
     * 设置拉取申请的状态。
     * @param status 拉取申请的状态。
     */
    public final void setStatus(List<? extends GroupApplicationStatus> status) {
        this.status = status;
    }

    /**
     * 获取是否升序。
     * @return 返回是否升序
     */
    public final boolean isAscending() {
        return isAscending;
    }

    /**
     * 设置是否升序。
     * @param isAscending 是否升序
     */
    public final void setAscending(boolean isAscending) {
        this.isAscending = isAscending;
    }
}
