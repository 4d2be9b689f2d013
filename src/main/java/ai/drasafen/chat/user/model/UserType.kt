/*
 * Converts integer codes to user types, treating any unknown code, such as 5, as NORMAL.
 */
package ai.drasafen.chat.user.model

enum class UserType(val value: Int) {
    NORMAL(0),
    ROBOT(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): UserType {
            return entries.find { it.value == value } ?: NORMAL
        }
    }
}
