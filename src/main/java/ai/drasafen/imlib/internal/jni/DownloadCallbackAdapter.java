/*
 * Serves as one multipurpose callback object. The download result and progress interfaces forward
 * native notifications to NativeBridge, while a and c return transformed numbers and b builds a
 * c0_2. The mode field, fixed at construction, steers both onResult and the numeric transform in
 * c, and the other methods ignore it.
 */
package ai.drasafen.imlib.internal.jni;

import b0.v_2;
import d2.i_2;
import k3.c0_2;
import k3.e0_2;
import k3.o_2;

public final class DownloadCallbackAdapter implements NativeBridge.NativeDownloadMediaCallback, NativeBridge.NativeDownloadFileProgressCallback, NativeBridge.NativeDownloadMediaProgressCallback, v_2, i_2, e0_2 {
    /**
     * Mode 0 routes onResult to notifyDownloadResult and modes 5 to 10 change what c returns; any
     * other mode takes the default branch in both.
     */
    public final int mode;

    public DownloadCallbackAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * The source argument is not read; this constructor only fixes mode 19, which makes c return
     * its input unchanged and sends onResult to notifyDownloadMediaMessage.
     */
    public DownloadCallbackAdapter(v2.w1_2 source) {
        this.mode = 19;
    }

    @Override
    public void onResult(int code, String value) {
        switch (this.mode) {
            case 0:
                NativeBridge.notifyDownloadResult(code, value);
                break;
            default:
                NativeBridge.notifyDownloadMediaMessage(code, value);
                break;
        }
    }

    @Override
    public void onProgress(String uniqueId, int progress) {
        // The progress value is passed before the unique id, the reverse of this method's own
        // parameter order.
        NativeBridge.notifyDownloadFileWithUniqueId(progress, uniqueId);
    }

    @Override
    public void onProgress(long messageId, int progress) {
        // Progress again goes first, followed by the message id.
        NativeBridge.downloadMediaMessage(progress, messageId);
    }

    @Override
    public float a(float value) {
        return value;
    }

    @Override
    public c0_2 b(f3.g elementClass) {
        return new c0_2(elementClass, o_2.a);
    }

    @Override
    public double c(double value) {
        double absoluteValue;
        switch (this.mode) {
            case 7:
                float[] tf = d2.d_2.a;
                return d2.d_2.b(d2.d_2.c, value);
            case 8:
                float[] tf2 = d2.d_2.a;
                return d2.d_2.a(d2.d_2.c, value);
            case 9:
                float[] tf3 = d2.d_2.a;
                return d2.d_2.d(d2.d_2.d, value);
            case 10:
                float[] tf4 = d2.d_2.a;
                return d2.d_2.c(d2.d_2.d, value);
            case 5:
            case 6:
                // Both curves work on the magnitude and restore the sign afterwards, so a negative
                // input gets a mirrored result instead of the NaN that Math.pow gives for a
                // negative base with a fractional exponent.
                if (value < 0.0d)
                    absoluteValue = -value;
                else
                    absoluteValue = value;

                if (this.mode == 6) {
                    // sRGB-style decoding curve, mirrored for negative input
                    double scaled;
                    // For example, in mode 6 an input of -0.5 has magnitude 0.5, which is above
                    // the threshold, so the power branch runs and copySign makes the result
                    // negative.
                    if (absoluteValue >= 0.04045d)
                        scaled = Math.pow(0.9478672985781991d * absoluteValue + 0.05213270142180095d, 2.4d);
                    else
                        scaled = absoluteValue * 0.07739938080495357d;

                    return Math.copySign(scaled, value);
                }
                else {
                    // sRGB-style encoding curve, mirrored for negative input
                    double scaled;
                    // This threshold equals 0.04045 multiplied by 0.07739938080495357, so each
                    // linear segment ends at the input where its matching decoding segment ends.
                    if (absoluteValue >= 0.0031308049535603718d)
                        scaled = (Math.pow(absoluteValue, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
                    else
                        scaled = absoluteValue / 0.07739938080495357d;

                    return Math.copySign(scaled, value);
                }
            // Any mode outside 5 to 10, including 0 and 19, returns the input unchanged.
            default:
                return value;
        }
    }
}
