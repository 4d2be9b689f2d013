/*
 * Holds the arguments for one of five composable calls and forwards them when invoked; the
 * constructor used fixes the mode. Each constructor fills the same slots (payload2, onClick,
 * content, key, flags) with different types, so the casts in invoke have to match the constructor
 * that set the mode. Most branches pass y applied to flags with the low bit set as the last int,
 * but modes 2 and 4 build that value differently.
 */
package app.localcart.ui;

import android.content.Context;

import app.localcart.ui4.ComponentsKt;
import app.localcart.ui3.e7_2;
import app.localcart.ui3.g7_2;
import app.localcart.ui3.l6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiStepRenderer implements Function2 {
    /**
     * Set only by the constructors: 0 for OrderScreens.UpiDialog, 1 for
     * OrderScreens.UpiPaymentRow, 2 for e7_2.k, 3 for l0.w_2.b and 4 for showSurfaceCard.
     */
    public final int mode;
    public final int key;
    public final Object payload2;
    public final Object onClick;
    public final Object content;
    public final int flags;

    public MultiStepRenderer(int i, String str, Function0 function0, Function1 function1, int i2) {
        mode = 0;
        this.key = i;
        this.payload2 = str;
        this.onClick = function0;
        this.content = function1;
        this.flags = i2;
    }

    /**
     * payload2 takes any Object here and is passed on uncast in mode 3.
     */
    public MultiStepRenderer(Object obj, int i, l0.d0_2 itemList, r1.c lambda, int i2) {
        this.mode = 3;
        this.payload2 = obj;
        this.key = i;
        this.onClick = itemList;
        this.content = lambda;
        this.flags = i2;
    }

    public MultiStepRenderer(String str, int i, Context context, Function0 function0, int i2) {
        this.mode = 1;
        this.payload2 = str;
        this.key = i;
        this.content = context;
        this.onClick = function0;
        this.flags = i2;
    }

    public MultiStepRenderer(v1.r_2 modifier, int i, g7_2 colors, int i2, l6_2 style, int i3) {
        mode = 2;
        this.payload2 = modifier;
        this.key = i;
        this.onClick = colors;
        this.flags = i2;
        this.content = style;
    }

    /**
     * Mode 4 swaps the roles of the ints: key is used to build the mask and flags becomes the
     * final argument to showSurfaceCard.
     */
    public MultiStepRenderer(v1.r_2 modifier, i0.w0_2 decoration, r1.c lambda, int i, int i2) {
        mode = 4;
        this.payload2 = modifier;
        this.onClick = decoration;
        this.content = lambda;
        this.key = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
          return switch (mode) {
              case 0 -> {
                  String str = (String) payload2;
                  Function0 function0 = (Function0) onClick;
                  Function1 function1 = (Function1) content;
                  j1.s composer = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // The low bit is set before y is applied: flags 6 becomes 7, and flags 1 stays
                  // 1.
                  OrderScreens.UpiDialog(key, str, function0, function1, composer, j1.b_2.y(flags | 1));
                  yield Unit.INSTANCE;
              }
              case 1 -> {
                  String str2 = (String) payload2;
                  Context context = (Context) content;
                  Function0 function02 = (Function0) onClick;
                  j1.s composer2 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y = j1.b_2.y(flags | 1);
                  OrderScreens.UpiPaymentRow(str2, key, context, function02, composer2, y);
                  yield Unit.INSTANCE;
              }
              case 2 -> {
                  v1.r_2 modifier = (v1.r_2) payload2;
                  g7_2 colors = (g7_2) onClick;
                  l6_2 style = (l6_2) content;
                  j1.s composer3 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // Mode 2 passes the fixed 3079 to y rather than a value built from flags; flags
                  // travels instead as the fourth argument to e7_2.k.
                  int y2 = j1.b_2.y(3079);
                  e7_2.k(modifier, key, colors, flags, style, composer3, y2);
                  yield Unit.INSTANCE;
              }
              case 3 -> {
                  l0.d0_2 itemList = (l0.d0_2) onClick;
                  r1.c lambda = (r1.c) content;
                  j1.s composer4 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y3 = j1.b_2.y(flags | 1);
                  // payload2 is passed uncast as the first argument, matching the Object type its
                  // constructor accepts.
                  l0.w_2.b(payload2, key, itemList, lambda, composer4, y3);
                  yield Unit.INSTANCE;
              }
              // The default arm covers mode 4, the only other value a constructor sets.
              default -> {
                  v1.r_2 modifier = (v1.r_2) payload2;
                  i0.w0_2 decoration = (i0.w0_2) onClick;
                  r1.c lambda2 = (r1.c) content;
                  j1.s composer5 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // The mask here comes from key with its low bit set, for example key 2 gives
                  // y(3), and flags follows the composer.
                  ComponentsKt.showSurfaceCard(modifier, decoration, lambda2, composer5, j1.b_2.y(key | 1), flags);
                  yield Unit.INSTANCE;
              }
          };
    }
}
