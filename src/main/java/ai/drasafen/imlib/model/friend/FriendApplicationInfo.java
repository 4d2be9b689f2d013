/*
 * Holds one friend request as a mutable bean: the other user's id, name and portrait, extra text,
 * an operation time, and its direction and handling status as enums. Setters store values
 * unchecked, so fields stay null or 0 until set.
 */
package ai.drasafen.imlib.model.friend;

public class FriendApplicationInfo {

    private String extra;
    private String name;
    /**
     * This is a plain long whose unit and epoch this class does not fix; 0 means it was never set.
     */
    private long operationTime;
    private String portraitUri;
    /**
     * This can be null if it was never set, whereas FriendApplicationStatus.fromValue never
     * returns null and maps unknown codes to UnHandled.
     */
    private FriendApplicationStatus requestStatus;
    private FriendApplicationType requestType;
    private String userId;

    public String getExtra() {
        return this.extra;
    }

    public String getName() {
        return this.name;
    }

    public long getOperationTime() {
        return this.operationTime;
    }

    public String getPortraitUri() {
        return this.portraitUri;
    }

    public FriendApplicationStatus getRequestStatus() {
        return this.requestStatus;
    }

    public FriendApplicationType getRequestType() {
        return this.requestType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRequestStatus(FriendApplicationStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setRequestType(FriendApplicationType requestType) {
        this.requestType = requestType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
