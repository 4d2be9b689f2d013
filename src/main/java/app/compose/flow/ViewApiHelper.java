/*
 * Wraps single Android platform calls in static methods so callers reach translation, font, text
 * shaping, media recording, scroll capture and text classification APIs through one class. Most
 * methods forward their arguments unchanged; two fix constant inputs: the text key "android:text"
 * and a one-space string for shaping.
 */
package app.compose.flow;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.MediaRecorder;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import app.focus.w_2;
import app.localcart.LocalCartApp;

public abstract class ViewApiHelper {
    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // Uses the same "android:text" key that getTranslationText reads, so a value stored here
        // is looked up under the same name.
        builder.setValue("android:text", value);
    }

    public static Font.Builder newFontBuilder(Font base) {
        return new Font.Builder(base);
    }

    public static Font getFirstFont(PositionedGlyphs result) {
        // Returns the font of glyph index 0 only.
        return result.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes a single space, with the range and context both 0 to 1, at origin 0,0, and with
        // the right-to-left flag false.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static TranslationResponseValue getTranslationText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static MediaRecorder createMediaRecorder(LocalCartApp context) {
        // The application object is passed as the Context.
        return new MediaRecorder(context);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(w_2 containingView, Rect scrollBounds, Point offsetInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(containingView, scrollBounds, offsetInWindow, callback);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId key, long virtualChildId) {
        return new ViewTranslationRequest.Builder(key, virtualChildId);
    }

    /**
     * Has an empty body; calling it has no effect.
     */
    public static void noOp() {
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        // Only turns the classification flag on; this method never sets it back to false.
        builder.setIncludeTextClassification(true);
    }
}
