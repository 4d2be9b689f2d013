/*
 * Connects the public notification settings API to the IM engine in both directions. The outgoing
 * methods forward get, set and remove requests for no-disturb time and push-content display to
 * NCEngine.engine. Each passes a callback object built from the handler and a numeric tag, and
 * translates NoDisturbTimeLevel into PushNotificationMuteLevel on the way. The static callback
 * methods turn an RSIMError and an optional engine result into a handler call. A failed error is
 * converted with ErrorConverter.fromNotificationError. When the handler is null, nothing is
 * reported.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.model.NoDisturbTimeLevel
import ai.drasafen.chat.params.NoDisturbTimeInfo
import ai.drasafen.chat.params.NoDisturbTimeParams
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.PushNotificationMuteLevel

internal object NotificationAdapter {
  @JvmStatic fun setPushContentShowStatusErrorCallback(handler: ErrorHandler?, error: RSIMError?) {
    // A null error and a success error are treated alike, so onError is still called on success,
    // with null as its argument.
    val publicError =
      if (error != null && !error.isSuccess) ErrorConverter.fromNotificationError(error) else null
    handler?.onError(publicError)
  }

  @JvmStatic fun removeNoDisturbTimeCallback(handler: ErrorHandler?, error: RSIMError?) {
    val publicError =
      if (error != null && !error.isSuccess) ErrorConverter.fromNotificationError(error) else null
    handler?.onError(publicError)
  }

  @JvmStatic fun getPushContentShowStatusCallback(
    handler: OperationHandler<Boolean>?,
    status: Boolean?,
    error: RSIMError?,
  ) {
    // On failure the status is dropped and only the converted error is passed. Otherwise status
    // goes through as it is and may itself be null.
    if (error != null && !error.isSuccess) {
      handler?.onResult(null, ErrorConverter.fromNotificationError(error))
    } else {
      handler?.onResult(status, null)
    }
  }

  @JvmStatic fun getNoDisturbTimeCallback(
    handler: OperationHandler<NoDisturbTimeInfo>?,
    imInfo: ai.drasafen.imlib.model.NoDisturbTimeInfo?,
    error: RSIMError?,
  ) {
    // Any error other than RSIMError.Success counts as failure, and imInfo is then ignored even if
    // present.
    if (error != null && !error.equals(RSIMError.Success)) {
      handler?.onResult(null, ErrorConverter.fromNotificationError(error))
    } else if (imInfo != null) {
      // Fields are copied one to one, except the mute level, which goes through mapFromIMLevel.
      handler?.onResult(
        NoDisturbTimeInfo(
          imInfo.startTime,
          imInfo.durationMinutes,
          mapFromIMLevel(imInfo.muteLevel),
          imInfo.timezone,
        ),
        null,
      )
    } else {
      // With no error and no info, the handler receives null for both the result and the error.
      handler?.onResult(null, null)
    }
  }

  @JvmStatic fun setNoDisturbTimeCallback(handler: ErrorHandler?, error: RSIMError?) {
    val publicError =
      if (error != null && !error.isSuccess) ErrorConverter.fromNotificationError(error) else null
    handler?.onError(publicError)
  }

  /**
   * Blocked maps to MUTED. Any engine level outside the three named ones falls back to DEFAULT
   * instead of failing.
   */
  private fun mapFromIMLevel(level: PushNotificationMuteLevel): NoDisturbTimeLevel {
    return when (level) {
      PushNotificationMuteLevel.Default -> NoDisturbTimeLevel.DEFAULT
      PushNotificationMuteLevel.Mention -> NoDisturbTimeLevel.MENTION
      PushNotificationMuteLevel.Blocked -> NoDisturbTimeLevel.MUTED
      else -> NoDisturbTimeLevel.DEFAULT
    }
  }

  fun getNoDisturbTime(handler: OperationHandler<NoDisturbTimeInfo>?) {
    NCEngine.engine.getNoDisturbing(ChannelResultCallback(27, handler))
  }

  fun getPushContentShowStatus(handler: OperationHandler<Boolean>?) {
    NCEngine.engine.getPushContentShowStatus(ChannelResultCallback(26, handler))
  }

  fun removeNoDisturbTime(handler: ErrorHandler?) {
    NCEngine.engine.unsetNoDisturbing(ErrorCodeDispatcher(handler, 6))
  }

  fun setNoDisturbTime(params: NoDisturbTimeParams, handler: ErrorHandler?) {
    // Only the level is translated. startTime, spanMinutes and timezone reach the engine
    // unchanged.
    NCEngine.engine.setNoDisturbing(
      params.startTime,
      params.spanMinutes,
      mapToIMLevel(params.level),
      params.timezone,
      ErrorCodeDispatcher(handler, 7),
    )
  }

  fun setPushContentShowStatus(enabled: Boolean, handler: ErrorHandler?) {
    NCEngine.engine.setPushContentShowStatus(enabled, ErrorCodeDispatcher(handler, 5))
  }

  /**
   * The when has no else branch and covers every NoDisturbTimeLevel, so a new public level will
   * not compile until it is mapped here.
   */
  private fun mapToIMLevel(level: NoDisturbTimeLevel): PushNotificationMuteLevel {
    return when (level) {
      NoDisturbTimeLevel.DEFAULT -> PushNotificationMuteLevel.Default
      NoDisturbTimeLevel.MENTION -> PushNotificationMuteLevel.Mention
      NoDisturbTimeLevel.MUTED -> PushNotificationMuteLevel.Blocked
    }
  }
}
