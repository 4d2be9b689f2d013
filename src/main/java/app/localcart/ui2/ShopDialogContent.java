/*
 * Draws one of two dialog parts, picked by which, from two untyped objects and three state
 * holders. Case 0 reads a host state and a string and shows g4_2.g with ShopHoursLambda and an
 * OrderActions built from all five inputs. Any other value reads a scope and a ChatState and shows
 * a "Delete account" button. In both cases the action object is kept through O and j0 and rebuilt
 * only when the checks on its inputs return true or O returns j1.n_2.a.
 */
package app.localcart.ui2;

import app.localcart.ui.OrderActions;
import app.localcart.ui4.ComponentsKt;
import app.localcart.ui3.g4_2;
import app.localcart.ui3.g7_2;
import app.ui.dispatch.a1_2;
import repository.ChatState;

public final class ShopDialogContent implements m7.e_2 {
    public final int which;
    public final Object primary;
    public final Object secondary;
    public final a1_2 firstState;
    public final a1_2 secondState;
    public final a1_2 thirdState;

    public ShopDialogContent(Object obj, Object obj2, a1_2 mutableState, a1_2 mutableState2, a1_2 mutableState3, int i) {
        this.which = i;
        this.primary = obj;
        this.secondary = obj2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        switch (this.which) {
            case 0:
                g7_2 hostState = (g7_2) this.primary;
                String str = (String) this.secondary;
                j1.s m2 = (j1.s) composer;
                int intValue = ((Number) composer2).intValue();
                // With intValue 2 the check passed to R is false, and U is called instead of
                // drawing.
                if (!m2.R(intValue & 1, (intValue & 3) != 2)) {
                    m2.U();
                } else {
                    a1_2 initialDetailsState = this.firstState;
                    a1_2 idemKey = this.secondState;
                    a1_2 idemKey2 = this.thirdState;
                    // All five inputs are checked, because this OrderActions captures every one of
                    // them.
                    boolean z2 = m2.h(hostState) | m2.f(str) | m2.f(initialDetailsState) | m2.f(idemKey) | m2.f(idemKey2);
                    Object active = m2.O();
                    if (z2 || active == j1.n_2.a) {
                        active = new OrderActions(hostState, str, initialDetailsState, idemKey, idemKey2);
                        m2.j0(active);
                    }
                    g4_2.g((m7.a_2) active, null, false, null, null, null, ShopScreens.ShopHoursLambda, m2, 805306368, 510);
                }
                return x6.z_2.a;
            default:
                x7.s scope = (x7.s) this.primary;
                ChatState repository = (ChatState) this.secondary;
                j1.s m3 = (j1.s) composer;
                int intValue2 = (Integer) composer2;
                if (m3.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    a1_2 busyState = this.firstState;
                    // busyState must hold a Boolean and inputState a non-null String, or the casts
                    // and length call throw.
                    boolean booleanValue = (Boolean) busyState.getValue();
                    a1_2 inputState = this.secondState;
                    // An empty text gives false and "x" gives true; this goes in the button's
                    // fourth argument and the busy flag in the fifth.
                    boolean z1 = ((String) inputState.getValue()).length() > 0;
                    // Only scope and repository decide a rebuild; the three state holders the
                    // action captures are not part of this check.
                    boolean z3 = m3.h(scope) | m3.h(repository);
                    Object action = m3.O();
                    if (z3 || action == j1.n_2.a) {
                        action = new OrderActions(scope, busyState, repository, inputState, this.thirdState);
                        m3.j0(action);
                    }
                    ComponentsKt.showActionButton("Delete account", (m7.a_2) action, null, z1, booleanValue, null, true, m3, 1572870, 36);
                } else {
                    m3.U();
                }
                return x6.z_2.a;
        }
    }
}
