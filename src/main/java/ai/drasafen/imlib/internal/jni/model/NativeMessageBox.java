/*
 * Mirrors a message as public fields for the native layer and converts it to and from MessageBox.
 * fromModel serialises the message content to a string with encode and, when the model has no
 * object name, asks the client's MessageContentManager for one. toModel goes the other way,
 * decoding content through the same client's manager keyed by objectName. Both directions depend
 * on rClient to pick the manager, so objectName and content must match for a message to decode.
 */
package ai.drasafen.imlib.internal.jni.model;

import ai.drasafen.imlib.message.MessageContent;
import ai.drasafen.imlib.message.MessageContentManager;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.MessageDirection;
import ai.drasafen.imlib.model.MessageModifyInfo;
import ai.drasafen.imlib.model.PushConfig;
import ai.drasafen.imlib.model.ReadReceiptInfo;
import ai.drasafen.imlib.model.ReadReceiptInfoV2;
import ai.drasafen.imlib.model.ReceivedStatus;
import ai.drasafen.imlib.model.SentStatus;

public class NativeMessageBox {
    public ConversationType convType = ConversationType.NotSupportedYet;
    public String targetId;
    public String channelId;
    public long messageId;
    public MessageDirection direction = MessageDirection.Send;
    public String senderId;
    public ReceivedStatus receivedStatus;
    /**
     * These defaults only apply to instances not produced by fromModel, which overwrites them with
     * the model's values.
     */
    public SentStatus sentStatus = SentStatus.SENDING;
    public long receivedTime;
    public long sentTime;
    public String objectName;
    public String content;
    public String searchableWords;
    public String uid;
    public String extra;
    public ReadReceiptInfo readReceiptInfo;
    public ReadReceiptInfoV2 readReceiptInfoV2;
    public boolean isNotificationDisabled;
    public boolean disableUpdateLastMessage;
    public PushConfig pushConfig;
    public boolean isOffline;
    public boolean isExtSupported;
    public String extContent;
    public boolean isNeedReceipt;
    public boolean hasSentReceipt;
    public MessageModifyInfo modifyInfo;
    public int expiry;

    /**
     * A null message yields null, which NativeConversation.fromModel relies on for conversations
     * with no last message.
     */
    public static NativeMessageBox fromModel(long rClient, MessageBox in) {
        if (in == null) {
            return null;
        }
        // The manager can be null for this handle; then a missing object name is not derived and
        // stays null.
        MessageContentManager manager = MessageContentManager.get(rClient);
        NativeMessageBox out = new NativeMessageBox();
        out.convType = in.getConvType();
        out.targetId = in.getTargetId();
        out.channelId = in.getChannelId();
        out.messageId = in.getMessageId();
        out.direction = in.getDirection();
        out.senderId = in.getSenderId();
        out.receivedStatus = in.getReceivedStatus();
        out.sentStatus = in.getSentStatus();
        out.receivedTime = in.getReceivedTime();
        out.sentTime = in.getSentTime();
        out.objectName = in.getObjectName();
        // An object name set on the model takes precedence; the manager is consulted only when it
        // is null.
        if (out.objectName == null && manager != null) {
            out.objectName = manager.getObjectName(in.getContent());
        }
        // Null content is sent as an empty string rather than null, so the content field is never
        // null after this method.
        out.content = in.getContent() != null ? in.getContent().encode() : "";
        out.searchableWords = in.getSearchableWords();
        out.uid = in.getUid();
        out.extra = in.getExtra();
        out.readReceiptInfo = in.getReadReceiptInfo();
        out.readReceiptInfoV2 = in.getReadReceiptInfoV2();
        out.isNotificationDisabled = in.isNotificationDisabled();
        out.disableUpdateLastMessage = in.isDisableUpdateLastMessage();
        out.pushConfig = in.getPushConfig();
        out.isOffline = in.isOffline();
        out.isExtSupported = in.isExtSupported();
        out.extContent = in.getExtContent();
        out.isNeedReceipt = in.isNeedReceipt();
        out.hasSentReceipt = in.getHasSentReceipt();
        out.modifyInfo = in.getModifyInfo();
        out.expiry = in.getExpiry();
        return out;
    }

    /**
     * Creates a new MessageBox on each call; the content is rebuilt from the stored string, not
     * carried over as an object.
     */
    public MessageBox toModel(long rClient) {
        MessageContentManager manager = MessageContentManager.get(rClient);
        // Without a manager for rClient the MessageBox is built with null content even when the
        // content string is present.
        MessageContent msgContent = manager != null ? manager.decode(rClient, objectName, content) : null;
        MessageBox out = new MessageBox(targetId, convType, msgContent);
        out.setConvType(convType);
        out.setTargetId(targetId);
        out.setChannelId(channelId);
        out.setMessageId(messageId);
        out.setDirection(direction);
        out.setSenderId(senderId);
        out.setReceivedStatus(receivedStatus);
        out.setSentStatus(sentStatus);
        out.setReceivedTime(receivedTime);
        out.setSentTime(sentTime);
        // The stored objectName is kept as given, whether it came from the model or from the
        // manager in fromModel.
        out.setObjectName(objectName);
        out.setSearchableWords(searchableWords);
        out.setUid(uid);
        out.setExtra(extra);
        out.setReadReceiptInfo(readReceiptInfo);
        out.setReadReceiptInfoV2(readReceiptInfoV2);
        out.setNotificationDisabled(isNotificationDisabled);
        out.setDisableUpdateLastMessage(disableUpdateLastMessage);
        out.setPushConfig(pushConfig);
        out.setOffline(isOffline);
        out.setExtSupported(isExtSupported);
        out.setExtContent(extContent);
        out.setNeedReceipt(isNeedReceipt);
        out.setHasSentReceipt(hasSentReceipt);
        out.setModifyInfo(modifyInfo);
        out.setExpiry(expiry);
        return out;
    }
}
