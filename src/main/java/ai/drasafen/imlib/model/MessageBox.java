/*
 * Holds one message as a mutable bean: its content and addressing, direction and send state,
 * times, receipt data, push settings and edit details. A caller builds it through the constructor
 * with target, conversation type and content, then fills the rest through setters. Every getter
 * returns the field as stored, with no copy and no check. Nested objects such as PushConfig,
 * ReadReceiptInfo, ReadReceiptInfoV2, ReceivedStatus and MessageModifyInfo are held by reference,
 * so changes made through a returned object show up in this box.
 */
package ai.drasafen.imlib.model;

import ai.drasafen.imlib.message.MessageContent;

public class MessageBox {
    private String channelId;

    private MessageContent content;

    /**
     * The only constructor overwrites this NotSupportedYet default, so a box holds exactly the
     * type passed in, null included.
     */
    private ConversationType convType = ConversationType.NotSupportedYet;

    /**
     * Every new box starts as outgoing; a received message stays marked Send until
     * setDirection(Receive) is called.
     */
    private MessageDirection direction = MessageDirection.Send;

    /**
     * Stays 0 until setExpiry is called, and the code gives the number no unit.
     */
    private int expiry;

    private String extContent;

    private String extra;

    private boolean hasSentReceipt;

    private boolean isExtSupported;

    private boolean disableUpdateLastMessage;

    private boolean isOffline;

    /**
     * Stays 0 until setMessageId is called; neither the constructor nor any setter assigns it
     * otherwise.
     */
    private long messageId;

    private MessageModifyInfo modifyInfo;

    private boolean isNeedReceipt;

    private boolean isNotificationDisabled;

    private String objectName;

    private PushConfig pushConfig;

    private ReadReceiptInfo readReceiptInfo;

    private ReadReceiptInfoV2 readReceiptInfoV2;

    /**
     * Starts null, unlike sentStatus, so readers must check for null before asking for its flags.
     */
    private ReceivedStatus receivedStatus;

    /**
     * receivedTime and sentTime stay 0 until set, and nothing here keeps them in any order.
     */
    private long receivedTime;

    private String searchableWords;

    private String senderId;

    /**
     * Starts as SENDING for every new box, incoming ones included, until setSentStatus changes it.
     */
    private SentStatus sentStatus = SentStatus.SENDING;

    private long sentTime;

    private String targetId;

    private String uid;

    /**
     * Sets only these three fields; senderId, uid, messageId, both times and the nested objects
     * stay null, false or 0 until their setters run.
     */
    public MessageBox(String targetId, ConversationType convType, MessageContent content) {
        this.targetId = targetId;
        this.convType = convType;
        this.content = content;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public MessageContent getContent() {
        return this.content;
    }

    public ConversationType getConvType() {
        return this.convType;
    }

    public MessageDirection getDirection() {
        return this.direction;
    }

    public int getExpiry() {
        return this.expiry;
    }

    public String getExtContent() {
        return this.extContent;
    }

    public String getExtra() {
        return this.extra;
    }

    /**
     * Uses the get prefix while the other boolean flags use is, so callers must use this exact
     * name.
     */
    public boolean getHasSentReceipt() {
        return this.hasSentReceipt;
    }

    public long getMessageId() {
        return this.messageId;
    }

    public MessageModifyInfo getModifyInfo() {
        return this.modifyInfo;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public PushConfig getPushConfig() {
        return this.pushConfig;
    }

    public ReadReceiptInfo getReadReceiptInfo() {
        return this.readReceiptInfo;
    }

    public ReadReceiptInfoV2 getReadReceiptInfoV2() {
        return this.readReceiptInfoV2;
    }

    public ReceivedStatus getReceivedStatus() {
        return this.receivedStatus;
    }

    public long getReceivedTime() {
        return this.receivedTime;
    }

    public String getSearchableWords() {
        return this.searchableWords;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public SentStatus getSentStatus() {
        return this.sentStatus;
    }

    public long getSentTime() {
        return this.sentTime;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public String getUid() {
        return this.uid;
    }

    public boolean isDisableUpdateLastMessage() {
        return this.disableUpdateLastMessage;
    }

    public boolean isExtSupported() {
        return this.isExtSupported;
    }

    public boolean isNeedReceipt() {
        return this.isNeedReceipt;
    }

    public boolean isNotificationDisabled() {
        return this.isNotificationDisabled;
    }

    public boolean isOffline() {
        return this.isOffline;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    public void setDirection(MessageDirection direction) {
        this.direction = direction;
    }

    public void setDisableUpdateLastMessage(boolean disableUpdateLastMessage) {
        this.disableUpdateLastMessage = disableUpdateLastMessage;
    }

    public void setExpiry(int expiry) {
        this.expiry = expiry;
    }

    public void setExtContent(String extContent) {
        this.extContent = extContent;
    }

    /**
     * The setter drops the is prefix that the field and getter keep, so the bean property pair is
     * isExtSupported and setExtSupported.
     */
    public void setExtSupported(boolean isExtSupported) {
        this.isExtSupported = isExtSupported;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHasSentReceipt(boolean hasSentReceipt) {
        this.hasSentReceipt = hasSentReceipt;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setModifyInfo(MessageModifyInfo modifyInfo) {
        this.modifyInfo = modifyInfo;
    }

    public void setNeedReceipt(boolean needReceipt) {
        this.isNeedReceipt = needReceipt;
    }

    public void setNotificationDisabled(boolean notificationDisabled) {
        this.isNotificationDisabled = notificationDisabled;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setOffline(boolean offline) {
        this.isOffline = offline;
    }

    public void setPushConfig(PushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        this.readReceiptInfo = readReceiptInfo;
    }

    public void setReadReceiptInfoV2(ReadReceiptInfoV2 readReceiptInfoV2) {
        this.readReceiptInfoV2 = readReceiptInfoV2;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setSearchableWords(String searchableWords) {
        this.searchableWords = searchableWords;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
