/*
 * Completion event for a user settings sync; error is null when omitted.
 */
package ai.drasafen.chat.model

import ai.drasafen.chat.error.NCError

public class UserSettingsSyncCompletedEvent(
    public val error: NCError? = null,
)
