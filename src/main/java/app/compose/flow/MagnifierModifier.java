/*
 * Implements a one-argument function with two kinds. Kind 0 builds a MagnifierElement from a
 * source-center supplier. It passes a kind-1 copy of itself as the size callback. Kind 1 converts
 * a size through density and writes the packed pixel size into sizeState, so both kinds share the
 * same density and sizeState.
 */
package app.compose.flow;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;

import app.ui.dispatch.a1_2;
import m7.a_2;
import x6.z_2;

public final class MagnifierModifier implements m7.c {
    public final int switchingField;
    public final r3.c density;
    public final a1_2 sizeState;

    public MagnifierModifier(r3.c density, a1_2 sizeState, int kind) {
        this.switchingField = kind;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                a_2 sourceCenter = (a_2) obj;
                ErrorListener errorListener = new ErrorListener(sourceCenter, 0);
                // The kind-1 instance shares this instance's density and sizeState, so sizes
                // reported to it land in the same state object.
                m7.c capturedProps = new MagnifierModifier(this.density, this.sizeState, 1);
                // Throws before any platform object is chosen, whenever d0.p0_2.a() returns false.
                if (!d0.p0_2.a()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                // API level 28 exactly gets d0.c1.b; every other level gets d0.c1.c.
                d0.c1 platformMagnifierFactory = Build.VERSION.SDK_INT == 28 ? d0.c1.b : d0.c1.c;
                return d0.p0_2.a() ? new MagnifierElement(errorListener, capturedProps, platformMagnifierFactory) : v1.o_2.b;
            default:
                r3.h size = (r3.h) obj;
                float f = r3.h.b(size.a);
                r3.c localDensity = this.density;
                // Packs both pixel dimensions into one long: first in the high 32 bits, second in the low 32 bits.
                long packed = (long) localDensity.N(f) << 32 | (localDensity.N(r3.h.a(size.a)) & 0xffffffffL);
                // Example: if N returns 100 and 50, packed is 100 shifted left by 32, ORed with
                // 50, giving 429496729650. The 0xffffffffL mask keeps a negative second value from
                // setting the high bits.
                sizeState.setValue(new r3.l_2(packed));
                return z_2.a;
        }
    }
}
