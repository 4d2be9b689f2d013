/*
 * Wraps one of four drawing calls as a two-argument callback, chosen by kind: 0 calls
 * OrderScreens.showTrackingSteps, 1 CategoryIcons.SkeletonList, 2 ComponentsKt.showSectionTitle,
 * and any other value ComponentsKt.showLoadingText. The constructors fix kind, label, screen,
 * index and flags once, and invoke forwards them with the composer it receives.
 */
package app.localcart.ui;

import app.localcart.ui4.CategoryIcons;
import app.localcart.ui4.ComponentsKt;

public final class ActionHandler implements m7.e_2 {
    public final int kind;
    public final v1.r_2 screen;
    public final int index;
    public final String label;
    public final int flags;

    /**
     * The general constructor takes kind as its last argument; the two shorter constructors fix
     * kind at 1 and 3.
     */
    public ActionHandler(String str, v1.r_2 modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.screen = modifier;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j1.s composer = (j1.s) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Setting the low bit turns an index of 4 into 5 before it reaches j1.b_2.y; 5
                // stays 5.
                OrderScreens.showTrackingSteps(j1.b_2.y(this.index | 1), this.flags, composer, this.label, this.screen);
                break;
            case 1:
                // Unlike the other kinds, kind 1 ORs the low bit into flags and passes index
                // through unchanged.
                int changedBits = j1.b_2.y(this.flags | 1);
                CategoryIcons.SkeletonList(this.index, changedBits, composer, this.label, this.screen);
                break;
            case 2:
                ComponentsKt.showSectionTitle(j1.b_2.y(this.index | 1), this.flags, composer, this.label, this.screen);
                break;
            default:
                ComponentsKt.showLoadingText(j1.b_2.y(this.index | 1), this.flags, composer, this.label, this.screen);
                break;
        }
        return x6.z_2.a;
    }

    public ActionHandler(v1.r_2 modifier, int i, String str, int i2) {
        this.kind = 1;
        this.screen = modifier;
        this.index = i;
        this.label = str;
        this.flags = i2;
    }

    public ActionHandler(v1.r_2 modifier, String str, int i, int i2) {
        this.kind = 3;
        this.screen = modifier;
        this.label = str;
        this.index = i;
        this.flags = i2;
    }
}
