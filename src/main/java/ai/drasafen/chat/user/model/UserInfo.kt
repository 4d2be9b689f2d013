/*
 * Mutable user record whose fields all default, with Java overloads from @JvmOverloads and
 * secondary constructors that accept the user type as an Int and convert it through
 * UserType.fromValue.
 */
package ai.drasafen.chat.user.model

/**
 * 用户信息
 *
 * @property userId 用户 ID
 * @property userType 用户类型
 * @property name 用户名称
 * @property portraitUri 用户头像
 * @property alias 好友别名
 * @property extra 扩展信息
 */
data class UserInfo @JvmOverloads constructor(
    var userId: String? = null,
    var userType: UserType = UserType.NORMAL,
    var name: String? = null,
    var portraitUri: String? = null,
    var alias: String? = null,
    var extra: String? = null,
) {

    /**
     * The Int second parameter keeps these signatures apart from the generated UserType overloads;
     * here portraitUri, alias and extra stay null.
     */
    constructor(userId: String?, userTypeValue: Int, name: String?) : this(
        userId = userId,
        userType = UserType.fromValue(userTypeValue),
        name = name,
    )

    /**
     * Like the three-argument form, but also sets portraitUri; alias and extra stay null.
     */
    constructor(userId: String?, userTypeValue: Int, name: String?, portraitUri: String?) : this(
        userId = userId,
        userType = UserType.fromValue(userTypeValue),
        name = name,
        portraitUri = portraitUri,
    )

    /**
     * Sets every field, with only the type given as its Int value.
     */
    constructor(userId: String?, userTypeValue: Int, name: String?, portraitUri: String?, alias: String?, extra: String?) : this(
        userId = userId,
        userType = UserType.fromValue(userTypeValue),
        name = name,
        portraitUri = portraitUri,
        alias = alias,
        extra = extra,
    )
}
