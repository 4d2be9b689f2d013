package ai.drasafen.imlib.model;

import java.util.ArrayList;
import java.util.List;

/** @brief @提及信息（提及类型、用户 ID 列表、提及内容）。 */
public class MentionedInfo {

    /**
     * type has no default and stays null until set. The list and content fields start empty
     * instead.
     */
    private MentionedType type;
    private List<String> userIdList = new ArrayList<>();
    private String mentionedContent = "";

    /**
     * @brief 获取提及内容（即 @ 消息文本片段）。
     * @return 提及内容，无则为空字符串。
     */
    public String getMentionedContent() {
        return mentionedContent;
    }

    /**
     * @brief 获取提及类型。
     * @return 提及类型。
     */
    public MentionedType getType() {
        return type;
    }

    /**
     * @brief 获取被提及的用户 ID 列表。
     * @return 被提及用户 ID 列表；无则为空列表。
     */
    public List<String> getUserIdList() {
        // This returns the internal list itself, so changes made through it alter this object.
        return userIdList;
    }

    /**
     * @brief 设置提及内容（即 @ 消息文本片段）。
     * @param mentionedContent 提及内容，null 时设为空字符串。
     */
    public void setMentionedContent(String mentionedContent) {
        this.mentionedContent = mentionedContent != null ? mentionedContent : "";
    }

    /**
     * @brief 设置提及类型。
     * @param type 提及类型。
     */
    public void setType(MentionedType type) {
        this.type = type;
    }

    /**
     * @brief 设置被提及的用户 ID 列表。
     * @param userIdList 被提及用户 ID 列表，null 时设为空列表。
     */
    public void setUserIdList(List<String> userIdList) {
        // The list is copied, so later changes to the caller's list do not reach this object.
        this.userIdList = userIdList == null ? new ArrayList<>() : new ArrayList<>(userIdList);
    }
}
