/*
 * Adapts a RSIMEngine.ValueCallback to six native result interfaces used by message, read-receipt,
 * public-service, RTC and subscribe queries. Download info and RTC KV signaling have their own
 * signatures and map straight to one helper each. Message, object and list results are spread
 * across many operations, so a switch on kind picks the ModMessage, ModRtc, ModPublicService or
 * ModSubscribe helper. The same kind value is read independently in each switch.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.DownloadInfo;
import ai.drasafen.imlib.model.MessageBox;

import java.util.List;

public final class ValueResultForwarder implements
        NativeBridge.NativeMessageListCallback,
        NativeBridge.NativeCodeObjectCallback,
        NativeBridge.NativeRecallMessageCallback,
        NativeBridge.NativeCodeMessageCallback,
        NativeBridge.NativeDownloadInfoCallback,
        NativeBridge.NativeRtcKvCallback {
    /**
     * Meaningful only together with the overload that fires: kind 14 means an inserted local
     * message for a message result, but for an object result it falls to the default.
     */
    public final int kind;
    public final RSIMEngine.ValueCallback callback;
    public ValueResultForwarder(RSIMEngine.ValueCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    /**
     * Download info has its own native signature, so kind is not consulted.
     */
    @Override
    public void onResult(int code, DownloadInfo downloadInfo) {
        ModMessage.notifyDownloadInfo(callback, code, downloadInfo);
    }
    @Override
    public void onResult(int code, MessageBox messageBox) {
        // Kinds 10, 3, 11, 7 and 14 pick read-receipt send, recall, modify, lookup by id and
        // insert; any other kind, such as 8, is treated as a lookup by uid.
        switch (kind) {
            case 10:
                ModMessage.notifySentReadReceiptMessage(callback, code, messageBox);
                break;
            case 3:
                ModMessage.notifyRecallMessage(callback, code, messageBox);
                break;
            case 11:
                ModMessage.notifyModifyMessage(callback, code, messageBox);
                break;
            case 7:
                ModMessage.notifyLocalMessageById(callback, code, messageBox);
                break;
            case 14:
                ModMessage.notifyInsertedLocalMessage(callback, code, messageBox);
                break;
            default:
                ModMessage.notifyLocalMessageByUid(callback, code, messageBox);
                break;
        }
    }
    /**
     * Both strings from the RTC KV result, extra and tid, go unchanged to ModRtc.
     */
    @Override
    public void onResult(int code, String extra, String tid) {
        ModRtc.dispatchRtcKvSignalingResult(callback, code, extra, tid);
    }
    @Override
    public void onResult(int code, Object payload) {
        // Any kind not listed here, for example 27, is handled as a paged subscribe-event query by
        // ModSubscribe instead of a message helper.
        switch (kind) {
            case 28:
                ModRtc.dispatchRtcSignalingResult(callback, code, payload);
                break;
            case 16:
                ModMessage.notifyReadReceiptUsersV5(callback, code, payload);
                break;
            case 24:
                ModMessage.notifySpeechToTextByUrl(callback, code, payload);
                break;
            case 25:
                ModPublicService.onLocalPublicService(callback, code, payload);
                break;
            case 26:
                ModPublicService.onLocalAllPublicServices(callback, code, payload);
                break;
            case 9:
                ModMessage.notifyReadReceiptUsersByPage(callback, code, payload);
                break;
            case 5:
                ModMessage.notifyReadReceiptUsersByUsersV5(callback, code, payload);
                break;
            case 12:
                ModMessage.notifyReadReceiptInfoByIdentifiers(callback, code, payload);
                break;
            case 2:
                ModMessage.notifyReadReceiptInfo(callback, code, payload);
                break;
            default:
                ModSubscribe.dispatchQuerySubscribeEventByPageSizeResult(callback, code, payload);
                break;
        }
    }
    @Override
    public void onResult(int code, List values) {
        // Twelve kinds are listed, covering history, search and read-receipt queries; any other,
        // such as 21, is treated as a local search by time.
        switch (kind) {
            case 0:
                ModMessage.notifySearchLocalMessagesByMultipleConversations(callback, code, values);
                break;
            case 15:
                ModMessage.notifyReadReceiptResponseV2(callback, code, values);
                break;
            case 4:
                ModMessage.notifyLocalMessagesByObjectName(callback, code, values);
                break;
            case 6:
                ModMessage.notifySearchLocalMessagesByUserIdForChannels(callback, code, values);
                break;
            case 18:
                ModMessage.notifyRemoteHistoryMessages(callback, code, values);
                break;
            case 22:
                ModMessage.notifySearchLocalMessagesByObjectName(callback, code, values);
                break;
            case 19:
                ModMessage.notifyLocalHistoryMessagesById(callback, code, values);
                break;
            case 17:
                ModMessage.notifyLocalHistoryMessagesByTime(callback, code, values);
                break;
            case 1:
                ModMessage.notifyLocalHistoryMessagesBySenders(callback, code, values);
                break;
            case 13:
                ModMessage.notifyReadReceiptResponse(callback, code, values);
                break;
            case 20:
                ModMessage.notifySearchLocalMessages(callback, code, values);
                break;
            default:
                ModMessage.notifySearchLocalMessagesByTime(callback, code, values);
                break;
        }
    }
}
