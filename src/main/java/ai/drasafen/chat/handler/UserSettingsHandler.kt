/*
 * Single optional callback for completion of the user settings sync; its default does nothing.
 */
package ai.drasafen.chat.handler

import ai.drasafen.chat.model.UserSettingsSyncCompletedEvent

interface UserSettingsHandler {
    fun onUserSettingsSyncCompleted(event: UserSettingsSyncCompletedEvent) {
    }
}
