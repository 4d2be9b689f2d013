package ai.drasafen.chat.user.model

/**
 * 用户信息
 *
 * @property userId 用户 ID
 * @property name 用户名称
 * @property avatarUrl 用户头像
 * @property uniqueId 唯一标识
 * @property email 邮箱
 * @property gender 性别
 * @property birthday 生日
 * @property location 地区
 * @property role 角色
 * @property level 级别
 * @property extProfile 扩展资料
 */
data class UserProfile @JvmOverloads constructor(
    val userId: String? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
    val uniqueId: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val gender: Int? = null,
    val location: String? = null,
    val role: Int? = null,
    val level: Int? = null,
    val extProfile: Map<String, String>? = null,
) {
    /**
     * Exposes avatarUrl under the portraitUri name UserInfo uses, so it is null whenever avatarUrl
     * is null.
     */
    fun getPortraitUri(): String? = avatarUrl;
}
