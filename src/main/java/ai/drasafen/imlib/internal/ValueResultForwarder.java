package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.DownloadInfo;
import ai.drasafen.imlib.model.MessageBox;

import java.util.List;

/**
 * Routes a native result to a ModMessage, ModRtc, ModPublicService or ModSubscribe helper, chosen
 * by which callback fires and by kind. Each overload reads kind on its own.
 */
public final class ValueResultForwarder implements
        NativeBridge.NativeMessageListCallback,
        NativeBridge.NativeCodeObjectCallback,
        NativeBridge.NativeRecallMessageCallback,
        NativeBridge.NativeCodeMessageCallback,
        NativeBridge.NativeDownloadInfoCallback,
        NativeBridge.NativeRtcKvCallback {
    public final int kind;
    public final RSIMEngine.ValueCallback callback;
    /**
     * Takes callback before kind, the reverse of the field order.
     */
    public ValueResultForwarder(RSIMEngine.ValueCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    /**
     * Download-info and RTC KV results ignore kind.
     */
    @Override
    public void onResult(int code, DownloadInfo downloadInfo) {
        ModMessage.onDownloadInfoResult(callback, code, downloadInfo);
    }
    @Override
    public void onResult(int code, MessageBox messageBox) {
        // Unlisted kinds fall to the default helper, so a kind added without a case is handled as
        // a default message result.
        switch (kind) {
            case 10:
                ModMessage.onMessageResultForKind10(callback, code, messageBox);
                break;
            case 3:
                ModMessage.onMessageResultForKind3(callback, code, messageBox);
                break;
            case 11:
                ModMessage.onMessageResultForKind11(callback, code, messageBox);
                break;
            case 7:
                ModMessage.onMessageResultForKind7(callback, code, messageBox);
                break;
            case 14:
                ModMessage.onMessageResultForKind14(callback, code, messageBox);
                break;
            default:
                ModMessage.onMessageResultDefault(callback, code, messageBox);
                break;
        }
    }
    @Override
    public void onResult(int code, String extra, String tid) {
        ModRtc.onRtcKvResult(callback, code, extra, tid);
    }
    @Override
    public void onResult(int code, Object payload) {
        // Kind 28 goes to ModRtc and kinds 25 and 26 to ModPublicService. The listed message kinds
        // go to ModMessage, and every other kind goes to ModSubscribe's default.
        switch (kind) {
            case 28:
                ModRtc.onObjectResultForKind28(callback, code, payload);
                break;
            case 16:
                ModMessage.onObjectResultForKind16(callback, code, payload);
                break;
            case 24:
                ModMessage.onObjectResultForKind24(callback, code, payload);
                break;
            case 25:
                ModPublicService.onObjectResultForKind25(callback, code, payload);
                break;
            case 26:
                ModPublicService.onObjectResultForKind26(callback, code, payload);
                break;
            case 9:
                ModMessage.onObjectResultForKind9(callback, code, payload);
                break;
            case 5:
                ModMessage.onObjectResultForKind5(callback, code, payload);
                break;
            case 12:
                ModMessage.onObjectResultForKind12(callback, code, payload);
                break;
            case 2:
                ModMessage.onObjectResultForKind2(callback, code, payload);
                break;
            default:
                ModSubscribe.onObjectResultDefault(callback, code, payload);
                break;
        }
    }
    @Override
    public void onResult(int code, List values) {
        // Every kind not listed here, including ones with cases in other overloads, goes to the
        // default list helper.
        switch (kind) {
            case 0:
                ModMessage.onListResultForKind0(callback, code, values);
                break;
            case 15:
                ModMessage.onListResultForKind15(callback, code, values);
                break;
            case 4:
                ModMessage.onListResultForKind4(callback, code, values);
                break;
            case 6:
                ModMessage.onListResultForKind6(callback, code, values);
                break;
            case 18:
                ModMessage.onListResultForKind18(callback, code, values);
                break;
            case 22:
                ModMessage.onListResultForKind22(callback, code, values);
                break;
            case 19:
                ModMessage.onListResultForKind19(callback, code, values);
                break;
            case 17:
                ModMessage.onListResultForKind17(callback, code, values);
                break;
            case 1:
                ModMessage.onListResultForKind1(callback, code, values);
                break;
            case 13:
                ModMessage.onListResultForKind13(callback, code, values);
                break;
            case 20:
                ModMessage.onListResultForKind20(callback, code, values);
                break;
            default:
                ModMessage.onListResultDefault(callback, code, values);
                break;
        }
    }
}
