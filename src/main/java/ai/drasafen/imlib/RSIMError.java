/*
 * Defines the complete set of error codes as shared, immutable RSIMError constants, each pairing
 * an int code with a message string that repeats the field name. Callers turn a raw int into an
 * RSIMError through fromValue. It returns the shared constant for every code that has a case in
 * its switch, and otherwise builds a new instance whose message is "Unknown(n)". The class does
 * not override equals, so comparing with == or equals only matches for codes that decode to a
 * shared constant. isSuccess reads nothing but the code and compares it against Success, whose
 * code is 0. Everything else is plain data read through getCode and getMessage.
 */
package ai.drasafen.imlib;


/**
 * 错误码
 */
public final class RSIMError {
    /**
     * 成功
     */
    public static final RSIMError Success = new RSIMError(0, "Success");

// 发送错误码

    /**
     * 被黑名单拒收
     */
    public static final RSIMError RejectedByBlackList = new RSIMError(405, "RejectedByBlackList");

    /**
     * 对方不在我的白名单中
     */
    public static final RSIMError NotWhitelisted = new RSIMError(407, "NotWhitelisted");

    /**
     * 不在私聊会话内
     */
    public static final RSIMError ForbiddenInPrivateChat = new RSIMError(20106, "ForbiddenInPrivateChat");

    /**
     * 当前会话不支持该类型消息
     */
    public static final RSIMError ConversationNotSupportMessage = new RSIMError(20109,
                                                                                "ConversationNotSupportMessage");

    /**
     * 非法敏感内容
     */
    public static final RSIMError DangerousContent = new RSIMError(20112, "DangerousContent");

    /**
     * 内容审核拒收
     */
    public static final RSIMError ContentReviewRejected = new RSIMError(20113, "ContentReviewRejected");

    /**
     * 修改消息超时
     */
    public static final RSIMError ModifyMessageFailTimeout = new RSIMError(20114, "ModifyMessageFailTimeout");

    /**
     * 消息体大小超过限制
     */
    public static final RSIMError MessageSizeExceeded = new RSIMError(20115, "MessageSizeExceeded");

    /**
     * 此类型消息不支持修改
     */
    public static final RSIMError MessageUnsupportedModify = new RSIMError(20116, "MessageUnsupportedModify");

    /**
     * 无效的数据中心参数
     */
    public static final RSIMError CloudDataCenterInvalid = new RSIMError(20512, "CloudDataCenterInvalid");

    /**
     * 消息发送频率过快，请稍后再试
     */
    public static final RSIMError MessageSendOverFrequency = new RSIMError(20604, "MessageSendOverFrequency");

    /**
     * 缺少对应接口或权限
     */
    public static final RSIMError OperationNotSupport = new RSIMError(20606, "OperationNotSupport");

    /**
     * 请求频率过快,请稍后再试
     */
    public static final RSIMError RequestOverFrequency = new RSIMError(20607, "RequestOverFrequency");

    /**
     * 当前用户不在该讨论组中
     */
    public static final RSIMError NotInDiscussion = new RSIMError(21406, "NotInDiscussion");

    /**
     * 消息包含敏感词，发送失败
     */
    public static final RSIMError MessageIncludeSensitiveWord = new RSIMError(21501, "MessageIncludeSensitiveWord");

    /**
     * 消息包含敏感词已替换
     */
    public static final RSIMError MessageReplacedSensitiveWord = new RSIMError(21502, "MessageReplacedSensitiveWord");

    /**
     * 原消息不存在
     */
    public static final RSIMError OriginalMessageNotExist = new RSIMError(22201, "OriginalMessageNotExist");

    /**
     * 不支持扩展该类消息
     */
    public static final RSIMError OriginalMessageCantExpand = new RSIMError(22202, "OriginalMessageCantExpand");

    /**
     * 扩展消息格式错误
     */
    public static final RSIMError MessageExpandFormatError = new RSIMError(22203, "MessageExpandFormatError");

    /**
     * 无权扩展消息
     */
    public static final RSIMError MessageExpandNotAuthorized = new RSIMError(22204, "MessageExpandNotAuthorized");

    /**
     * 不在该群组中
     */
    public static final RSIMError NotInGroup = new RSIMError(22406, "NotInGroup");

    /**
     * 群组全员禁言或禁止发话，你已被禁言
     */
    public static final RSIMError ForbiddenInGroupChat = new RSIMError(22408, "ForbiddenInGroupChat");

    /**
     * 消息不是阅后即焚消息
     */
    public static final RSIMError MessageNotDestructing = new RSIMError(23298, "MessageNotDestructing");

    /**
     * 未加入聊天室
     */
    public static final RSIMError NotInChatroom = new RSIMError(23406, "NotInChatroom");

    /**
     * 聊天室中获取不到用户信息
     */
    public static final RSIMError GetUserError = new RSIMError(23407, "GetUserError");

    /**
     * 在聊天室中被禁言，无法发送消息
     */
    public static final RSIMError ForbiddenInChatroom = new RSIMError(23408, "ForbiddenInChatroom");

    /**
     * 在聊天室中被踢出
     */
    public static final RSIMError ChatroomKicked = new RSIMError(23409, "ChatroomKicked");

    /**
     * 对应的聊天室不存在
     */
    public static final RSIMError ChatroomNotExist = new RSIMError(23410, "ChatroomNotExist");

    /**
     * 聊天室已满
     */
    public static final RSIMError ChatroomIsFull = new RSIMError(23411, "ChatroomIsFull");

    /**
     * 参数异常
     */
    public static final RSIMError ChatroomInvalidParameter = new RSIMError(23412, "ChatroomInvalidParameter");

    /**
     * 聊天室获取消息失败
     */
    public static final RSIMError QueryChatroomHistoryError = new RSIMError(23413, "QueryChatroomHistoryError");

    /**
     * 聊天室的远程历史消息拉取服务不可用
     */
    public static final RSIMError RoamingServiceUnavailableChatroom = new RSIMError(23414,
                                                                                    "RoamingServiceUnavailableChatroom");

    /**
     * 聊天室内 KV Storage 当前的事件的 KV 中的 KV 数量超限
     */
    public static final RSIMError ChatroomKvCountExceed = new RSIMError(23423, "ChatroomKvCountExceed");

    /**
     * 聊天室内 KV Storage 批量操作中同时存在对同一 key 的某一个 entry 在同一批次中出现超过一次的重复 key
     */
    public static final RSIMError ChatroomKvOverwriteInvalidKey = new RSIMError(23424, "ChatroomKvOverwriteInvalidKey");

    /**
     * 聊天室内 KV Storage 在当前的秒数内 API 调用次数超限
     */
    public static final RSIMError ChatroomKvCallAPIExceed = new RSIMError(23425, "ChatroomKvCallAPIExceed");

    /**
     * 聊天室内 KV Storage 功能没有正常启用或存储服务不可用
     */
    public static final RSIMError ChatroomKvStoreUnavailable = new RSIMError(23426, "ChatroomKvStoreUnavailable");

    /**
     * 聊天室内 KV 不存在
     */
    public static final RSIMError ChatroomKvNotExist = new RSIMError(23427, "ChatroomKvNotExist");

    /**
     * 聊天室内批量操作非全部成功
     */
    public static final RSIMError ChatroomKvNotAllSuccess = new RSIMError(23428, "ChatroomKvNotAllSuccess");

    /**
     * 聊天室内 KV 正在操作中，key 最大设置同步超限
     */
    public static final RSIMError ChatroomKvLimit = new RSIMError(23429, "ChatroomKvLimit");

    /**
     * 聊天室内 KV 正在设置中
     */
    public static final RSIMError ChatroomKvConcurrentError = new RSIMError(23431, "ChatroomKvConcurrentError");

    /**
     * 聊天室 mExtra 超过长度限制
     */
    public static final RSIMError ChatroomExtraSizeLimitExceed = new RSIMError(23437, "ChatroomExtraSizeLimitExceed");

    /**
     * deviceId未注册
     */
    public static final RSIMError DeviceIdNotRegistered = new RSIMError(24001, "DeviceIdNotRegistered");

    /**
     * deviceId已存在
     */
    public static final RSIMError DeviceIdExist = new RSIMError(24002, "DeviceIdExist");

    /**
     * deviceId或token不存在
     */
    public static final RSIMError NoSuchUserOrToken = new RSIMError(24009, "NoSuchUserOrToken");

    /**
     * key不允许sdk设置，或者不可读
     */
    public static final RSIMError UserProfileKeyNotAllowSdkSet = new RSIMError(24360, "UserProfileKeyNotAllowSdkSet");

    /**
     * 该用户没有设置属性或未设置该属性
     */
    public static final RSIMError UserProfileKeyNotExist = new RSIMError(24361, "UserProfileKeyNotExist");

    /**
     * 用户自定义扩展属性不存在
     */
    public static final RSIMError UserProfileExtKeyNotExist = new RSIMError(24362, "UserProfileExtKeyNotExist");

    /**
     * 用户自定义扩展属性个数超了现有应用字段的限制
     */
    public static final RSIMError UserProfileExtKvCountExceedLimit = new RSIMError(24363,
                                                                                   "UserProfileExtKvCountExceedLimit");

    /**
     * key或者value字段超过长度
     */
    public static final RSIMError UserProfileValueLengthExceedLimit = new RSIMError(24364,
                                                                                    "UserProfileValueLengthExceedLimit");

    /**
     * 接口请求查询的用户数超过限制
     */
    public static final RSIMError UserProfileQueryCountExceedLimit = new RSIMError(24365,
                                                                                   "UserProfileQueryCountExceedLimit");

    /**
     * 用户不存在或错误
     */
    public static final RSIMError UserProfileUserNotExist = new RSIMError(24366, "UserProfileUserNotExist");

    /**
     * 值只能设置成数字，包括正负整数和双精度浮点数
     */
    public static final RSIMError UserProfileValueCanOnlyBeNumbers = new RSIMError(24367,
                                                                                   "UserProfileValueCanOnlyBeNumbers");

    /**
     * value值的范围超出限制
     */
    public static final RSIMError UserProfileValueExceedRange = new RSIMError(24368, "UserProfileValueExceedRange");

    /**
     * 用户特征存储服务不可用
     */
    public static final RSIMError UserProfileServiceUnavailable = new RSIMError(24369,
                                                                                "UserProfileServiceUnavailable");

    /**
     * 超级群功能未开通
     */
    public static final RSIMError UltraGroupDisabled = new RSIMError(24401, "UltraGroupDisabled");

    /**
     * 超级群服务异常，请稍后重试
     */
    public static final RSIMError UltraGroupServiceAbnormal = new RSIMError(24402, "UltraGroupServiceAbnormal");

    /**
     * 超级群参数错误
     */
    public static final RSIMError UltraGroupParameterError = new RSIMError(24403, "UltraGroupParameterError");

    /**
     * 超级群未知错误
     */
    public static final RSIMError UltraGroupUnknownError = new RSIMError(24404, "UltraGroupUnknownError");

    /**
     * 不在该超级群中
     */
    public static final RSIMError NotInUltraGroup = new RSIMError(24406, "NotInUltraGroup");

    /**
     * 在超级群内被禁言，无法发送消息
     */
    public static final RSIMError ForbiddenInUltraGroup = new RSIMError(24408, "ForbiddenInUltraGroup");

    /**
     * 对应的超级群不存在或者已过期
     */
    public static final RSIMError UltraGroupNotExist = new RSIMError(24410, "UltraGroupNotExist");

    /**
     * 一个应用下能够创建的有效超级群数量限制
     */
    public static final RSIMError UltraGroupNumberExceedLimit = new RSIMError(24412, "UltraGroupNumberExceedLimit");

    /**
     * 每个超级群下的频道数量是有上限
     */
    public static final RSIMError UltraGroupChannelsExceedLimit = new RSIMError(24413,
                                                                                "UltraGroupChannelsExceedLimit");

    /**
     * 超级群的过滤频道id不存在
     */
    public static final RSIMError UltraGroupChannelIdNotExist = new RSIMError(24414, "UltraGroupChannelIdNotExist");

    /**
     * 超级群消息发送超频
     */
    public static final RSIMError UltraGroupMessageSentOverFrequency = new RSIMError(24415,
                                                                                     "UltraGroupMessageSentOverFrequency");

    /**
     * 当前用户不在对应的超级群的私有频道内
     */
    public static final RSIMError UltraGroupUserNotInPrivateChannel = new RSIMError(24416,
                                                                                    "UltraGroupUserNotInPrivateChannel");

    /**
     * app未开通多端同步管理功能
     */
    public static final RSIMError MultiClientManagementNotSupport = new RSIMError(24501,
                                                                                  "MultiClientManagementNotSupport");

    /**
     * 多端同步管理功能接口参数异常
     */
    public static final RSIMError MultiClientManagementParameterError = new RSIMError(24502,
                                                                                      "MultiClientManagementParameterError");

    /**
     * 撤回消息参数异常
     */
    public static final RSIMError RecallParameterInvalid = new RSIMError(25101, "RecallParameterInvalid");

    /**
     * 消息存储服务出现异常
     */
    public static final RSIMError MessageStorageServiceUnavailable = new RSIMError(25102,
                                                                                   "MessageStorageServiceUnavailable");

    /**
     * 服务未知错误
     */
    public static final RSIMError ServerUnknownError = new RSIMError(25104, "ServerUnknownError");

    /**
     * 当前用户不符合撤回消息的发送条件，撤回失败
     */
    public static final RSIMError RecallMessageUserInvalid = new RSIMError(25107, "RecallMessageUserInvalid");

    /**
     * 服务器异常
     */
    public static final RSIMError EntrustServerError = new RSIMError(25402, "EntrustServerError");

    /**
     * 服务器参数异常
     */
    public static final RSIMError EntrustServerParameterError = new RSIMError(25403, "EntrustServerParameterError");

    /**
     * 非法操作
     */
    public static final RSIMError GroupIllegalError = new RSIMError(25404, "GroupIllegalError");

    /**
     * 权限不足
     */
    public static final RSIMError GroupAuthorityError = new RSIMError(25405, "GroupAuthorityError");

    /**
     * 参数长度超限
     */
    public static final RSIMError GroupParameterLengthExceedLimit = new RSIMError(25406,
                                                                                  "GroupParameterLengthExceedLimit");

    /**
     * 参数格式错误，如缺失必传字段等
     */
    public static final RSIMError GroupParameterFormatError = new RSIMError(25407, "GroupParameterFormatError");

    /**
     * 字段只能设置正负整数
     */
    public static final RSIMError GroupParameterValueCanOnlyBeNumbers = new RSIMError(25408,
                                                                                      "GroupParameterValueCanOnlyBeNumbers");

    /**
     * 群组已存在
     */
    public static final RSIMError GroupIdAlreadyExist = new RSIMError(25409, "GroupIdAlreadyExist");

    /**
     * 群组不存在
     */
    public static final RSIMError GroupIdNotExist = new RSIMError(25410, "GroupIdNotExist");

    /**
     * 群组成员或被操作的群成员数量已达到上限
     */
    public static final RSIMError GroupMembersCountExceedLimit = new RSIMError(25411, "GroupMembersCountExceedLimit");

    /**
     * 要加入的群成员中已存在被加入用户
     */
    public static final RSIMError GroupMembersAlreadyInGroup = new RSIMError(25412, "GroupMembersAlreadyInGroup");

    /**
     * SDK端不支持当前操作
     */
    public static final RSIMError GroupNotAllowSdkOperation = new RSIMError(25413, "GroupNotAllowSdkOperation");

    /**
     * 该群群组加入关闭
     */
    public static final RSIMError GroupNotAllowJoin = new RSIMError(25414, "GroupNotAllowJoin");

    /**
     * 群组扩展属性不存在
     */
    public static final RSIMError GroupExtKeyNotExist = new RSIMError(25415, "GroupExtKeyNotExist");

    /**
     * 接口频率超限
     */
    public static final RSIMError GroupRequestOverFrequency = new RSIMError(25416, "GroupRequestOverFrequency");

    /**
     * 群主不支持退出或被踢出群组
     */
    public static final RSIMError GroupOwnerNotAllowQuitOrKick = new RSIMError(25417, "GroupOwnerNotAllowQuitOrKick");

    /**
     * 用户不在群组内
     */
    public static final RSIMError GroupUserNotInGroup = new RSIMError(25418, "GroupUserNotInGroup");

    /**
     * 管理或关注的群组数量超过限制
     */
    public static final RSIMError GroupManagerOrFollowCountExceedLimit = new RSIMError(25419,
                                                                                       "GroupManagerOrFollowCountExceedLimit");

    /**
     * 群组中该用户不是管理员
     */
    public static final RSIMError GroupUserIsNotManagerInGroup = new RSIMError(25420, "GroupUserIsNotManagerInGroup");

    /**
     * 申请不存在
     */
    public static final RSIMError GroupRequestNotExist = new RSIMError(25421, "GroupRequestNotExist");

    /**
     * 查询群数量超过限制
     */
    public static final RSIMError GroupQueryGroupCountExceedLimit = new RSIMError(25422,
                                                                                  "GroupQueryGroupCountExceedLimit");

    /**
     * 群名不合法
     */
    public static final RSIMError GroupNameInvalid = new RSIMError(25423, "GroupNameInvalid");

    /**
     * 加入群组设置为需要管理员同意
     */
    public static final RSIMError GroupJoinNeedManagerAccept = new RSIMError(25424, "GroupJoinNeedManagerAccept");

    /**
     * 群主不能为自己添加管理员头衔
     */
    public static final RSIMError GroupOwnerNotAllowBeManager = new RSIMError(25425, "GroupOwnerNotAllowBeManager");

    /**
     * 当前群成员不允许邀请人
     */
    public static final RSIMError GroupNoInvitePermission = new RSIMError(25426, "GroupNoInvitePermission");

    /**
     * 加群需要被邀请人同意或群主设置需要群管理员同意才能加入
     */
    public static final RSIMError GroupJoinNeedInviteeAccept = new RSIMError(25427, "GroupJoinNeedInviteeAccept");

    /**
     * 申请已被管理员处理
     */
    public static final RSIMError GroupApplicationAlreadyHandle = new RSIMError(25428, "GroupApplicationAlreadyHandle");

    /**
     * 旧的群组未托管，不支持该接口
     */
    public static final RSIMError GroupOldGroupNotEntrust = new RSIMError(25429, "GroupOldGroupNotEntrust");

    /**
     * groupId不合法
     */
    public static final RSIMError GroupIdInvalid = new RSIMError(25430, "GroupIdInvalid");

    /**
     * 解析分页token失败
     */
    public static final RSIMError PageTokenParsingFailed = new RSIMError(25432, "PageTokenParsingFailed");

    /**
     * 群禁言白名单无效
     */
    public static final RSIMError GroupMuteWhitelistInvalid = new RSIMError(25433, "GroupMuteWhitelistInvalid");

    /**
     * 好友已存在
     */
    public static final RSIMError FriendAlreadyFriend = new RSIMError(25460, "FriendAlreadyFriend");

    /**
     * 好友关系需要确认后才能生效
     */
    public static final RSIMError FriendNeedAccept = new RSIMError(25461, "FriendNeedAccept");

    /**
     * 对方已将我拉黑
     */
    public static final RSIMError FriendInOtherBlackList = new RSIMError(25462, "FriendInOtherBlackList");

    /**
     * 对方开启好友验证，请求方不在对方白名单内
     */
    public static final RSIMError FriendNotInOtherWhiteList = new RSIMError(25463, "FriendNotInOtherWhiteList");

    /**
     * 我已将对方拉黑
     */
    public static final RSIMError FriendInMyBlackList = new RSIMError(25464, "FriendInMyBlackList");

    /**
     * 我开启好友验证，请求方不在我的白名单内
     */
    public static final RSIMError FriendNotInMyWhiteList = new RSIMError(25465, "FriendNotInMyWhiteList");

    /**
     * 好友申请不存在
     */
    public static final RSIMError FriendApplicationNotExist = new RSIMError(25466, "FriendApplicationNotExist");

    /**
     * 我的好友数量超限
     */
    public static final RSIMError FriendMyFriendCountExceedLimit = new RSIMError(25467,
                                                                                 "FriendMyFriendCountExceedLimit");

    /**
     * 对方好友数量超限。
     */
    public static final RSIMError FriendOtherFriendCountExceedLimit = new RSIMError(25468,
                                                                                    "FriendOtherFriendCountExceedLimit");

    /**
     * 两个人还不是好友
     */
    public static final RSIMError FriendNotFriend = new RSIMError(25469, "FriendNotFriend");

    /**
     * 用户信息某字段长度超限
     */
    public static final RSIMError FriendFieldsLengthExceedLimit = new RSIMError(25470,
                                                                                "FriendFieldsLengthExceedLimit");

    /**
     * 对方设置不允许被加好友
     */
    public static final RSIMError FriendOtherNotAllowAddFriend = new RSIMError(25471, "FriendOtherNotAllowAddFriend");

    /**
     * 对方不存在
     */
    public static final RSIMError FriendNotExist = new RSIMError(25472, "FriendNotExist");

    /**
     * 不能添加好友自己
     */
    public static final RSIMError FriendNotAllowAddSelf = new RSIMError(25473, "FriendNotAllowAddSelf");

    /**
     * 不支持添加机器人为好友
     */
    public static final RSIMError FriendNotSupportRobot = new RSIMError(25474, "FriendNotSupportRobot");

    /**
     * 群组搜索功能未开通
     */
    public static final RSIMError GroupSearchNotOpen = new RSIMError(25490, "GroupSearchNotOpen");

    /**
     * 推送设置参数无效
     */
    public static final RSIMError PushSettingParameterInvalid = new RSIMError(26001, "PushSettingParameterInvalid");

    /**
     * 设置同步失败
     */
    public static final RSIMError SettingSyncFailed = new RSIMError(26002, "SettingSyncFailed");

    /**
     * 当前应用会话扩展属性字段已达上限
     */
    public static final RSIMError ConversationAttributeCountExceed = new RSIMError(26031,
                                                                                   "ConversationAttributeCountExceed");

    /**
     * 会话扩展属性功能不可用
     */
    public static final RSIMError ConversationAttributeNotAvailable = new RSIMError(26032,
                                                                                    "ConversationAttributeNotAvailable");
    /**
     * 服务内部错误
     */
    public static final RSIMError ServiceInternalError = new RSIMError(26003, "ServiceInternalError");

    /**
     * 标签会话个数或未读会话汇聚入口个数达到上限
     */
    public static final RSIMError TagLimitExceed = new RSIMError(26004, "TagLimitExceed");

    /**
     * app未开启已读回执，不支持V4接口
     */
    public static final RSIMError ReadReceiptV4Invalid = new RSIMError(26005, "ReadReceiptV4Invalid");

    /**
     * 服务端的参数messageUid和modifyMsg的messageUid对不上
     */
    public static final RSIMError ServerParameterMessageUidsConfused = new RSIMError(26007,
                                                                                     "ServerParameterMessageUidsConfused");

    /**
     * 非法messageUid
     */
    public static final RSIMError InvalidArgumentMessageUid = new RSIMError(26009, "InvalidArgumentMessageUid");

    /**
     * 服务参数异常
     */
    public static final RSIMError ServerParameterInvalid = new RSIMError(26010, "ServerParameterInvalid");

    /**
     * 消息不存在
     */
    public static final RSIMError MessageNotExist = new RSIMError(26017, "MessageNotExist");

    /**
     * 订阅消息服务不可用
     */
    public static final RSIMError SubscribeOnlineServiceUnavailable = new RSIMError(26020,
                                                                                    "SubscribeOnlineServiceUnavailable");

    /**
     * 被订阅人数量超限制
     */
    public static final RSIMError BeSubscribedUserIdsCountExceedLimit = new RSIMError(26021,
                                                                                      "BeSubscribedUserIdsCountExceedLimit");

    /**
     * 订阅人数量超限制
     */
    public static final RSIMError SubscribedUserIdsExceedLimit = new RSIMError(26022, "SubscribedUserIdsExceedLimit");

    /**
     * 文件大小超限
     */
    public static final RSIMError FileSizeExceedLimit = new RSIMError(26106, "FileSizeExceedLimit");

    /**
     * 获取媒体文件上传token文件尺寸错误
     */
    public static final RSIMError RequestUploadTokenSizeError = new RSIMError(26107, "RequestUploadTokenSizeError");

    /**
     * 请求成功
     */
    public static final RSIMError TranslationCodeSuccess = new RSIMError(26200, "TranslationCodeSuccess");

    /**
     * 客户端鉴权失败
     */
    public static final RSIMError TranslationCodeAuthFailed = new RSIMError(26201, "TranslationCodeAuthFailed");

    /**
     * 服务端鉴权失败
     */
    public static final RSIMError TranslationCodeServerAuthFailed = new RSIMError(26202, "TranslationCodeServerAuthFailed");

    /**
     * 翻译失败
     */
    public static final RSIMError TranslationCodeTranslateFailed = new RSIMError(26203, "TranslationCodeTranslateFailed");

    /**
     * 服务不可用
     */
    public static final RSIMError TranslationCodeServiceUnavailable = new RSIMError(26204, "TranslationCodeServiceUnavailable");

    /**
     * 超出限流
     */
    public static final RSIMError TranslationCodeCurrentLimiting = new RSIMError(26205, "TranslationCodeCurrentLimiting");

    /**
     * 鉴权token不存在
     */
    public static final RSIMError TranslationCodeServerInvalidAuthToken = new RSIMError(26206, "TranslationCodeServerInvalidAuthToken");

    /**
     * 翻译结果字段异常
     */
    public static final RSIMError TranslationCodeServerInvalidExtractResult = new RSIMError(26208, "TranslationCodeServerInvalidExtractResult");

    /**
     * 非法文本的语言参数
     */
    public static final RSIMError TranslationCodeServerInvalidLanguage = new RSIMError(26209, "TranslationCodeServerInvalidLanguage");

    /**
     * 非法编码类型
     */
    public static final RSIMError TranslationCodeServerInvalidEncodingType = new RSIMError(26210, "TranslationCodeServerInvalidEncodingType");

    /**
     * 未开通已读回执5.0
     */
    public static final RSIMError ReadReceiptV5NotAvailable = new RSIMError(26314, "ReadReceiptV5NotAvailable");

    /**
     * 会话订阅读回执功能不可用
     */
    public static final RSIMError NotSupportReadReadReceipt = new RSIMError(26315, "NotSupportReadReadReceipt");

    /**
     * 入参超长
     */
    public static final RSIMError ParamLengthOUt = new RSIMError(26316, "ParamLengthOUt");

    /**
     * 不支持的会话类型
     */
    public static final RSIMError NotSupportConversationType = new RSIMError(26317, "NotSupportConversationType");

    /**
     * 不支持的读回执版本查询类型
     */
    public static final RSIMError NotSupportReadReceiptV5QueryType = new RSIMError(26318, "NotSupportReadReceiptV5QueryType");

    /**
     * 非消息发送者
     */
    public static final RSIMError NotMessageSender = new RSIMError(26320, "NotMessageSender");

    /**
     * 该消息类型不支持读回执信息查询
     */
    public static final RSIMError MessageNotSupportReadReceipt = new RSIMError(26321, "MessageNotSupportReadReceipt");

    /**
     * 消息Reaction数量已达上限
     */
    public static final RSIMError MessageReactionLimitReached = new RSIMError(26323, "MessageReactionLimitReached");

    /**
     * Reaction用户数超过上限
     */
    public static final RSIMError MessageReactionUserOver = new RSIMError(26324, "MessageReactionUserOver");
    /**
     * 语音转文字服务不可用
     */
    public static final RSIMError ServiceSttUnavailable = new RSIMError(28300, "ServiceSttUnavailable");

    /**
     * 不支持
     */
    public static final RSIMError ServiceNotSupport = new RSIMError(28301, "ServiceNotSupport");

    /**
     * 语音转文字失败
     */
    public static final RSIMError ServiceSttConvertedFailed = new RSIMError(28304, "ServiceSttConvertedFailed");

    /**
     * 服务内部错误
     */
    public static final RSIMError ServiceSttInternalError = new RSIMError(28305, "ServiceSttInternalError");

    /**
     * 参数不全
     */
    public static final RSIMError ServiceSttParamMiss = new RSIMError(28306, "ServiceSttParamMiss");

    /**
     * 已超语音转文字额度
     */
    public static final RSIMError ServiceSttUsageExceed = new RSIMError(28307, "ServiceSttUsageExceed");

    /**
     * 翻译服务未开通
     */
    public static final RSIMError TranslationServiceNotOpen = new RSIMError(28400, "TranslationServiceNotOpen");

    /**
     * 翻译失败
     */
    public static final RSIMError TranslationFailed = new RSIMError(28401, "TranslationFailed");

    /**
     * 翻译请求进入服务器内部错误
     */
    public static final RSIMError TranslationServerError = new RSIMError(28402, "TranslationServerError");

    /**
     * 翻译请求的参数缺少字段
     */
    public static final RSIMError TranslateParamMissing = new RSIMError(28403, "TranslateParamMissing");

    /**
     * 翻译请求的参数内容有误
     */
    public static final RSIMError TranslationParamError = new RSIMError(28404, "TranslationParamError");

    /**
     * 翻译配额已用完
     */
    public static final RSIMError TranslationQuotaLimit = new RSIMError(28405, "TranslationQuotaLimit");

    /**
     * 翻译文本长度超限
     */
    public static final RSIMError TranslationTextLengthExceedsLimit = new RSIMError(28406, "TranslationTextLengthExceedsLimit");

    /**
     * 不支持的翻译语言
     */
    public static final RSIMError TranslationLanguageNotSupport = new RSIMError(28407, "TranslationLanguageNotSupport");

    /**
     * 未开启流式消息功能
     */
    public static final RSIMError StreamMessageNoStream = new RSIMError(29002, "StreamMessageNoStream");

    /**
     * 流式消息内容超过限制
     */
    public static final RSIMError StreamMessageDeltaTimeOver = new RSIMError(29003, "StreamMessageDeltaTimeOver");

    /**
     * 流式消息发送速度过快
     */
    public static final RSIMError StreamMessageDeltaTimeLimit = new RSIMError(29004, "StreamMessageDeltaTimeLimit");

    /**
     * 整条流式消息审核不通过
     */
    public static final RSIMError StreamMessageReviewFailed = new RSIMError(29005, "StreamMessageReviewFailed");

    /**
     * 流式消息数据超过限制被截断
     */
    public static final RSIMError StreamMessageDataTruncated = new RSIMError(29006, "StreamMessageDataTruncated");

    /**
     * 流式消息服务器内部错误
     */
    public static final RSIMError StreamMessageServerInternalError = new RSIMError(29007,
        "StreamMessageServerInternalError");

    /**
     * 无效的公众服务
     */
    public static final RSIMError InvalidPublicService = new RSIMError(29201, "InvalidPublicService");


// 连接错误码

    /**
     * 未知错误
     */
    public static final RSIMError Unknown = new RSIMError(-1, "Unknown");

    /**
     * 高级功能服务未开通
     */
    public static final RSIMError NotSupportedYet = new RSIMError(99999, "NotSupportedYet");

    /**
     * 连接被服务器断开
     */
    public static final RSIMError ConnectionClosed = new RSIMError(30001, "ConnectionClosed");

    /**
     * SOCKET 接收超时
     */
    public static final RSIMError SocketRecvTimeout = new RSIMError(30003, "SocketRecvTimeout");

    /**
     * NAVI 请求失败
     */
    public static final RSIMError NaviReqFailed = new RSIMError(30004, "NaviReqFailed");

    /**
     * NAVI 请求超时
     */
    public static final RSIMError NaviReqTimeout = new RSIMError(30005, "NaviReqTimeout");

    /**
     * 消息大小超过限制
     */
    public static final RSIMError MsgSizeOutOfLimit = new RSIMError(30016, "MsgSizeOutOfLimit");

    /**
     * SOCKET 发送超时
     */
    public static final RSIMError SocketSendTimeout = new RSIMError(30022, "SocketSendTimeout");

    /**
     * NAVI 返回的登录信息不正确
     */
    public static final RSIMError NaviRespTokenIncorrect = new RSIMError(30024, "NaviRespTokenIncorrect");

    /**
     * 连接或证书与券证不匹配
     */
    public static final RSIMError NaviLicenseMismatch = new RSIMError(30026, "NaviLicenseMismatch");

    /**
     * 连接已失效
     */
    public static final RSIMError ConnectionClosing = new RSIMError(30027, "ConnectionClosing");

    /**
     * 服务器不接受的协议版本
     */
    public static final RSIMError ConnectIllegalProtocolVersion = new RSIMError(31001, "ConnectIllegalProtocolVersion");

    /**
     * 连接 ID 被拒绝
     */
    public static final RSIMError ConnectIdReject = new RSIMError(31002, "ConnectIdReject");

    /**
     * 服务器不可用
     */
    public static final RSIMError ConnectPlatformUnavailable = new RSIMError(31003, "ConnectPlatformUnavailable");

    /**
     * 鉴权失败
     */
    public static final RSIMError ConnectTokenIncorrect = new RSIMError(31004, "ConnectTokenIncorrect");

    /**
     * 客户端未获授权
     */
    public static final RSIMError ConnectNotAuthorized = new RSIMError(31005, "ConnectNotAuthorized");

    /**
     * 重定向实时服务器地址
     */
    public static final RSIMError ConnectRedirect = new RSIMError(31006, "ConnectRedirect");

    /**
     * App 包名错误
     */
    public static final RSIMError ConnectPackageNameInvalid = new RSIMError(31007, "ConnectPackageNameInvalid");

    /**
     * App 已被封禁或删除
     */
    public static final RSIMError ConnectAppBlockOrDelete = new RSIMError(31008, "ConnectAppBlockOrDelete");

    /**
     * 用户已被封禁
     */
    public static final RSIMError ConnectUserBlocked = new RSIMError(31009, "ConnectUserBlocked");

    /**
     * 设备冲突多踢出连接
     */
    public static final RSIMError DisconnectUserKicked = new RSIMError(31010, "DisconnectUserKicked");

    /**
     * 用户被封禁，连接断开
     */
    public static final RSIMError DisconnectUserBlocked = new RSIMError(31011, "DisconnectUserBlocked");

    /**
     * 当前用户已注销
     */
    public static final RSIMError DisconnectUserLogout = new RSIMError(31012, "DisconnectUserLogout");

    /**
     * 与服务器 Socket 连接失败
     */
    public static final RSIMError SocketConnectionFailed = new RSIMError(31014, "SocketConnectionFailed");

    /**
     * DNS 代理超时
     */
    public static final RSIMError DnsProxyTimeout = new RSIMError(35051, "DnsProxyTimeout");

    /**
     * DNS 代理请求错误
     */
    public static final RSIMError DnsProxyError = new RSIMError(35052, "DnsProxyError");

    /**
     * DNS 代理返回值数据结构错误
     */
    public static final RSIMError DnsProxyDataStructureError = new RSIMError(35053, "DnsProxyDataStructureError");

    /**
     * 关闭 Socket 连接失败
     */
    public static final RSIMError SocketShutdownFailed = new RSIMError(31015, "SocketShutdownFailed");

    /**
     * 连接已取消
     */
    public static final RSIMError ConnectionCancel = new RSIMError(31016, "ConnectionCancel");

    /**
     * 服务器返回 Token 已失效
     */
    public static final RSIMError ConnectTokenExpired = new RSIMError(31020, "ConnectTokenExpired");

    /**
     * 设备标识符错误
     */
    public static final RSIMError ConnectDeviceError = new RSIMError(31021, "ConnectDeviceError");

    /**
     * 服务器主机名错误
     */
    public static final RSIMError ConnectHostnameError = new RSIMError(31022, "ConnectHostnameError");

    /**
     * 设备在其它地方登录
     */
    public static final RSIMError ConnectOtherDeviceLogin = new RSIMError(31023, "ConnectOtherDeviceLogin");

    /**
     * 并发连接错误
     */
    public static final RSIMError ConnectConcurrentLimitError = new RSIMError(31024, "ConnectConcurrentLimitError");

    /**
     * 集群异常
     */
    public static final RSIMError ConnectClusterError = new RSIMError(31025, "ConnectClusterError");

    /**
     * 鉴权失败
     */
    public static final RSIMError ConnectAppAuthFailed = new RSIMError(31026, "ConnectAppAuthFailed");

    /**
     * 一次性 Token 已被使用
     */
    public static final RSIMError ConnectOneTimePasswordUsed = new RSIMError(31027, "ConnectOneTimePasswordUsed");

    /**
     * 平台错误
     */
    public static final RSIMError ConnectPlatformError = new RSIMError(31028, "ConnectPlatformError");

    /**
     * 当前用户已销户删除
     */
    public static final RSIMError ConnectUserDeleteAccount = new RSIMError(31029, "ConnectUserDeleteAccount");

    /**
     * 连接券证过期
     */
    public static final RSIMError ConnectLicenseExpired = new RSIMError(31030, "ConnectLicenseExpired");

    /**
     * 连接应答码不支持
     */
    public static final RSIMError ConnectAckCodeNotSupported = new RSIMError(31045, "ConnectAckCodeNotSupported");

    /**
     * 断开连接应答码不支持
     */
    public static final RSIMError DisconnectAckCodeNotSupported = new RSIMError(31046,
        "DisconnectAckCodeNotSupported");

    /**
     * KV 存储未打开
     */
    public static final RSIMError KvStoreNotOpened = new RSIMError(31510, "KvStoreNotOpened");

    /**
     * KV 存储打开失败
     */
    public static final RSIMError KvStoreOpenFailed = new RSIMError(31511, "KvStoreOpenFailed");

    /**
     * KV 存储读写错误
     */
    public static final RSIMError KvStoreIOError = new RSIMError(31512, "KvStoreIOError");

    /**
     * 存储对象序列化问题
     */
    public static final RSIMError KvStoreSerializationError = new RSIMError(31513, "KvStoreSerializationError");

    /**
     * Json 解析错误
     */
    public static final RSIMError JsonParserFailed = new RSIMError(31610, "JsonParserFailed");

    /**
     * 图片格式错误
     */
    public static final RSIMError ImageFormatError = new RSIMError(31611, "ImageFormatError");

    /**
     * 初始化上传/下载 Token 信息失败
     */
    public static final RSIMError RequestUploadTokenError = new RSIMError(31612, "RequestUploadTokenError");

    /**
     * 获取上传/下载 Token 信息失败
     */
    public static final RSIMError GetUploadTokenError = new RSIMError(31613, "GetUploadTokenError");

    /**
     * 压缩失败
     */
    public static final RSIMError SightMessageCompressError = new RSIMError(31614, "SightMessageCompressError");

    /**
     * 连接被拒绝
     */
    public static final RSIMError ConnectRefused = new RSIMError(32061, "ConnectRefused");

    /**
     * 消息保存失败
     */
    public static final RSIMError MessageSavedError = new RSIMError(33000, "MessageSavedError");

    /**
     * 参数有误
     */
    public static final RSIMError InvalidParameter = new RSIMError(33003, "InvalidParameter");

    /**
     * 连接初始化中或正在断连中
     */
    public static final RSIMError ConnectionInProcess = new RSIMError(33006, "ConnectionInProcess");

    /**
     * 远程历史消息拉取服务不可用
     */
    public static final RSIMError CloudStorageForHistoryMessageDisable = new RSIMError(33007,
        "CloudStorageForHistoryMessageDisable");

    /**
     * 会话标签不存在
     */
    public static final RSIMError TagNotExist = new RSIMError(33100, "TagNotExist");

    /**
     * 会话标签已存在
     */
    public static final RSIMError TagAlreadyExists = new RSIMError(33101, "TagAlreadyExists");

    /**
     * 不允许的会话类型
     */
    public static final RSIMError TagInvalidForConversation = new RSIMError(33102, "TagInvalidForConversation");

    /**
     * 任务被取消
     */
    public static final RSIMError RequestCanceled = new RSIMError(33200, "RequestCanceled");

    /**
     * 上传/下载文件名为空
     */
    public static final RSIMError InvalidArgumentFileNameEmpty = new RSIMError(33201, "InvalidArgumentFileNameEmpty");

    /**
     * 下载请求已存在
     */
    public static final RSIMError DownloadRequestExist = new RSIMError(33202, "DownloadRequestExist");

    /**
     * 请求被暂停
     */
    public static final RSIMError RequestPaused = new RSIMError(33204, "RequestPaused");

    /**
     * 不允许拉取会话
     */
    public static final RSIMError NotAllowPullConversation = new RSIMError(33301, "NotAllowPullConversation");

    /**
     * 已触发过 SDK 拉取会话
     */
    public static final RSIMError SdkPullConversation = new RSIMError(33302, "SdkPullConversation");

    /**
     * 该会话类型不支持会话阅后即焚
     */
    public static final RSIMError ConversationNotSupportExpireMessage = new RSIMError(33303,
        "ConversationNotSupportExpireMessage");

    /**
     * 错误的扩展参数
     */
    public static final RSIMError ConversationAttributeLengthInvalid = new RSIMError(33304,
        "ConversationAttributeLengthInvalid");

    /**
     * 扩展参数的键值不支持
     */
    public static final RSIMError ConversationAttributeKeyValueInvalid = new RSIMError(33305,
        "ConversationAttributeKeyValueInvalid");

    /**
     * 下载任务不存在
     */
    public static final RSIMError DownloadTaskNotExist = new RSIMError(33205, "DownloadTaskNotExist");

    /**
     * 上传任务不存在
     */
    public static final RSIMError UploadTaskNotExist = new RSIMError(33206, "UploadTaskNotExist");

    /**
     * 媒体上传异常
     */
    public static final RSIMError MediaMessageHandlerError = new RSIMError(33207, "MediaMessageHandlerError");

    /**
     * 该消息未发送成功，暂时不允许被修改
     */
    public static final RSIMError ModifyMessageNotSent = new RSIMError(33401, "ModifyMessageNotSent");

    /**
     * 修改消息超时
     */
    public static final RSIMError ModifyMessageTimeout = new RSIMError(33402, "ModifyMessageTimeout");

    /**
     * messageUid对应的消息不存在
     */
    public static final RSIMError QuoteMessageNotFound = new RSIMError(33403, "QuoteMessageNotFound");

    /**
     * 消息reactionId格式错误
     */
    public static final RSIMError ReactionIdInvalid = new RSIMError(33405, "ReactionIdInvalid");

    /**
     * 会话未读数过滤条件无效
     */
    public static final RSIMError ConversationUnreadCountFilterInvalid = new RSIMError(33406,
        "ConversationUnreadCountFilterInvalid");

    /**
     * 与服务器已建立连接
     */
    public static final RSIMError ConnectionExists = new RSIMError(34001, "ConnectionExists");

    /**
     * 视频长度超过限制
     */
    public static final RSIMError SightMsgDurationLimit = new RSIMError(34002, "SightMsgDurationLimit");

    /**
     * GIF 文件大小超过限制
     */
    public static final RSIMError GifMessageSizeOutOfLimit = new RSIMError(34003, "GifMessageSizeOutOfLimit");

    /**
     * 环境错误
     */
    public static final RSIMError EnvironmentError = new RSIMError(34005, "EnvironmentError");

    /**
     * 连接超时
     */
    public static final RSIMError ConnectionTimeout = new RSIMError(34006, "ConnectionTimeout");

    /**
     * 不支持扩展
     */
    public static final RSIMError MessageCantExpand = new RSIMError(34008, "MessageCantExpand");

    /**
     * 扩展消息大小超过限制
     */
    public static final RSIMError MessageExpansionSizeLimitExceed = new RSIMError(34010,
        "MessageExpansionSizeLimitExceed");

    /**
     * 媒体文件上传失败
     */
    public static final RSIMError UploadMediaFailed = new RSIMError(34011, "UploadMediaFailed");

    /**
     * 当前会话类型不支持设置会话标签
     */
    public static final RSIMError ConversationTagInvalidConversationType = new RSIMError(34012,
        "ConversationTagInvalidConversationType");

    /**
     * 标签会话个数/未读会话汇聚入口个数达到上限
     */
    public static final RSIMError ConversationTagLimitExceed = new RSIMError(34013, "ConversationTagLimitExceed");

    /**
     * 当前会话读回执版本不支持
     */
    public static final RSIMError ReadReceiptVersionNotSupport = new RSIMError(34014, "ReadReceiptVersionNotSupport");

    /**
     * 当前帐号设置不可用
     */
    public static final RSIMError UserSettingUnavailable = new RSIMError(34016, "UserSettingUnavailable");

    /**
     * 消息为空
     */
    public static final RSIMError MessageNullError = new RSIMError(34017, "MessageNullError");

    /**
     * 消息未注册类型
     */
    public static final RSIMError MessageNotRegistered = new RSIMError(34021, "MessageNotRegistered");

    /**
     * 不支持超级群会话
     */
    public static final RSIMError InvalidArgumentUltraGroupNotSupport = new RSIMError(34022,
        "InvalidArgumentUltraGroupNotSupport");

    /**
     * 消息扩展中指定的会话类型异常
     */
    public static final RSIMError MessageExpandConversationTypeNotMatch = new RSIMError(34025,
        "MessageExpandConversationTypeNotMatch");

    /**
     * HTTP 请求失败
     */
    public static final RSIMError HttpReqFailed = new RSIMError(34026, "HttpReqFailed");

    /**
     * HTTP 请求超时
     */
    public static final RSIMError HttpReqTimeout = new RSIMError(34027, "HttpReqTimeout");

    /**
     * AppKey 无效
     */
    public static final RSIMError InvalidArgumentAppKey = new RSIMError(34105, "InvalidArgumentAppKey");

    /**
     * 非法时间戳
     */
    public static final RSIMError InvalidArgumentTimestamp = new RSIMError(34202, "InvalidArgumentTimestamp");

    /**
     * 无效参数：修改消息的 messageUid
     */
    public static final RSIMError InvalidArgumentModifyMessageUid = new RSIMError(34203,
        "InvalidArgumentModifyMessageUid");

    /**
     * 非法消息ID
     */
    public static final RSIMError InvalidArgumentMessageId = new RSIMError(34204, "InvalidArgumentMessageId");

    /**
     * 非法 MessageContent
     */
    public static final RSIMError InvalidArgumentMessageContent = new RSIMError(34205,
        "InvalidArgumentMessageContent");

    /**
     * 消息vector不应为空
     */
    public static final RSIMError InvalidArgumentMessageVec = new RSIMError(34206, "InvalidArgumentMessageVec");

    /**
     * 会话类型非法
     */
    public static final RSIMError InvalidArgumentConversationType = new RSIMError(34209,
        "InvalidArgumentConversationType");

    /**
     * 目标id存在非法字符
     */
    public static final RSIMError InvalidArgumentTargetId = new RSIMError(34210, "InvalidArgumentTargetId");

    /**
     * channelId存在非法字符
     */
    public static final RSIMError InvalidArgumentChannelId = new RSIMError(34211, "InvalidArgumentChannelId");

    /**
     * 会话标签 tagId 不合法
     */
    public static final RSIMError InvalidParameterTagId = new RSIMError(34212, "InvalidParameterTagId");

    /**
     * 会话标签 name 不合法
     */
    public static final RSIMError InvalidParameterTagName = new RSIMError(34213, "InvalidParameterTagName");

    /**
     * userId不合法
     */
    public static final RSIMError InvalidParameterUserId = new RSIMError(34214, "InvalidParameterUserId");

    /**
     * UserId数组为空或未全部填充
     */
    public static final RSIMError InvalidParameterUserList = new RSIMError(34215, "InvalidParameterUserList");

    /**
     * 消息扩展必须是key-value格式
     */
    public static final RSIMError InvalidParameterMessageExpansion = new RSIMError(34220,
        "InvalidParameterMessageExpansion");

    /**
     * 超级群扩展key不合法
     */
    public static final RSIMError InvalidParameterUltraGroupMessageExpansionKeyArray = new RSIMError(34221,
        "InvalidParameterUltraGroupMessageExpansionKeyArray");

    /**
     * 非法 VoIP token
     */
    public static final RSIMError InvalidParameterVoipToken = new RSIMError(34222, "InvalidParameterVoipToken");

    /**
     * 非法媒体消息内容
     */
    public static final RSIMError InvalidArgumentContentNotMedia = new RSIMError(34223,
        "InvalidArgumentContentNotMedia");

    /**
     * 非法期望的时间字符串
     */
    public static final RSIMError InvalidArgumentTimeString = new RSIMError(34224, "InvalidArgumentTimeString");

    /**
     * 非法的枚举范围
     */
    public static final RSIMError InvalidEnumOutOfRange = new RSIMError(34225, "InvalidEnumOutOfRange");

    /**
     * 非法推送免打扰等级
     */
    public static final RSIMError InvalidArgumentPushNotificationMuteLevel = new RSIMError(34228,
        "InvalidArgumentPushNotificationMuteLevel");

    /**
     * 非法消息ID列表
     */
    public static final RSIMError InvalidArgumentMessageIdVec = new RSIMError(34229, "InvalidArgumentMessageIdVec");

    /**
     * 非法接收状态
     */
    public static final RSIMError InvalidParameterReceivedStatus = new RSIMError(34230, "InvalidParameterReceivedStatus");

    /**
     * 非法的数量
     */
    public static final RSIMError InvalidArgumentCount = new RSIMError(34232, "InvalidArgumentCount");

    /**
     * 媒体路径不存在
     */
    public static final RSIMError InvalidArgumentMediaLocalPath = new RSIMError(34234,
        "InvalidArgumentMediaLocalPath");

    /**
     * 非法的拉取媒体路径
     */
    public static final RSIMError InvalidArgumentMediaUrl = new RSIMError(34235, "InvalidArgumentMediaUrl");

    /**
     * 非法UniqueId
     */
    public static final RSIMError InvalidParameterUniqueId = new RSIMError(34236, "InvalidParameterUniqueId");

    /**
     * 无效参数：消息MessageContent为空
     */
    public static final RSIMError InvalidArgumentMessage = new RSIMError(34243, "InvalidArgumentMessage");

    /**
     * 非法发送状态
     */
    public static final RSIMError InvalidArgumentSentStatus = new RSIMError(34244, "InvalidArgumentSentStatus");

    /**
     * 文件大小错误
     */
    public static final RSIMError FileSizeError = new RSIMError(34253, "FileSizeError");


    /**
     * 聊天室 KV 存储的 Put 非法 key 参数，这个 key 错误
     */
    public static final RSIMError ChatroomKvInvalidKey = new RSIMError(34260, "ChatroomKvInvalidKey");

    /**
     * 聊天室 KV 存储的 Put 非法 key 参数，该 Bundle 中的 keyVector 包含非法键
     */
    public static final RSIMError ChatroomKvInvalidKeyVec = new RSIMError(34261, "ChatroomKvInvalidKeyVec");

    /**
     * 聊天室 KV 存储的 Put 非法 value 参数，这个 value 错误
     */
    public static final RSIMError ChatroomKvInvalidValue = new RSIMError(34262, "ChatroomKvInvalidValue");

    /**
     * 聊天室 KV 存储的 Put 非法 entryVector 参数，例如该集合中键值对的 key 存在前后空格，或 key 或 value 非 String
     */
    public static final RSIMError ChatroomKvInvalidKeyValueVec = new RSIMError(34263, "ChatroomKvInvalidKeyValueVec");

    /**
     * MessageDirection 为空
     */
    public static final RSIMError InvalidArgumentMessageDirectionEmpty = new RSIMError(34267,
        "InvalidArgumentMessageDirectionEmpty");

    /**
     * 无效参数：消息 objectName 参数
     */
    public static final RSIMError InvalidArgumentObjectName = new RSIMError(34271, "InvalidArgumentObjectName");

    /**
     * 非法消息搜索关键词
     */
    public static final RSIMError InvalidSearchMessageKeyword = new RSIMError(34274, "InvalidSearchMessageKeyword");

    /**
     * 非法搜索消息的objectName列表
     */
    public static final RSIMError InvalidSearchMessageObjectNameList = new RSIMError(34275,
        "InvalidSearchMessageObjectNameList");

    /**
     * 非法偏移量
     */
    public static final RSIMError InvalidSearchMessageOffset = new RSIMError(34276, "InvalidSearchMessageOffset");

    /**
     * 非法startTime
     */
    public static final RSIMError InvalidParameterStartTime = new RSIMError(34277, "InvalidParameterStartTime");

    /**
     * 非法获取消息数量限制
     */
    public static final RSIMError InvalidArgumentLimit = new RSIMError(34279, "InvalidArgumentLimit");

    /**
     * MessageDirection非法
     */
    public static final RSIMError InvalidArgumentMessageDirection = new RSIMError(34280,
        "InvalidArgumentMessageDirection");

    /**
     * 非法目标ID列表
     */
    public static final RSIMError InvalidParameterTargetIdList = new RSIMError(34282, "InvalidParameterTargetIdList");

    /**
     * 非法分钟数
     */
    public static final RSIMError InvalidArgumentSpanMinutes = new RSIMError(34283, "InvalidArgumentSpanMinutes");

    /**
     * 非法的ConversationType数组
     */
    public static final RSIMError InvalidArgumentConversationTypeVec = new RSIMError(34284,
        "InvalidArgumentConversationTypeVec");

    /**
     * 非法的地址
     */
    public static final RSIMError InvalidArgumentNaviUrl = new RSIMError(34286, "InvalidArgumentNaviUrl");

    /**
     * 非法会话 identifier vector 列表
     */
    public static final RSIMError InvalidArgumentConversationIdentifierVec = new RSIMError(34287,
        "InvalidArgumentConversationIdentifierVec");

    /**
     * 当前会话类型不支持定向消息功能
     */
    public static final RSIMError DirectionalMessageNotSupport = new RSIMError(34296, "DirectionalMessageNotSupport");

    /**
     * 阅后即焚消息相关错误
     */
    public static final RSIMError MessageDestructing = new RSIMError(34297, "MessageDestructing");

    /**
     * 数据库未打开
     */
    public static final RSIMError DatabaseNotOpened = new RSIMError(34301, "DatabaseNotOpened");

    /**
     * 数据库打开失败
     */
    public static final RSIMError DatabaseOpenFailed = new RSIMError(34302, "DatabaseOpenFailed");

    /**
     * 数据库操作失败
     */
    public static final RSIMError DatabaseIOError = new RSIMError(34303, "DatabaseIOError");

    /**
     * 数据库目标表或字段未找到
     */
    public static final RSIMError DatabaseTargetNotFound = new RSIMError(34304, "DatabaseTargetNotFound");

    /**
     * 网络数据包解析失败
     */
    public static final RSIMError NetDataParserFailed = new RSIMError(34305, "NetDataParserFailed");

    /**
     * 非法订阅类型
     */
    public static final RSIMError InvalidParameterSubscribeType = new RSIMError(34306, "InvalidParameterSubscribeType");

    /**
     * 非法的有效时间
     */
    public static final RSIMError InvalidParameterSubscribeExpiry = new RSIMError(34307, "InvalidParameterSubscribeExpiry");

    /**
     * 订阅发布者ID列表有误
     */
    public static final RSIMError InvalidParameterSubscribePublisherUserIds = new RSIMError(34308,
        "InvalidParameterSubscribePublisherUserIds");

    /**
     * 非法的分页参数
     */
    public static final RSIMError InvalidParameterSubscribePageSize = new RSIMError(34309,
        "InvalidParameterSubscribePageSize");

    /**
     * 当前用户名片信息参数错误
     */
    public static final RSIMError InvalidParameterUserProfile = new RSIMError(34312, "InvalidParameterUserProfile");

    /**
     * 非法的名片信息可见性参数
     */
    public static final RSIMError InvalidParameterUserProfileVisibility = new RSIMError(34313,
        "InvalidParameterUserProfileVisibility");

    /**
     * 用户自定义的动态属性参数异常
     */
    public static final RSIMError InvalidArgumentUserExtra = new RSIMError(34314, "InvalidArgumentUserExtra");

    /**
     * 数据库线程异常
     */
    public static final RSIMError DatabaseThreadError = new RSIMError(34316, "DatabaseThreadError");


    /**
     * 群组信息参数错误
     */
    public static final RSIMError InvalidArgumentGroupInfo = new RSIMError(34318, "InvalidArgumentGroupInfo");

    /**
     * 群组ID参数错误
     */
    public static final RSIMError InvalidArgumentGroupId = new RSIMError(34319, "InvalidArgumentGroupId");

    /**
     * 群组名称参数错误
     */
    public static final RSIMError InvalidArgumentGroupName = new RSIMError(34320, "InvalidArgumentGroupName");

    /**
     * 操作群组ID列表没有提供
     */
    public static final RSIMError InvalidArgumentGroupIdList = new RSIMError(34321, "InvalidArgumentGroupIdList");

    /**
     * 不支持当前群成员角色字段
     */
    public static final RSIMError InvalidArgumentGroupMemberRole = new RSIMError(34322, "InvalidArgumentGroupMemberRole");

    /**
     * 未定义的群组申请状态
     */
    public static final RSIMError InvalidArgumentGroupRequestStatus = new RSIMError(34323, "InvalidArgumentGroupRequestStatus");

    /**
     * 未定义的群组申请方向
     */
    public static final RSIMError InvalidArgumentGroupRequestDirection = new RSIMError(34324,
        "InvalidArgumentGroupRequestDirection");

    /**
     * 群名片昵称参数错误
     */
    public static final RSIMError InvalidArgumentNickname = new RSIMError(34325, "InvalidArgumentNickname");

    /**
     * 申请描述错误
     */
    public static final RSIMError InvalidArgumentReason = new RSIMError(34326, "InvalidArgumentReason");

    /**
     * 备注参数错误
     */
    public static final RSIMError InvalidArgumentRemark = new RSIMError(34327, "InvalidArgumentRemark");


    /**
     * 分页 token 参数错误
     */
    public static final RSIMError InvalidArgumentPageToken = new RSIMError(34328, "InvalidArgumentPageToken");


    /**
     * 数据同步中
     */
    public static final RSIMError DataIsSyncing = new RSIMError(34329, "DataIsSyncing");


    /**
     * 非法的方向类型
     */
    public static final RSIMError InvalidArgumentFriendDirectionType = new RSIMError(34331,
        "InvalidArgumentFriendDirectionType");


    /**
     * 非法的好友申请类型
     */
    public static final RSIMError InvalidArgumentFriendApplicationType = new RSIMError(34332,
        "InvalidArgumentFriendApplicationType");

    /**
     * 未定义的好友申请状态
     */
    public static final RSIMError InvalidArgumentFriendApplicationStatus = new RSIMError(34333,
        "InvalidArgumentFriendApplicationStatus");


    /**
     * 不支持当前加好友权限字段
     */
    public static final RSIMError InvalidArgumentFriendAddPermission = new RSIMError(34334,
        "InvalidArgumentFriendAddPermission");


    /**
     * 好友附加参数错误
     */
    public static final RSIMError InvalidArgumentFriendExtraFields = new RSIMError(34335,
        "InvalidArgumentFriendExtraFields");

    /**
     * 实时会话功能不可用
     */
    public static final RSIMError RealtimeConversationUnavailable = new RSIMError(34336,
        "RealtimeConversationUnavailable");


    /**
     * 服务器数据错误
     */
    public static final RSIMError ServerDataError = new RSIMError(34344, "ServerDataError");

    /**
     * 数据库磁盘满
     */
    public static final RSIMError DatabaseDiskFull = new RSIMError(34439, "DatabaseDiskFull");

    /**
     * 发现 engine 被回收
     */
    public static final RSIMError EngineDropped = new RSIMError(34400, "EngineDropped");

    /**
     * engine Sync不支持的参数
     */
    public static final RSIMError InvalidArgumentEngineSync = new RSIMError(34401, "InvalidArgumentEngineSync");

    /**
     * engine Builder非法参数
     */
    public static final RSIMError InvalidArgumentEngineBuilder = new RSIMError(34402, "InvalidArgumentEngineBuilder");

    /**
     * DeviceId 为空
     */
    public static final RSIMError InvalidArgumentDeviceId = new RSIMError(34403, "InvalidArgumentDeviceId");

    /**
     * PackageName 为空
     */
    public static final RSIMError InvalidArgumentPackageName = new RSIMError(34404, "InvalidArgumentPackageName");

    /**
     * SdkVersion 为空
     */
    public static final RSIMError InvalidArgumentSdkVersion = new RSIMError(34405, "InvalidArgumentSdkVersion");

    /**
     * 文件存储路径为空
     */
    public static final RSIMError InvalidArgumentFileStoragePath = new RSIMError(34406,
        "InvalidArgumentFileStoragePath");

    /**
     * Token 为空
     */
    public static final RSIMError InvalidArgumentToken = new RSIMError(34407, "InvalidArgumentToken");

    /**
     * 非法的消息类型
     */
    public static final RSIMError InvalidArgumentMessageType = new RSIMError(34409, "InvalidArgumentMessageType");

    /**
     * 当前消息MessageContent不是媒体消息
     */
    public static final RSIMError InvalidArgumentNotMediaMessage = new RSIMError(34410,
        "InvalidArgumentNotMediaMessage");

    /**
     * 非法的用户ID(空字符串)
     */
    public static final RSIMError InvalidArgumentUserIdEmpty = new RSIMError(34411, "InvalidArgumentUserIdEmpty");

    /**
     * 语音消息时长不合法
     */
    public static final RSIMError InvalidArgumentAudioDuration = new RSIMError(34413, "InvalidArgumentAudioDuration");

    /**
     * 日志参数错误
     */
    public static final RSIMError InvalidArgumentLogInfo = new RSIMError(34414, "InvalidArgumentLogInfo");

    /**
     * 构建参数为空
     */
    public static final RSIMError InvalidArgumentEngineBuilderParam = new RSIMError(34415, "InvalidArgumentEngineBuilderParam");

    /**
     * Code 34416, the first of a block running to 34434 without a gap. fromValue(34416) returns
     * this same object, so an identity check against it holds for decoded values.
     */
    public static final RSIMError InvalidArgumentDeviceModel = new RSIMError(34416, "InvalidArgumentDeviceModel");

    /**
     * Code 34417. Like the other constants, its message is identical to the field name, so
     * getMessage() yields "InvalidArgumentDeviceManufacturer" rather than readable prose.
     */
    public static final RSIMError InvalidArgumentDeviceManufacturer = new RSIMError(34417, "InvalidArgumentDeviceManufacturer");

    /**
     * Code 34418. getCode() returns 34418, and isSuccess() is false because only code 0 counts as
     * success.
     */
    public static final RSIMError InvalidArgumentPushTokenVec = new RSIMError(34418, "InvalidArgumentPushTokenVec");

    /**
     * Code 34419. Case 34419 in fromValue is the only path that maps this number back to this
     * instance, so the case and the field must be changed together.
     */
    public static final RSIMError InvalidArgumentPushType = new RSIMError(34419, "InvalidArgumentPushType");

    /**
     * Code 34420. new RSIMError(34420, "InvalidArgumentPushToken") built through the public
     * constructor has the same code but is a different object, so == against this constant fails
     * for it.
     */
    public static final RSIMError InvalidArgumentPushToken = new RSIMError(34420, "InvalidArgumentPushToken");

    /**
     * Code 34421. Its message is the field name verbatim, "InvalidArgumentSenderId".
     */
    public static final RSIMError InvalidArgumentSenderId = new RSIMError(34421, "InvalidArgumentSenderId");

    /**
     * Code 34422. If this field were renumbered without updating case 34422, fromValue(34422)
     * would fall to default and return a fresh "Unknown(34422)" object.
     */
    public static final RSIMError InvalidArgumentPushNotificationMuteLevelVec = new RSIMError(34422, "InvalidArgumentPushNotificationMuteLevelVec");

    /**
     * Code 34423, decoded by case 34423. It is the shared singleton for that number.
     */
    public static final RSIMError InvalidArgumentConnectionStatus = new RSIMError(34423, "InvalidArgumentConnectionStatus");

    /**
     * Code 34424. isSuccess() compares 34424 with 0 and returns false.
     */
    public static final RSIMError InvalidArgumentVersion = new RSIMError(34424, "InvalidArgumentVersion");

    /**
     * Code 34425, next in the unbroken 344xx block, which is mapped one-to-one in the switch.
     */
    public static final RSIMError InvalidArgumentOsVersion = new RSIMError(34425, "InvalidArgumentOsVersion");

    /**
     * Code 34426. Its message is "InvalidArgumentAppVersion", exactly the field name.
     */
    public static final RSIMError InvalidArgumentAppVersion = new RSIMError(34426, "InvalidArgumentAppVersion");

    /**
     * Code 34427, returned by fromValue(34427) as this same instance.
     */
    public static final RSIMError InvalidArgumentStatisticUrl = new RSIMError(34427, "InvalidArgumentStatisticUrl");

    /**
     * Code 34428. getCode() returns 34428, which makes it usable as a key when the int is needed
     * again.
     */
    public static final RSIMError InvalidArgumentDraft = new RSIMError(34428, "InvalidArgumentDraft");

    /**
     * Code 34429. Its message matches the field name, "InvalidArgumentKeyword".
     */
    public static final RSIMError InvalidArgumentKeyword = new RSIMError(34429, "InvalidArgumentKeyword");

    /**
     * Code 34430. Both fields are final, so this shared instance never changes after class
     * initialization.
     */
    public static final RSIMError InvalidArgumentOffset = new RSIMError(34430, "InvalidArgumentOffset");

    /**
     * Code 34431, decoded by case 34431 to this object.
     */
    public static final RSIMError InvalidArgumentObjectNameVec = new RSIMError(34431, "InvalidArgumentObjectNameVec");

    /**
     * Code 34432. isSuccess() is false because 34432 differs from Success's 0.
     */
    public static final RSIMError InvalidArgumentTimeInterval = new RSIMError(34432, "InvalidArgumentTimeInterval");

    /**
     * Code 34433, one below the end of the block.
     */
    public static final RSIMError InvalidArgumentTimeoutSeconds = new RSIMError(34433, "InvalidArgumentTimeoutSeconds");

    /**
     * Code 34434 closes the block that started at 34416. 34435 and 34436 have no constant, so
     * fromValue(34435) returns a new object with code 34435 and message "Unknown(34435)".
     */
    public static final RSIMError InvalidArgumentDestructDuration = new RSIMError(34434, "InvalidArgumentDestructDuration");

    /**
     * Code 34437 resumes after that gap. The run continues to 34442, with 34439 taken by
     * DatabaseDiskFull, which is declared earlier among the database codes.
     */
    public static final RSIMError InvalidArgumentOutUserId = new RSIMError(34437, "InvalidArgumentOutUserId");

    /**
     * Code 34438, which sits just below the 34439 slot held by DatabaseDiskFull.
     */
    public static final RSIMError InvalidArgumentExtra = new RSIMError(34438, "InvalidArgumentExtra");

    /**
     * Code 34440, the first value after DatabaseDiskFull's 34439 in numeric order.
     */
    public static final RSIMError InvalidArgumentUniqueId = new RSIMError(34440, "InvalidArgumentUniqueId");

    /**
     * Code 34441. Its message is "InvalidArgumentOutUniqueId", identical to the field name.
     */
    public static final RSIMError InvalidArgumentOutUniqueId = new RSIMError(34441, "InvalidArgumentOutUniqueId");

    /**
     * Code 34442, the highest 344xx code. The next declared value jumps to 35024, so everything
     * from 34443 to 35023 decodes to a fresh "Unknown(n)" instance.
     */
    public static final RSIMError InvalidArgumentOutCloudType = new RSIMError(34442, "InvalidArgumentOutCloudType");

    /**
     * Code 35024. fromValue(35024) returns this shared instance.
     */
    public static final RSIMError MessageContentNotSupport = new RSIMError(35024, "MessageContentNotSupport");

    /**
     * Code 35025. 35026 through 35050 have no constant. The next codes, 35051 to 35053, are
     * DnsProxy constants declared among the connection codes.
     */
    public static final RSIMError InvalidSearchMessageOrder = new RSIMError(35025, "InvalidSearchMessageOrder");

    /**
     * Code 35056. 35054 and 35055 are unmapped, so fromValue(35055) yields "Unknown(35055)".
     */
    public static final RSIMError SendReadReceiptConfError = new RSIMError(35056, "SendReadReceiptConfError");

    /**
     * Code 35057. The message repeats the field's spelling exactly, so any string comparison
     * against getMessage() must use "SpeechToTextDiable" as written.
     */
    public static final RSIMError SpeechToTextDiable = new RSIMError(35057, "SpeechToTextDiable");

    /**
     * Code 35058, mapped by case 35058 to this object.
     */
    public static final RSIMError SpeechToTextInProgress = new RSIMError(35058, "SpeechToTextInProgress");

    /**
     * Code 35059. 35060 has no constant and decodes to "Unknown(35060)".
     */
    public static final RSIMError SpeechToTextMessageContentUnsupported = new RSIMError(35059, "SpeechToTextMessageContentUnsupported");

    /**
     * Code 35061, the start of a run to 35065 with no gap.
     */
    public static final RSIMError InvalidArgumentTranslateParamsList = new RSIMError(35061, "InvalidArgumentTranslateParamsList");

    /**
     * Code 35062. Its message is "InvalidArgumentTranslateStrategy".
     */
    public static final RSIMError InvalidArgumentTranslateStrategy = new RSIMError(35062, "InvalidArgumentTranslateStrategy");

    /**
     * Code 35063. isSuccess() is false because 35063 differs from 0.
     */
    public static final RSIMError TranslateLanguageSame = new RSIMError(35063, "TranslateLanguageSame");

    /**
     * Code 35064, decoded by case 35064.
     */
    public static final RSIMError InvalidArgumentTranslateMode = new RSIMError(35064, "InvalidArgumentTranslateMode");

    /**
     * Code 35065 ends that run. 35066 to 35069 are unmapped.
     */
    public static final RSIMError InvalidArgumentTranslateText = new RSIMError(35065, "InvalidArgumentTranslateText");

    /**
     * Code 35070, the start of a three-code run ending at 35072.
     */
    public static final RSIMError InvalidArgumentPlatformList = new RSIMError(35070, "InvalidArgumentPlatformList");

    /**
     * Code 35071. Its message equals the field name, "InvalidArgumentDeviceIdList".
     */
    public static final RSIMError InvalidArgumentDeviceIdList = new RSIMError(35071, "InvalidArgumentDeviceIdList");

    /**
     * Code 35072. fromValue(35072) returns this singleton.
     */
    public static final RSIMError RemoveCurrentDeviceNotSupport = new RSIMError(35072, "RemoveCurrentDeviceNotSupport");


    /**
     * Code 35080 stands alone. 35073 to 35079 and 35081 upward to 36000 all decode to new
     * "Unknown(n)" objects.
     */
    public static final RSIMError TypingStatusDisabled = new RSIMError(35080, "TypingStatusDisabled");



    /**
     * Code 36001. 36002 to 36004 have no constant, so fromValue(36003) returns code 36003 with
     * message "Unknown(36003)".
     */
    public static final RSIMError InvalidArgumentChatroomId = new RSIMError(36001, "InvalidArgumentChatroomId");

    /**
     * Code 36005, the start of a run of three ending at 36007. The field name is used as the
     * message unchanged.
     */
    public static final RSIMError InvalidArgumentRtcMethodName = new RSIMError(36005, "InvalidArgumentRtcMethodName");

    /**
     * Code 36006, mapped one-to-one by case 36006.
     */
    public static final RSIMError InvalidArgumentRtcKey = new RSIMError(36006, "InvalidArgumentRtcKey");

    /**
     * Code 36007. The next declared code is 39001, leaving 36008 to 39000 unmapped.
     */
    public static final RSIMError InvalidArgumentRtcValue = new RSIMError(36007, "InvalidArgumentRtcValue");

    /**
     * Code 39001, the start of a run to 39007 with no gap. fromValue over that range returns one
     * of these seven shared constants.
     */
    public static final RSIMError StreamMessageDisable = new RSIMError(39001, "StreamMessageDisable");

    /**
     * Code 39002. isSuccess() is false because 39002 differs from 0.
     */
    public static final RSIMError StreamMessageRequestCountExceeded = new RSIMError(39002, "StreamMessageRequestCountExceeded");

    /**
     * Code 39003. Its message is "StreamMessageExtensionKeyError".
     */
    public static final RSIMError StreamMessageExtensionKeyError = new RSIMError(39003, "StreamMessageExtensionKeyError");

    /**
     * Code 39004, decoded by case 39004 to this object.
     */
    public static final RSIMError StreamMessageRequestReset = new RSIMError(39004, "StreamMessageRequestReset");

    /**
     * Code 39005. getCode() returns 39005.
     */
    public static final RSIMError StreamMessageRequestFail = new RSIMError(39005, "StreamMessageRequestFail");

    /**
     * Code 39006. Both fields are final, so this instance can be shared by every caller that
     * decodes 39006.
     */
    public static final RSIMError StreamMessageRequestInProgress = new RSIMError(39006, "StreamMessageRequestInProgress");

    /**
     * Code 39007 ends the 39xxx run, so fromValue(39008) returns "Unknown(39008)".
     */
    public static final RSIMError StreamMessageSynced = new RSIMError(39007, "StreamMessageSynced");

    /**
     * Code 40001, the start of a run that reaches 40012 without gaps.
     */
    public static final RSIMError CallNotInRoom = new RSIMError(40001, "CallNotInRoom");

    /**
     * Code 40002. Its message is "CallInternalError", the field name verbatim.
     */
    public static final RSIMError CallInternalError = new RSIMError(40002, "CallInternalError");

    /**
     * Code 40003, returned as this shared instance by fromValue(40003).
     */
    public static final RSIMError CallHasNoRoom = new RSIMError(40003, "CallHasNoRoom");

    /**
     * Code 40004. isSuccess() compares 40004 with 0 and returns false.
     */
    public static final RSIMError CallInvalidUserId = new RSIMError(40004, "CallInvalidUserId");

    /**
     * Code 40005, decoded by case 40005.
     */
    public static final RSIMError CallLimitError = new RSIMError(40005, "CallLimitError");

    /**
     * Code 40006. Its message equals the field name.
     */
    public static final RSIMError CallParamError = new RSIMError(40006, "CallParamError");

    /**
     * Code 40007, mapped one-to-one in the switch.
     */
    public static final RSIMError CallTokenError = new RSIMError(40007, "CallTokenError");

    /**
     * Code 40008. getCode() returns 40008.
     */
    public static final RSIMError CallDbError = new RSIMError(40008, "CallDbError");

    /**
     * Code 40009, decoded to this object.
     */
    public static final RSIMError CallJsonError = new RSIMError(40009, "CallJsonError");

    /**
     * Code 40010. Its message is "CallNotOpen".
     */
    public static final RSIMError CallNotOpen = new RSIMError(40010, "CallNotOpen");

    /**
     * Code 40011, the second-to-last code of the 40001 run.
     */
    public static final RSIMError CallRoomTypeError = new RSIMError(40011, "CallRoomTypeError");

    /**
     * Code 40012 ends the run. 40013 and 40014 have no constant, so fromValue(40013) yields
     * "Unknown(40013)".
     */
    public static final RSIMError CallNoAuthUser = new RSIMError(40012, "CallNoAuthUser");

    /**
     * Code 40015, the start of a run to 40018.
     */
    public static final RSIMError CallHasNoConfigMcuAddress = new RSIMError(40015, "CallHasNoConfigMcuAddress");

    /**
     * Code 40016, decoded by case 40016.
     */
    public static final RSIMError CallNotAllowVideoBroadcast = new RSIMError(40016, "CallNotAllowVideoBroadcast");

    /**
     * Code 40017. Its message is "CallNotAllowAudioBroadcast".
     */
    public static final RSIMError CallNotAllowAudioBroadcast = new RSIMError(40017, "CallNotAllowAudioBroadcast");

    /**
     * Code 40018. 40019 and 40020 are skipped, so each decodes to a fresh unknown instance.
     */
    public static final RSIMError CallGetTokenError = new RSIMError(40018, "CallGetTokenError");

    /**
     * Code 40021, the start of a run to 40034 with no gap.
     */
    public static final RSIMError CallUserIsBlocked = new RSIMError(40021, "CallUserIsBlocked");

    /**
     * Code 40022, returned as the shared instance.
     */
    public static final RSIMError CallInviteRoomNotExist = new RSIMError(40022, "CallInviteRoomNotExist");

    /**
     * Code 40023. isSuccess() is false.
     */
    public static final RSIMError CallInviteUserNotInRoom = new RSIMError(40023, "CallInviteUserNotInRoom");

    /**
     * Code 40024, mapped by case 40024.
     */
    public static final RSIMError CallInviteInProgress = new RSIMError(40024, "CallInviteInProgress");

    /**
     * Code 40025. Its message equals the field name.
     */
    public static final RSIMError CallCancelInviteNotProgress = new RSIMError(40025, "CallCancelInviteNotProgress");

    /**
     * Code 40026, decoded to this object.
     */
    public static final RSIMError CallAnswerInviteNotProgress = new RSIMError(40026, "CallAnswerInviteNotProgress");

    /**
     * Code 40027. getCode() returns 40027.
     */
    public static final RSIMError CallAnswerInviteTimeout = new RSIMError(40027, "CallAnswerInviteTimeout");

    /**
     * Code 40028, one-to-one in the switch.
     */
    public static final RSIMError CallPingNotProgress = new RSIMError(40028, "CallPingNotProgress");

    /**
     * Code 40029. Its message is "CallRoomAlreadyExist".
     */
    public static final RSIMError CallRoomAlreadyExist = new RSIMError(40029, "CallRoomAlreadyExist");

    /**
     * Code 40030, decoded by case 40030.
     */
    public static final RSIMError CallRoomTypeNotSupport = new RSIMError(40030, "CallRoomTypeNotSupport");

    /**
     * Code 40031, the shared instance for that number.
     */
    public static final RSIMError CallIdentityChangeTypeError = new RSIMError(40031, "CallIdentityChangeTypeError");

    /**
     * Code 40032. isSuccess() is false because 40032 differs from 0.
     */
    public static final RSIMError CallAlreadyJoinRoom = new RSIMError(40032, "CallAlreadyJoinRoom");

    /**
     * Code 40033, mapped by case 40033.
     */
    public static final RSIMError CallNotAllowCrossApp = new RSIMError(40033, "CallNotAllowCrossApp");

    /**
     * Code 40034 ends the run. 40035 through 40129 are unmapped.
     */
    public static final RSIMError CallUserNotAllowedForRtc = new RSIMError(40034, "CallUserNotAllowedForRtc");

    /**
     * Code 40130. fromValue(40100), for example, falls to default and returns "Unknown(40100)".
     */
    public static final RSIMError CallConcurrentLimitError = new RSIMError(40130, "CallConcurrentLimitError");

    /**
     * Code 40131, the last 40xxx code.
     */
    public static final RSIMError CallExpiredError = new RSIMError(40131, "CallExpiredError");

    /**
     * Code 41000, the start of a run that reaches 41016 without gaps.
     */
    public static final RSIMError CallplusUnknownError = new RSIMError(41000, "CallplusUnknownError");

    /**
     * Code 41001. Its message is "CallplusDbError".
     */
    public static final RSIMError CallplusDbError = new RSIMError(41001, "CallplusDbError");

    /**
     * Code 41002, decoded by case 41002.
     */
    public static final RSIMError CallplusJsonError = new RSIMError(41002, "CallplusJsonError");

    /**
     * Code 41003. getCode() returns 41003.
     */
    public static final RSIMError CallplusInvalidJsonFormat = new RSIMError(41003, "CallplusInvalidJsonFormat");

    /**
     * Code 41004, returned as this singleton.
     */
    public static final RSIMError CallplusMissingParameters = new RSIMError(41004, "CallplusMissingParameters");

    /**
     * Code 41005. isSuccess() is false.
     */
    public static final RSIMError CallplusOperationNotPermitted = new RSIMError(41005, "CallplusOperationNotPermitted");

    /**
     * Code 41006. Its message equals the field name.
     */
    public static final RSIMError CallplusCircuitBreakerOpen = new RSIMError(41006, "CallplusCircuitBreakerOpen");

    /**
     * Code 41007, mapped by case 41007.
     */
    public static final RSIMError CallplusMethodNotImplement = new RSIMError(41007, "CallplusMethodNotImplement");

    /**
     * Code 41008. Its message repeats the field's spelling exactly,
     * "CallplusCallingUserNotRegistCallServer".
     */
    public static final RSIMError CallplusCallingUserNotRegistCallServer = new RSIMError(41008, "CallplusCallingUserNotRegistCallServer");

    /**
     * Code 41009, decoded to this object.
     */
    public static final RSIMError CallplusNotSupportNewCall = new RSIMError(41009, "CallplusNotSupportNewCall");

    /**
     * Code 41010, one-to-one in the switch.
     */
    public static final RSIMError CallplusCallNotExist = new RSIMError(41010, "CallplusCallNotExist");

    /**
     * Code 41011. getCode() returns 41011.
     */
    public static final RSIMError CallplusSingleCallOverload = new RSIMError(41011, "CallplusSingleCallOverload");

    /**
     * Code 41012. Its message is "CallplusGroupCallOverload".
     */
    public static final RSIMError CallplusGroupCallOverload = new RSIMError(41012, "CallplusGroupCallOverload");

    /**
     * Code 41013, decoded by case 41013.
     */
    public static final RSIMError CallplusOperationHasExpired = new RSIMError(41013, "CallplusOperationHasExpired");

    /**
     * Code 41014. isSuccess() is false because 41014 differs from 0.
     */
    public static final RSIMError CallplusDeviceHasCalling = new RSIMError(41014, "CallplusDeviceHasCalling");

    /**
     * Code 41015, the shared instance for that number.
     */
    public static final RSIMError CallplusCallUserNotInCall = new RSIMError(41015, "CallplusCallUserNotInCall");

    /**
     * Code 41016 ends the first 41xxx run. 41017 has no constant, so fromValue(41017) yields
     * "Unknown(41017)".
     */
    public static final RSIMError CallplusDataHasExpired = new RSIMError(41016, "CallplusDataHasExpired");

    /**
     * Code 41018, the start of a run to 41022.
     */
    public static final RSIMError CallplusStreamReadyTimeInvalid = new RSIMError(41018, "CallplusStreamReadyTimeInvalid");

    /**
     * Code 41019. Its message is "CallplusCallNotSelf".
     */
    public static final RSIMError CallplusCallNotSelf = new RSIMError(41019, "CallplusCallNotSelf");

    /**
     * Code 41020, decoded by case 41020.
     */
    public static final RSIMError CallplusStateNotExist = new RSIMError(41020, "CallplusStateNotExist");

    /**
     * Code 41021, mapped to this object.
     */
    public static final RSIMError CallplusHangupNotAllowed = new RSIMError(41021, "CallplusHangupNotAllowed");

    /**
     * Code 41022. 41023 and 41024 have no constant.
     */
    public static final RSIMError CallplusAcceptNotAllowed = new RSIMError(41022, "CallplusAcceptNotAllowed");

    /**
     * Code 41025. Everything from 41026 to 41099 decodes to a fresh "Unknown(n)" instance.
     */
    public static final RSIMError CallplusOperationNotAllowed = new RSIMError(41025, "CallplusOperationNotAllowed");

    /**
     * Code 41100, the first of two codes with 411xx values.
     */
    public static final RSIMError CallplusTransactionNotExist = new RSIMError(41100, "CallplusTransactionNotExist");

    /**
     * Code 41101, decoded by case 41101.
     */
    public static final RSIMError CallplusMediaTypeSwitching = new RSIMError(41101, "CallplusMediaTypeSwitching");

    /**
     * Code 41150, the start of a run of three ending at 41152.
     */
    public static final RSIMError CallplusAudioToVideoCancel = new RSIMError(41150, "CallplusAudioToVideoCancel");

    /**
     * Code 41151. Its message equals the field name.
     */
    public static final RSIMError CallplusVideoToAudioNoRequired = new RSIMError(41151, "CallplusVideoToAudioNoRequired");

    /**
     * Code 41152, mapped one-to-one in the switch.
     */
    public static final RSIMError CallplusAudioToVideoNoRequired = new RSIMError(41152, "CallplusAudioToVideoNoRequired");

    /**
     * Code 41200, the highest declared code below NotSupportedYet's 99999. Any value between them
     * decodes to a new "Unknown(n)" object.
     */
    public static final RSIMError CallplusNoCompensationData = new RSIMError(41200, "CallplusNoCompensationData");

    /**
     * 按错误码取对应的错误；未定义的错误码返回一个新的 "Unknown(code)" 错误
     */
    public static RSIMError fromValue(int value) {
        // Java matches an int switch by exact value, so the order of the cases has no effect on
        // the result. Duplicate labels fail to compile, so each code reaches at most one constant.
        // Every return except default hands back a shared static instance, so no allocation
        // happens for known codes.
        switch (value) {
            // Code 0 returns Success, so fromValue(0).isSuccess() is true and fromValue(0) ==
            // Success also holds.
            case 0: return Success;
            // Code 405 maps to RejectedByBlackList. 406 has no case, so fromValue(406) becomes a
            // new "Unknown(406)".
            case 405: return RejectedByBlackList;
            case 407: return NotWhitelisted;
            // Code 20106. 20107 and 20108 are absent, so they reach default.
            case 20106: return ForbiddenInPrivateChat;
            // Code 20109. The next case is 20112, which leaves 20110 and 20111 unmapped.
            case 20109: return ConversationNotSupportMessage;
            // From 20112 to 20116 the cases run without a gap, each returning its shared constant.
            case 20112: return DangerousContent;
            case 20113: return ContentReviewRejected;
            case 20114: return ModifyMessageFailTimeout;
            case 20115: return MessageSizeExceeded;
            case 20116: return MessageUnsupportedModify;
            // Code 20512 stands alone between the 201xx and 206xx codes.
            case 20512: return CloudDataCenterInvalid;
            case 20604: return MessageSendOverFrequency;
            // Code 20606. 20605 is skipped and decodes to "Unknown(20605)".
            case 20606: return OperationNotSupport;
            case 20607: return RequestOverFrequency;
            case 21406: return NotInDiscussion;
            // Codes 21501 and 21502 form a pair. Both results report isSuccess() false, since only
            // code 0 does.
            case 21501: return MessageIncludeSensitiveWord;
            case 21502: return MessageReplacedSensitiveWord;
            // From 22201 to 22204 the cases run without a gap.
            case 22201: return OriginalMessageNotExist;
            case 22202: return OriginalMessageCantExpand;
            case 22203: return MessageExpandFormatError;
            case 22204: return MessageExpandNotAuthorized;
            case 22406: return NotInGroup;
            // Code 22408. 22407 has no case.
            case 22408: return ForbiddenInGroupChat;
            // Code 23298 stands alone below the 234xx block.
            case 23298: return MessageNotDestructing;
            // From 23406 to 23414 the cases run without a gap. 23415 to 23422 are not mapped.
            case 23406: return NotInChatroom;
            case 23407: return GetUserError;
            case 23408: return ForbiddenInChatroom;
            case 23409: return ChatroomKicked;
            case 23410: return ChatroomNotExist;
            case 23411: return ChatroomIsFull;
            case 23412: return ChatroomInvalidParameter;
            case 23413: return QueryChatroomHistoryError;
            case 23414: return RoamingServiceUnavailableChatroom;
            // From 23423 to 23429 the cases run without a gap. 23430 is skipped before 23431.
            case 23423: return ChatroomKvCountExceed;
            case 23424: return ChatroomKvOverwriteInvalidKey;
            case 23425: return ChatroomKvCallAPIExceed;
            case 23426: return ChatroomKvStoreUnavailable;
            case 23427: return ChatroomKvNotExist;
            case 23428: return ChatroomKvNotAllSuccess;
            case 23429: return ChatroomKvLimit;
            case 23431: return ChatroomKvConcurrentError;
            // Code 23437 is the last 234xx case, so fromValue(23432) through fromValue(23436)
            // return unknown instances.
            case 23437: return ChatroomExtraSizeLimitExceed;
            case 24001: return DeviceIdNotRegistered;
            case 24002: return DeviceIdExist;
            // Code 24009. 24003 to 24008 fall to default.
            case 24009: return NoSuchUserOrToken;
            // From 24360 to 24369 the cases run without a gap, covering ten codes.
            case 24360: return UserProfileKeyNotAllowSdkSet;
            case 24361: return UserProfileKeyNotExist;
            case 24362: return UserProfileExtKeyNotExist;
            case 24363: return UserProfileExtKvCountExceedLimit;
            case 24364: return UserProfileValueLengthExceedLimit;
            case 24365: return UserProfileQueryCountExceedLimit;
            case 24366: return UserProfileUserNotExist;
            case 24367: return UserProfileValueCanOnlyBeNumbers;
            case 24368: return UserProfileValueExceedRange;
            case 24369: return UserProfileServiceUnavailable;
            // From 24401 to 24404 the cases run without a gap. 24405 is skipped.
            case 24401: return UltraGroupDisabled;
            case 24402: return UltraGroupServiceAbnormal;
            case 24403: return UltraGroupParameterError;
            case 24404: return UltraGroupUnknownError;
            case 24406: return NotInUltraGroup;
            // Code 24408. 24407 and 24409 are absent, so each of them yields a new unknown object.
            case 24408: return ForbiddenInUltraGroup;
            case 24410: return UltraGroupNotExist;
            // Code 24412 starts a run to 24416. 24411 is skipped.
            case 24412: return UltraGroupNumberExceedLimit;
            case 24413: return UltraGroupChannelsExceedLimit;
            case 24414: return UltraGroupChannelIdNotExist;
            case 24415: return UltraGroupMessageSentOverFrequency;
            case 24416: return UltraGroupUserNotInPrivateChannel;
            // Codes 24501 and 24502 form a pair, the only 245xx cases.
            case 24501: return MultiClientManagementNotSupport;
            case 24502: return MultiClientManagementParameterError;
            case 25101: return RecallParameterInvalid;
            // Code 25102. 25103 has no case, and the list continues at 25104.
            case 25102: return MessageStorageServiceUnavailable;
            case 25104: return ServerUnknownError;
            // Code 25107. 25105 and 25106 reach default.
            case 25107: return RecallMessageUserInvalid;
            // From 25402 to 25430 the cases run without a gap, 29 codes in all.
            case 25402: return EntrustServerError;
            case 25403: return EntrustServerParameterError;
            case 25404: return GroupIllegalError;
            case 25405: return GroupAuthorityError;
            case 25406: return GroupParameterLengthExceedLimit;
            case 25407: return GroupParameterFormatError;
            case 25408: return GroupParameterValueCanOnlyBeNumbers;
            case 25409: return GroupIdAlreadyExist;
            case 25410: return GroupIdNotExist;
            case 25411: return GroupMembersCountExceedLimit;
            case 25412: return GroupMembersAlreadyInGroup;
            case 25413: return GroupNotAllowSdkOperation;
            case 25414: return GroupNotAllowJoin;
            case 25415: return GroupExtKeyNotExist;
            case 25416: return GroupRequestOverFrequency;
            case 25417: return GroupOwnerNotAllowQuitOrKick;
            case 25418: return GroupUserNotInGroup;
            case 25419: return GroupManagerOrFollowCountExceedLimit;
            case 25420: return GroupUserIsNotManagerInGroup;
            case 25421: return GroupRequestNotExist;
            case 25422: return GroupQueryGroupCountExceedLimit;
            case 25423: return GroupNameInvalid;
            case 25424: return GroupJoinNeedManagerAccept;
            case 25425: return GroupOwnerNotAllowBeManager;
            case 25426: return GroupNoInvitePermission;
            case 25427: return GroupJoinNeedInviteeAccept;
            case 25428: return GroupApplicationAlreadyHandle;
            case 25429: return GroupOldGroupNotEntrust;
            case 25430: return GroupIdInvalid;
            // Code 25432. 25431 has no case, so fromValue(25431) is "Unknown(25431)".
            case 25432: return PageTokenParsingFailed;
            case 25433: return GroupMuteWhitelistInvalid;
            // From 25460 to 25474 the cases run without a gap.
            case 25460: return FriendAlreadyFriend;
            case 25461: return FriendNeedAccept;
            case 25462: return FriendInOtherBlackList;
            case 25463: return FriendNotInOtherWhiteList;
            case 25464: return FriendInMyBlackList;
            case 25465: return FriendNotInMyWhiteList;
            case 25466: return FriendApplicationNotExist;
            case 25467: return FriendMyFriendCountExceedLimit;
            case 25468: return FriendOtherFriendCountExceedLimit;
            case 25469: return FriendNotFriend;
            case 25470: return FriendFieldsLengthExceedLimit;
            case 25471: return FriendOtherNotAllowAddFriend;
            case 25472: return FriendNotExist;
            case 25473: return FriendNotAllowAddSelf;
            case 25474: return FriendNotSupportRobot;
            // Code 25490 stands alone after the 2546x–2547x run.
            case 25490: return GroupSearchNotOpen;
            case 26001: return PushSettingParameterInvalid;
            case 26002: return SettingSyncFailed;
            // 26031 and 26032 are listed ahead of 26003, following the field declarations. Moving
            // them changes nothing because each case matches its exact value.
            case 26031: return ConversationAttributeCountExceed;
            case 26032: return ConversationAttributeNotAvailable;
            // Code 26003 returns ServiceInternalError, which is a different constant from
            // ServiceSttInternalError at 28305.
            case 26003: return ServiceInternalError;
            case 26004: return TagLimitExceed;
            case 26005: return ReadReceiptV4Invalid;
            // Code 26007. 26006 and 26008 have no case.
            case 26007: return ServerParameterMessageUidsConfused;
            case 26009: return InvalidArgumentMessageUid;
            case 26010: return ServerParameterInvalid;
            // Code 26017. 26011 to 26016 fall to default.
            case 26017: return MessageNotExist;
            // From 26020 to 26022 the cases run without a gap.
            case 26020: return SubscribeOnlineServiceUnavailable;
            case 26021: return BeSubscribedUserIdsCountExceedLimit;
            case 26022: return SubscribedUserIdsExceedLimit;
            // Codes 26106 and 26107 form a pair.
            case 26106: return FileSizeExceedLimit;
            case 26107: return RequestUploadTokenSizeError;
            // Code 26200 returns TranslationCodeSuccess, whose isSuccess() is false because its
            // code is 26200 rather than 0.
            case 26200: return TranslationCodeSuccess;
            case 26201: return TranslationCodeAuthFailed;
            case 26202: return TranslationCodeServerAuthFailed;
            case 26203: return TranslationCodeTranslateFailed;
            case 26204: return TranslationCodeServiceUnavailable;
            case 26205: return TranslationCodeCurrentLimiting;
            // Code 26206. 26207 is skipped, and the list resumes at 26208.
            case 26206: return TranslationCodeServerInvalidAuthToken;
            case 26208: return TranslationCodeServerInvalidExtractResult;
            case 26209: return TranslationCodeServerInvalidLanguage;
            case 26210: return TranslationCodeServerInvalidEncodingType;
            // From 26314 to 26318 the cases run without a gap. 26319 is unmapped.
            case 26314: return ReadReceiptV5NotAvailable;
            case 26315: return NotSupportReadReadReceipt;
            case 26316: return ParamLengthOUt;
            case 26317: return NotSupportConversationType;
            case 26318: return NotSupportReadReceiptV5QueryType;
            case 26320: return NotMessageSender;
            case 26321: return MessageNotSupportReadReceipt;
            // Code 26323. 26322 has no case.
            case 26323: return MessageReactionLimitReached;
            case 26324: return MessageReactionUserOver;
            // Codes 28300 and 28301 are followed by 28304, so 28302 and 28303 become new unknown
            // instances.
            case 28300: return ServiceSttUnavailable;
            case 28301: return ServiceNotSupport;
            case 28304: return ServiceSttConvertedFailed;
            case 28305: return ServiceSttInternalError;
            case 28306: return ServiceSttParamMiss;
            case 28307: return ServiceSttUsageExceed;
            // From 28400 to 28407 the cases run without a gap. TranslationFailed at 28401 is
            // distinct from TranslationCodeTranslateFailed at 26203.
            case 28400: return TranslationServiceNotOpen;
            case 28401: return TranslationFailed;
            case 28402: return TranslationServerError;
            case 28403: return TranslateParamMissing;
            case 28404: return TranslationParamError;
            case 28405: return TranslationQuotaLimit;
            case 28406: return TranslationTextLengthExceedsLimit;
            case 28407: return TranslationLanguageNotSupport;
            // From 29002 to 29007 the cases run without a gap. 29001 is not mapped.
            case 29002: return StreamMessageNoStream;
            case 29003: return StreamMessageDeltaTimeOver;
            case 29004: return StreamMessageDeltaTimeLimit;
            case 29005: return StreamMessageReviewFailed;
            case 29006: return StreamMessageDataTruncated;
            case 29007: return StreamMessageServerInternalError;
            // Code 29201 stands alone before the 30xxx connection codes.
            case 29201: return InvalidPublicService;
            // Code 30001. 30002 is skipped before 30003.
            case 30001: return ConnectionClosed;
            case 30003: return SocketRecvTimeout;
            case 30004: return NaviReqFailed;
            case 30005: return NaviReqTimeout;
            // Code 30016. The 30xxx cases are sparse here, so 30017 to 30021 reach default.
            case 30016: return MsgSizeOutOfLimit;
            case 30022: return SocketSendTimeout;
            case 30024: return NaviRespTokenIncorrect;
            case 30026: return NaviLicenseMismatch;
            case 30027: return ConnectionClosing;
            // From 31001 to 31012 the cases run without a gap. 31013 is skipped.
            case 31001: return ConnectIllegalProtocolVersion;
            case 31002: return ConnectIdReject;
            case 31003: return ConnectPlatformUnavailable;
            case 31004: return ConnectTokenIncorrect;
            case 31005: return ConnectNotAuthorized;
            case 31006: return ConnectRedirect;
            case 31007: return ConnectPackageNameInvalid;
            case 31008: return ConnectAppBlockOrDelete;
            case 31009: return ConnectUserBlocked;
            case 31010: return DisconnectUserKicked;
            case 31011: return DisconnectUserBlocked;
            case 31012: return DisconnectUserLogout;
            case 31014: return SocketConnectionFailed;
            // 35051 to 35053 sit between 31014 and 31015, following declaration order. This is
            // harmless, because the switch matches values, not positions.
            case 35051: return DnsProxyTimeout;
            case 35052: return DnsProxyError;
            case 35053: return DnsProxyDataStructureError;
            // Code 31015 resumes the 310xx sequence after the DnsProxy cases.
            case 31015: return SocketShutdownFailed;
            case 31016: return ConnectionCancel;
            // From 31020 to 31030 the cases run without a gap. 31017 to 31019 are unmapped.
            case 31020: return ConnectTokenExpired;
            case 31021: return ConnectDeviceError;
            case 31022: return ConnectHostnameError;
            case 31023: return ConnectOtherDeviceLogin;
            case 31024: return ConnectConcurrentLimitError;
            case 31025: return ConnectClusterError;
            case 31026: return ConnectAppAuthFailed;
            case 31027: return ConnectOneTimePasswordUsed;
            case 31028: return ConnectPlatformError;
            case 31029: return ConnectUserDeleteAccount;
            case 31030: return ConnectLicenseExpired;
            // Codes 31045 and 31046 form a pair.
            case 31045: return ConnectAckCodeNotSupported;
            case 31046: return DisconnectAckCodeNotSupported;
            // From 31510 to 31513 the cases run without a gap.
            case 31510: return KvStoreNotOpened;
            case 31511: return KvStoreOpenFailed;
            case 31512: return KvStoreIOError;
            case 31513: return KvStoreSerializationError;
            // From 31610 to 31614 the cases run without a gap.
            case 31610: return JsonParserFailed;
            case 31611: return ImageFormatError;
            case 31612: return RequestUploadTokenError;
            case 31613: return GetUploadTokenError;
            case 31614: return SightMessageCompressError;
            // Code 32061 stands alone in the 32xxx range.
            case 32061: return ConnectRefused;
            case 33000: return MessageSavedError;
            // Code 33003. 33001 and 33002 fall to default.
            case 33003: return InvalidParameter;
            case 33006: return ConnectionInProcess;
            case 33007: return CloudStorageForHistoryMessageDisable;
            // From 33100 to 33102 the cases run without a gap.
            case 33100: return TagNotExist;
            case 33101: return TagAlreadyExists;
            case 33102: return TagInvalidForConversation;
            case 33200: return RequestCanceled;
            case 33201: return InvalidArgumentFileNameEmpty;
            case 33202: return DownloadRequestExist;
            // Code 33204. 33203 has no case.
            case 33204: return RequestPaused;
            // 33301 to 33305 are placed before 33205 to 33207. The order is irrelevant to
            // matching.
            case 33301: return NotAllowPullConversation;
            case 33302: return SdkPullConversation;
            case 33303: return ConversationNotSupportExpireMessage;
            case 33304: return ConversationAttributeLengthInvalid;
            case 33305: return ConversationAttributeKeyValueInvalid;
            // From 33205 to 33207 the cases run without a gap and complete the 332xx group after
            // 33204.
            case 33205: return DownloadTaskNotExist;
            case 33206: return UploadTaskNotExist;
            case 33207: return MediaMessageHandlerError;
            case 33401: return ModifyMessageNotSent;
            // ModifyMessageTimeout at 33402 is a separate constant from ModifyMessageFailTimeout
            // at 20114. Each code decodes only to its own instance.
            case 33402: return ModifyMessageTimeout;
            case 33403: return QuoteMessageNotFound;
            // Code 33405. 33404 is skipped.
            case 33405: return ReactionIdInvalid;
            case 33406: return ConversationUnreadCountFilterInvalid;
            case 34001: return ConnectionExists;
            case 34002: return SightMsgDurationLimit;
            case 34003: return GifMessageSizeOutOfLimit;
            // Code 34005. 34004 has no case, and 34007 and 34009 are likewise absent.
            case 34005: return EnvironmentError;
            case 34006: return ConnectionTimeout;
            case 34008: return MessageCantExpand;
            case 34010: return MessageExpansionSizeLimitExceed;
            case 34011: return UploadMediaFailed;
            case 34012: return ConversationTagInvalidConversationType;
            case 34013: return ConversationTagLimitExceed;
            case 34014: return ReadReceiptVersionNotSupport;
            // Code 34016. 34015 reaches default, and so do 34018 to 34020.
            case 34016: return UserSettingUnavailable;
            case 34017: return MessageNullError;
            case 34021: return MessageNotRegistered;
            case 34022: return InvalidArgumentUltraGroupNotSupport;
            case 34025: return MessageExpandConversationTypeNotMatch;
            // 34026 and 34027 close the 340xx cases.
            case 34026: return HttpReqFailed;
            case 34027: return HttpReqTimeout;
            // Code 34105 stands alone in the 341xx range.
            case 34105: return InvalidArgumentAppKey;
            case 34202: return InvalidArgumentTimestamp;
            case 34203: return InvalidArgumentModifyMessageUid;
            case 34204: return InvalidArgumentMessageId;
            case 34205: return InvalidArgumentMessageContent;
            case 34206: return InvalidArgumentMessageVec;
            // Code 34209. 34207 and 34208 are unmapped.
            case 34209: return InvalidArgumentConversationType;
            case 34210: return InvalidArgumentTargetId;
            case 34211: return InvalidArgumentChannelId;
            case 34212: return InvalidParameterTagId;
            case 34213: return InvalidParameterTagName;
            case 34214: return InvalidParameterUserId;
            case 34215: return InvalidParameterUserList;
            // Code 34220. 34216 to 34219 fall to default.
            case 34220: return InvalidParameterMessageExpansion;
            case 34221: return InvalidParameterUltraGroupMessageExpansionKeyArray;
            case 34222: return InvalidParameterVoipToken;
            case 34223: return InvalidArgumentContentNotMedia;
            case 34224: return InvalidArgumentTimeString;
            case 34225: return InvalidEnumOutOfRange;
            // Code 34228. 34226 and 34227 have no case.
            case 34228: return InvalidArgumentPushNotificationMuteLevel;
            case 34229: return InvalidArgumentMessageIdVec;
            case 34230: return InvalidParameterReceivedStatus;
            // Code 34232. 34231 and 34233 become "Unknown(n)" objects.
            case 34232: return InvalidArgumentCount;
            case 34234: return InvalidArgumentMediaLocalPath;
            case 34235: return InvalidArgumentMediaUrl;
            case 34236: return InvalidParameterUniqueId;
            case 34243: return InvalidArgumentMessage;
            case 34244: return InvalidArgumentSentStatus;
            // Code 34253 returns FileSizeError, distinct from FileSizeExceedLimit at 26106.
            case 34253: return FileSizeError;
            // From 34260 to 34263 the cases run without a gap.
            case 34260: return ChatroomKvInvalidKey;
            case 34261: return ChatroomKvInvalidKeyVec;
            case 34262: return ChatroomKvInvalidValue;
            case 34263: return ChatroomKvInvalidKeyValueVec;
            case 34267: return InvalidArgumentMessageDirectionEmpty;
            case 34271: return InvalidArgumentObjectName;
            case 34274: return InvalidSearchMessageKeyword;
            case 34275: return InvalidSearchMessageObjectNameList;
            case 34276: return InvalidSearchMessageOffset;
            case 34277: return InvalidParameterStartTime;
            case 34279: return InvalidArgumentLimit;
            case 34280: return InvalidArgumentMessageDirection;
            case 34282: return InvalidParameterTargetIdList;
            case 34283: return InvalidArgumentSpanMinutes;
            case 34284: return InvalidArgumentConversationTypeVec;
            case 34286: return InvalidArgumentNaviUrl;
            case 34287: return InvalidArgumentConversationIdentifierVec;
            // 34296 and 34297 are followed by 34301. 34298 to 34300 are unmapped.
            case 34296: return DirectionalMessageNotSupport;
            case 34297: return MessageDestructing;
            // From 34301 to 34309 the cases run without a gap.
            case 34301: return DatabaseNotOpened;
            case 34302: return DatabaseOpenFailed;
            case 34303: return DatabaseIOError;
            case 34304: return DatabaseTargetNotFound;
            case 34305: return NetDataParserFailed;
            case 34306: return InvalidParameterSubscribeType;
            case 34307: return InvalidParameterSubscribeExpiry;
            case 34308: return InvalidParameterSubscribePublisherUserIds;
            case 34309: return InvalidParameterSubscribePageSize;
            case 34312: return InvalidParameterUserProfile;
            case 34313: return InvalidParameterUserProfileVisibility;
            case 34314: return InvalidArgumentUserExtra;
            // Code 34316. 34315 and 34317 have no case.
            case 34316: return DatabaseThreadError;
            // From 34318 to 34329 the cases run without a gap. 34330 is skipped.
            case 34318: return InvalidArgumentGroupInfo;
            case 34319: return InvalidArgumentGroupId;
            case 34320: return InvalidArgumentGroupName;
            case 34321: return InvalidArgumentGroupIdList;
            case 34322: return InvalidArgumentGroupMemberRole;
            case 34323: return InvalidArgumentGroupRequestStatus;
            case 34324: return InvalidArgumentGroupRequestDirection;
            case 34325: return InvalidArgumentNickname;
            case 34326: return InvalidArgumentReason;
            case 34327: return InvalidArgumentRemark;
            case 34328: return InvalidArgumentPageToken;
            case 34329: return DataIsSyncing;
            case 34331: return InvalidArgumentFriendDirectionType;
            case 34332: return InvalidArgumentFriendApplicationType;
            case 34333: return InvalidArgumentFriendApplicationStatus;
            case 34334: return InvalidArgumentFriendAddPermission;
            case 34335: return InvalidArgumentFriendExtraFields;
            case 34336: return RealtimeConversationUnavailable;
            // Code 34344 stands alone. 34337 to 34343 reach default.
            case 34344: return ServerDataError;
            // From 34400 to 34407 the cases run without a gap. 34408 is skipped before 34409.
            case 34400: return EngineDropped;
            case 34401: return InvalidArgumentEngineSync;
            case 34402: return InvalidArgumentEngineBuilder;
            case 34403: return InvalidArgumentDeviceId;
            case 34404: return InvalidArgumentPackageName;
            case 34405: return InvalidArgumentSdkVersion;
            case 34406: return InvalidArgumentFileStoragePath;
            case 34407: return InvalidArgumentToken;
            case 34409: return InvalidArgumentMessageType;
            case 34410: return InvalidArgumentNotMediaMessage;
            case 34411: return InvalidArgumentUserIdEmpty;
            // Code 34413. 34412 has no case.
            case 34413: return InvalidArgumentAudioDuration;
            case 34414: return InvalidArgumentLogInfo;
            case 34415: return InvalidArgumentEngineBuilderParam;
            case 34416: return InvalidArgumentDeviceModel;
            case 34417: return InvalidArgumentDeviceManufacturer;
            case 34418: return InvalidArgumentPushTokenVec;
            case 34419: return InvalidArgumentPushType;
            case 34420: return InvalidArgumentPushToken;
            case 34421: return InvalidArgumentSenderId;
            case 34422: return InvalidArgumentPushNotificationMuteLevelVec;
            case 34423: return InvalidArgumentConnectionStatus;
            case 34424: return InvalidArgumentVersion;
            case 34425: return InvalidArgumentOsVersion;
            case 34426: return InvalidArgumentAppVersion;
            case 34427: return InvalidArgumentStatisticUrl;
            case 34428: return InvalidArgumentDraft;
            case 34429: return InvalidArgumentKeyword;
            case 34430: return InvalidArgumentOffset;
            case 34431: return InvalidArgumentObjectNameVec;
            case 34432: return InvalidArgumentTimeInterval;
            case 34433: return InvalidArgumentTimeoutSeconds;
            case 34434: return InvalidArgumentDestructDuration;
            case 34437: return InvalidArgumentOutUserId;
            case 34438: return InvalidArgumentExtra;
            // Code 34439 is placed in numeric order here, although its field DatabaseDiskFull is
            // declared among the database constants. The position does not matter for matching.
            case 34439: return DatabaseDiskFull;
            case 34440: return InvalidArgumentUniqueId;
            case 34441: return InvalidArgumentOutUniqueId;
            case 34442: return InvalidArgumentOutCloudType;
            // 35024 and 35025 start the 35xxx cases.
            case 35024: return MessageContentNotSupport;
            case 35025: return InvalidSearchMessageOrder;
            case 35056: return SendReadReceiptConfError;
            case 35057: return SpeechToTextDiable;
            case 35058: return SpeechToTextInProgress;
            case 35059: return SpeechToTextMessageContentUnsupported;
            case 35061: return InvalidArgumentTranslateParamsList;
            case 35062: return InvalidArgumentTranslateStrategy;
            case 35063: return TranslateLanguageSame;
            case 35064: return InvalidArgumentTranslateMode;
            case 35065: return InvalidArgumentTranslateText;
            case 35070: return InvalidArgumentPlatformList;
            case 35071: return InvalidArgumentDeviceIdList;
            case 35072: return RemoveCurrentDeviceNotSupport;
            // Code 35080 stands alone after the 3507x run.
            case 35080: return TypingStatusDisabled;
            // Code 36001. fromValue(36002) falls to default because the next case is 36005.
            case 36001: return InvalidArgumentChatroomId;
            case 36005: return InvalidArgumentRtcMethodName;
            case 36006: return InvalidArgumentRtcKey;
            case 36007: return InvalidArgumentRtcValue;
            // From 39001 to 39007 the cases run without a gap.
            case 39001: return StreamMessageDisable;
            case 39002: return StreamMessageRequestCountExceeded;
            case 39003: return StreamMessageExtensionKeyError;
            case 39004: return StreamMessageRequestReset;
            case 39005: return StreamMessageRequestFail;
            case 39006: return StreamMessageRequestInProgress;
            case 39007: return StreamMessageSynced;
            // From 40001 to 40012 the cases run without a gap.
            case 40001: return CallNotInRoom;
            case 40002: return CallInternalError;
            case 40003: return CallHasNoRoom;
            case 40004: return CallInvalidUserId;
            case 40005: return CallLimitError;
            case 40006: return CallParamError;
            case 40007: return CallTokenError;
            case 40008: return CallDbError;
            case 40009: return CallJsonError;
            case 40010: return CallNotOpen;
            case 40011: return CallRoomTypeError;
            case 40012: return CallNoAuthUser;
            case 40015: return CallHasNoConfigMcuAddress;
            case 40016: return CallNotAllowVideoBroadcast;
            case 40017: return CallNotAllowAudioBroadcast;
            case 40018: return CallGetTokenError;
            case 40021: return CallUserIsBlocked;
            case 40022: return CallInviteRoomNotExist;
            case 40023: return CallInviteUserNotInRoom;
            case 40024: return CallInviteInProgress;
            case 40025: return CallCancelInviteNotProgress;
            case 40026: return CallAnswerInviteNotProgress;
            case 40027: return CallAnswerInviteTimeout;
            case 40028: return CallPingNotProgress;
            case 40029: return CallRoomAlreadyExist;
            case 40030: return CallRoomTypeNotSupport;
            case 40031: return CallIdentityChangeTypeError;
            case 40032: return CallAlreadyJoinRoom;
            case 40033: return CallNotAllowCrossApp;
            case 40034: return CallUserNotAllowedForRtc;
            // Codes 40130 and 40131 are the only cases between 40035 and 40999.
            case 40130: return CallConcurrentLimitError;
            case 40131: return CallExpiredError;
            // From 41000 to 41016 the cases run without a gap. 41017 is skipped.
            case 41000: return CallplusUnknownError;
            case 41001: return CallplusDbError;
            case 41002: return CallplusJsonError;
            case 41003: return CallplusInvalidJsonFormat;
            case 41004: return CallplusMissingParameters;
            case 41005: return CallplusOperationNotPermitted;
            case 41006: return CallplusCircuitBreakerOpen;
            case 41007: return CallplusMethodNotImplement;
            case 41008: return CallplusCallingUserNotRegistCallServer;
            case 41009: return CallplusNotSupportNewCall;
            case 41010: return CallplusCallNotExist;
            case 41011: return CallplusSingleCallOverload;
            case 41012: return CallplusGroupCallOverload;
            case 41013: return CallplusOperationHasExpired;
            case 41014: return CallplusDeviceHasCalling;
            case 41015: return CallplusCallUserNotInCall;
            case 41016: return CallplusDataHasExpired;
            case 41018: return CallplusStreamReadyTimeInvalid;
            case 41019: return CallplusCallNotSelf;
            case 41020: return CallplusStateNotExist;
            case 41021: return CallplusHangupNotAllowed;
            case 41022: return CallplusAcceptNotAllowed;
            case 41025: return CallplusOperationNotAllowed;
            // Codes 41100 and 41101 form a pair.
            case 41100: return CallplusTransactionNotExist;
            case 41101: return CallplusMediaTypeSwitching;
            case 41150: return CallplusAudioToVideoCancel;
            case 41151: return CallplusVideoToAudioNoRequired;
            case 41152: return CallplusAudioToVideoNoRequired;
            // Code 41200 is the last case below 99999.
            case 41200: return CallplusNoCompensationData;

            // 99999 returns NotSupportedYet. It is the only case above 41200, so fromValue(50000)
            // still reaches default.
            case 99999: return NotSupportedYet;
            // Each call allocates a new object. Two calls of fromValue(12345) give distinct
            // instances that both have code 12345 and message "Unknown(12345)", and since equals
            // is not overridden they compare unequal. fromValue(-1) also lands here and yields
            // message "Unknown(-1)", not the Unknown constant with message "Unknown", because no
            // case -1 exists.
            default: return new RSIMError(value, "Unknown(" + value + ")");
        }
    }

    /**
     * The numeric value that isSuccess compares and fromValue switches on. It is final, so it is
     * fixed once the constructor returns.
     */
    private final int code;
    /**
     * The text that getMessage returns. Shared constants store their field name here, and the
     * default branch of fromValue stores "Unknown(" + code + ")".
     */
    private final String message;

    /**
     * The constructor accepts any code and message as given, with no lookup and no check. new
     * RSIMError(405, "x") is therefore a separate object from RejectedByBlackList, even though
     * getCode() returns 405 for both.
     */
    public RSIMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the stored code unchanged, for example 31004 for ConnectTokenIncorrect.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored message as given to the constructor, for example "ConnectTokenIncorrect"
     * or "Unknown(12345)".
     */
    public String getMessage() {
        return message;
    }

    /**
     * The result depends only on the code, never on the message or on identity. Any instance with
     * code 0 reports success, including one made through the constructor with another message.
     * TranslationCodeSuccess, with code 26200, reports false.
     */
    public boolean isSuccess() {
        // Reads the private code of the Success constant, which is 0, so this is equivalent to
        // checking code == 0.
        return code == Success.code;
    }
}
