/*
 * Mirrors a conversation as a plain public-field object for the native layer and converts it to
 * and from the Conversation model. fromModel reads each model property into the matching field,
 * converts the last message through NativeMessageBox with the same client handle, and flattens the
 * attribute map into a CommonKvInfo array. toModel reverses these steps into a new Conversation.
 * The rClient handle is used only by the nested message-box conversion in both directions.
 */
package ai.drasafen.imlib.internal.jni.model;

import ai.drasafen.imlib.model.CommonKvInfo;
import ai.drasafen.imlib.model.Conversation;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.DataManagementInfo;
import ai.drasafen.imlib.model.ModifyMessageDraft;
import ai.drasafen.imlib.model.PushNotificationMuteLevel;
import ai.drasafen.imlib.model.TranslateStrategy;
import ai.drasafen.imlib.model.UltraGroupChannelType;

import java.util.LinkedHashMap;
import java.util.Map;

public class NativeConversation {
    /**
     * Field defaults apply only to instances not built by fromModel; fromModel overwrites them
     * with whatever the model returns, which may be null.
     */
    public ConversationType convType = ConversationType.NotSupportedYet;
    public String targetId;
    public String channelId;
    public DataManagementInfo dataMgmtInfo;
    public int unreadMessageCount;
    public boolean isPinned;
    public boolean isPinnedForTag;
    public long lastReceivedTime;
    public long lastSentTime;
    public long lastOperateTime;
    public String objectName;
    public String senderUserId;
    public long lastMessageId;
    public String lastMessageContent;
    public NativeMessageBox lastMessageBox;
    public String draft;
    public PushNotificationMuteLevel muteLevel = PushNotificationMuteLevel.Default;
    public int mentionedCount;
    public int mentionedMeCount;
    public long matchCount;
    public UltraGroupChannelType channelType = UltraGroupChannelType.Public;
    public long firstUnreadMsgSendTime;
    public boolean includeRobot;
    public TranslateStrategy translateStrategy = TranslateStrategy.Default;
    public ModifyMessageDraft metadata;
    public boolean isHidden;
    public CommonKvInfo[] conversationAttributes;

    /**
     * A null model yields null, so optional conversations can be passed through without a separate
     * check.
     */
    public static NativeConversation fromModel(long rClient, Conversation model) {
        if (model == null) {
            return null;
        }
        NativeConversation nCov = new NativeConversation();
        nCov.convType = model.getConvType();
        nCov.targetId = model.getTargetId();
        nCov.channelId = model.getChannelId();
        nCov.dataMgmtInfo = model.getDataMgmtInfo();
        nCov.unreadMessageCount = model.getUnreadMessageCount();
        nCov.isPinned = model.isPinned();
        nCov.isPinnedForTag = model.isPinnedForTag();
        nCov.lastReceivedTime = model.getLastReceivedTime();
        nCov.lastSentTime = model.getLastSentTime();
        nCov.lastOperateTime = model.getLastOperateTime();
        nCov.objectName = model.getObjectName();
        nCov.senderUserId = model.getSenderUserId();
        nCov.lastMessageId = model.getLastMessageId();
        nCov.lastMessageContent = model.getLastMessageContent();
        // The nested message needs rClient because NativeMessageBox looks up that client's content
        // manager; a null last message stays null.
        nCov.lastMessageBox = NativeMessageBox.fromModel(rClient, model.getLastMessageBox());
        nCov.draft = model.getDraft();
        nCov.muteLevel = model.getMuteLevel();
        nCov.mentionedCount = model.getMentionedCount();
        nCov.mentionedMeCount = model.getMentionedMeCount();
        nCov.matchCount = model.getMatchCount();
        nCov.channelType = model.getChannelType();
        nCov.firstUnreadMsgSendTime = model.getFirstUnreadMsgSendTime();
        nCov.includeRobot = model.isIncludeRobot();
        nCov.translateStrategy = model.getTranslateStrategy();
        nCov.metadata = model.getMetadata();
        nCov.isHidden = model.isHidden();
        // A null or empty map leaves conversationAttributes null rather than an empty array, and
        // toModel treats both the same way.
        Map<String, String> attributes = model.getConversationAttributes();
        if (attributes != null && !attributes.isEmpty()) {
            int i = 0;
            // The array is sized to the map so the index i fills every slot once, in the map's
            // iteration order; a map iterating as {a=1, b=2} gives [a=1, b=2].
            nCov.conversationAttributes = new CommonKvInfo[attributes.size()];
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                CommonKvInfo kvItem = new CommonKvInfo();
                kvItem.setKey(entry.getKey());
                kvItem.setValue(entry.getValue());
                nCov.conversationAttributes[i++] = kvItem;
            }
        }
        return nCov;
    }

    /**
     * Builds a fresh Conversation on each call; rClient is only passed on to decode the last
     * message box.
     */
    public Conversation toModel(long rClient) {
        Conversation model = new Conversation();
        model.setConvType(convType);
        model.setTargetId(targetId);
        model.setChannelId(channelId);
        model.setDataMgmtInfo(dataMgmtInfo);
        model.setUnreadMessageCount(unreadMessageCount);
        model.setPinned(isPinned);
        model.setPinnedForTag(isPinnedForTag);
        model.setLastReceivedTime(lastReceivedTime);
        model.setLastSentTime(lastSentTime);
        model.setLastOperateTime(lastOperateTime);
        model.setObjectName(objectName);
        model.setSenderUserId(senderUserId);
        model.setLastMessageId(lastMessageId);
        model.setLastMessageContent(lastMessageContent);
        // fromModel may have left lastMessageBox null, and toModel is an instance method on it, so
        // the null must be checked here.
        model.setLastMessageBox(lastMessageBox == null ? null : lastMessageBox.toModel(rClient));
        model.setDraft(draft);
        model.setMuteLevel(muteLevel);
        model.setMentionedCount(mentionedCount);
        model.setMentionedMeCount(mentionedMeCount);
        model.setMatchCount(matchCount);
        model.setChannelType(channelType);
        model.setFirstUnreadMsgSendTime(firstUnreadMsgSendTime);
        model.setIncludeRobot(includeRobot);
        model.setTranslateStrategy(translateStrategy);
        model.setMetadata(metadata);
        model.setHidden(isHidden);
        // With no attributes the model's attribute map is not set at all, so whatever default
        // Conversation has is kept.
        if (conversationAttributes != null && conversationAttributes.length > 0) {
            // LinkedHashMap keeps the array order; null items are skipped, and for a repeated key
            // the later item wins, so [k=1, k=2] gives {k=2}.
            Map<String, String> map = new LinkedHashMap<>(conversationAttributes.length);
            for (CommonKvInfo kvItem : conversationAttributes) {
                if (kvItem != null) {
                    map.put(kvItem.getKey(), kvItem.getValue());
                }
            }
            model.setConversationAttributes(map);
        }
        return model;
    }
}
