/*
 * Draws one button-like element through g4_2 for a given click action, choosing its content by
 * mode. Modes 0 to 3 differ only in which OrderScreens lambda is passed as content. Any other mode
 * draws g4_2.c with CategoryIcons.lambdaThree, and only when an action exists. In every mode, the
 * composer's R call on the two low bits of the int argument decides between drawing and calling U
 * instead.
 */
package app.localcart.ui;

import app.localcart.ui4.CategoryIcons;
import app.localcart.ui3.g4_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDialogFunction implements Function2 {
    /**
     * Chosen by the caller: 0 to 3 pick a fixed content lambda, and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int mode;
    /**
     * Passed unchanged as the click handler; only the default branch checks it for null.
     */
    public final Function0 action;

    public ActionDialogFunction(Function0 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
          return switch (mode) {
              case 0 -> {
                  j1.s composer = (j1.s) obj;
                  int intValue = (Integer) obj2;
                  // R receives the lowest bit and whether the two low bits differ from binary 10:
                  // an argument of 2 gives (0, false), 3 gives (1, true), and 0 gives (0, true).
                  if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                      r1.c trailingLambda = OrderScreens.trailingLambda;
                      // Only the click action and the content lambda vary between modes 0 to 3;
                      // the other arguments are fixed, so a change to them here has to be repeated
                      // in the three sibling branches.
                      g4_2.g(action, null, false, null, null, null, trailingLambda, composer, 805306368, 510);
                      yield Unit.INSTANCE;
                  }
                  // Reached when R returns false; nothing is drawn in this call.
                  composer.U();
                  yield Unit.INSTANCE;
              }
              case 1 -> {
                  j1.s composer2 = (j1.s) obj;
                  int intValue = (Integer) obj2;
                  if (composer2.R(intValue & 1, (intValue & 3) != 2)) {
                      r1.c footerLambda = OrderScreens.footerLambda;
                      g4_2.g(action, null, false, null, null, null, footerLambda, composer2, 805306368, 510);
                      yield Unit.INSTANCE;
                  }
                  composer2.U();
                  yield Unit.INSTANCE;
              }
              case 2 -> {
                  j1.s composer3 = (j1.s) obj;
                  int intValue = (Integer) obj2;
                  if (composer3.R(intValue & 1, (intValue & 3) != 2)) {
                      r1.c totalLabelLambda = OrderScreens.totalLabelLambda;
                      g4_2.g(action, null, false, null, null, null, totalLabelLambda, composer3, 805306368, 510);
                      yield Unit.INSTANCE;
                  }
                  composer3.U();
                  yield Unit.INSTANCE;
              }
              case 3 -> {
                  j1.s composer4 = (j1.s) obj;
                  int intValue = (Integer) obj2;
                  if (composer4.R(intValue & 1, (intValue & 3) != 2)) {
                      r1.c actionLambda = OrderScreens.actionLambda;
                      g4_2.g(action, null, false, null, null, null, actionLambda, composer4, 805306368, 510);
                      yield Unit.INSTANCE;
                  }
                  composer4.U();
                  yield Unit.INSTANCE;
              }
              default -> {
                  j1.s composer5 = (j1.s) obj;
                  int intValue = (Integer) obj2;
                  if (composer5.R(intValue & 1, (intValue & 3) != 2)) {
                      Function0 function0 = action;
                      // With a null action no element is drawn, but the else branch still opens
                      // its own Z group and closes it with p(false), so both branches call
                      // p(false) once after their Z.
                      if (function0 != null) {
                          composer5.Z(-289224363);
                          g4_2.c(function0, null, false, null, null, CategoryIcons.lambdaThree, composer5, 1572864, 62);
                          composer5.p(false);
                      } else {
                          composer5.Z(-297638786);
                          composer5.p(false);
                      }
                      yield Unit.INSTANCE;
                  }
                  composer5.U();
                  yield Unit.INSTANCE;
              }
          };
    }
}
