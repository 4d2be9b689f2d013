package ai.drasafen.imlib.model.message;

import ai.drasafen.imlib.model.ReadReceiptUserInfo;

import java.util.List;

/**
 * The type Read receipt users result v 5.
 */
public class ReadReceiptUsersResultV5 {
    /**
     * Both lists are stored by reference and start null. totalCount is set on its own and is not
     * derived from their sizes.
     */
    private List<ReadReceiptUserInfo> respondUsers; // 已反馈用户
    private List<ReadReceiptUserInfo> notRespondUsers; // 未反馈用户
    private int totalCount;
    /**
     * pageToken starts null. This class only holds the value it was given.
     */
    private String pageToken;

    /**
     * Gets not respond users.
     *
     * @return the not respond users
     */
    public List<ReadReceiptUserInfo> getNotRespondUsers() {
        return notRespondUsers;
    }

    /**
     * Gets page token.
     *
     * @return the page token
     */
    public String getPageToken() {
        return pageToken;
    }

    /**
     * Gets respond users.
     *
     * @return the respond users
     */
    public List<ReadReceiptUserInfo> getRespondUsers() {
        return respondUsers;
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
     * Sets not respond users.
     *
     * @param notRespondUsers the not respond users
     */
    public void setNotRespondUsers(List<ReadReceiptUserInfo> notRespondUsers) {
        this.notRespondUsers = notRespondUsers;
    }

    /**
     * Sets page token.
     *
     * @param pageToken the page token
     */
    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    /**
     * Sets respond users.
     *
     * @param respondUsers the respond users
     */
    public void setRespondUsers(List<ReadReceiptUserInfo> respondUsers) {
        this.respondUsers = respondUsers;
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
