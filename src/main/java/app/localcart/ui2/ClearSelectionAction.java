/*
 * A no-argument callback that launches the held photo-picker launcher with a request limited to
 * images and returns Unit.
 */
package app.localcart.ui2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0<Object> {
    public final int which;
    public final ActivityResultLauncher<PickVisualMediaRequest> launcher;

    /**
     * The launcher is passed in, not made here, so the picked result goes to the callback it was
     * registered with.
     */
    public ClearSelectionAction(ActivityResultLauncher<PickVisualMediaRequest> launcher, int which) {
        this.which = which;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Both branches open the photo picker for images, so which has no effect.
        switch (this.which) {
            case 0:
                // ImageOnly limits the picker to images, so videos are not offered.
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return Unit.INSTANCE;
            default:
                this.launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
