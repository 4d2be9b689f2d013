package ai.drasafen.imlib.model.ultragroup;

import ai.drasafen.imlib.model.ConversationType;

/**
 * 超级群消息摘要信息
 *
 */
public class MessageDigestInfo {
    /**
     * 会话所属的频道id
     */
    private String channelId;
    /**
     * 会话类型
     */
    private ConversationType convType;
    /**
     * 是否@所有人
     */
    private boolean isMentionAll;
    /**
     * 消息的uid
     */
    private String msgUid;
    /**
     * 消息内容类型
     */
    private String objName;
    /**
     * 消息发送时间
     */
    private long sentTime;
    /**
     * 会话id
     */
    private String targetId;

    public String getChannelId() {
        return channelId;
    }

    public ConversationType getConvType() {
        return convType;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getObjName() {
        return objName;
    }

    /**
     * 0 until setSentTime is called; the value is stored as given, without conversion.
     */
    public long getSentTime() {
        return sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Boolean getter naming: the property reads as mentionAll, through isMentionAll() and
     * setMentionAll().
     */
    public boolean isMentionAll() {
        return isMentionAll;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setMentionAll(boolean mentionAll) {
        isMentionAll = mentionAll;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
