/*
 * Replays one of six composable calls with stored arguments; the mode picks the call and how the
 * four Object slots are cast. Three constructors fix the mode (5, 4 and 2). The general
 * constructor takes the mode as its last argument and is the only way to reach modes 0, 1 and 3.
 * Each slot's cast in invoke has to match the types stored by the constructor for that mode, or a
 * ClassCastException follows.
 */
package app.localcart.ui;

import app.localcart.data.api.OrderDto;
import app.localcart.ui4.ComponentsKt;
import app.localcart.ui5.MainScreenKt;
import app.localcart.ui5.NavRouter;
import app.localcart.ui3.q7_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ScreenContentFunction implements Function2 {
    public final int mode;
    public final Object owner;
    public final Object items;
    public final int flags;
    public final Object callback;
    public final Object content;

    /**
     * Mode 5 has no case of its own and lands in the default arm.
     */
    public ScreenContentFunction(g1.o_2 state, List list, int i, Function1 function1, r1.c lambda, int i2) {
        mode = 5;
        this.owner = state;
        this.items = list;
        this.flags = i;
        this.callback = function1;
        this.content = lambda;
    }

    /**
     * Arguments arrive as owner, items, callback, content, then flags, then the mode.
     */
    public ScreenContentFunction(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.mode = i2;
        this.owner = obj;
        this.items = obj2;
        this.callback = obj3;
        this.content = obj4;
        this.flags = i;
    }

    /**
     * Mode 4 keeps the last int as flags; the mask for this mode is fixed in invoke.
     */
    public ScreenContentFunction(String str, v1.r_2 modifier, String str2, Function2 function2, int i, int i2) {
        mode = 4;
        this.owner = str;
        this.items = modifier;
        this.callback = str2;
        this.content = function2;
        this.flags = i2;
    }

    public ScreenContentFunction(u3.c0_2 provider, r1.c slot, q7_2 inputLock, r1.c body, int i) {
        mode = 2;
        this.owner = provider;
        this.items = slot;
        this.callback = inputLock;
        this.content = body;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
          return switch (mode) {
              case 0 -> {
                  g1.o_2 state = (g1.o_2) owner;
                  OrderDto order = (OrderDto) items;
                  OrdersViewModel ordersViewModel = (OrdersViewModel) callback;
                  NavRouter navRouter = (NavRouter) content;
                  j1.s composer = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // Cases 0 to 2 set the low bit before y, so flags 4 gives y(5).
                  int y = j1.b_2.y(flags | 1);
                  OrderScreens.showOrderActions(state, order, ordersViewModel, navRouter, composer, y);
                  yield Unit.INSTANCE;
              }
              case 1 -> {
                  Function0 function0 = (Function0) owner;
                  v1.r_2 modifier = (v1.r_2) items;
                  u3.w_2 properties = (u3.w_2) callback;
                  r1.c lambda = (r1.c) content;
                  j1.s composer2 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y2 = j1.b_2.y(flags | 1);
                  f1.i_2.d(function0, modifier, properties, lambda, composer2, y2);
                  yield Unit.INSTANCE;
              }
              case 2 -> {
                  u3.c0_2 provider = (u3.c0_2) owner;
                  r1.c slot = (r1.c) items;
                  q7_2 inputLock = (q7_2) callback;
                  r1.c body = (r1.c) content;
                  j1.s composer3 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y3 = j1.b_2.y(flags | 1);
                  g1.x_2.a(provider, slot, inputLock, body, composer3, y3);
                  yield Unit.INSTANCE;
              }
              case 3 -> {
                  r1.c lambda = (r1.c) owner;
                  w0.b_2 scope = (w0.b_2) items;
                  j1.s composer4 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // Here the low bit is set on the result of y rather than on flags. callback and
                  // content are passed uncast to the lambda's f together with the scope.
                  int y4 = j1.b_2.y(flags) | 1;
                  lambda.f(scope, callback, content, composer4, y4);
                  yield Unit.INSTANCE;
              }
              case 4 -> {
                  String str = (String) owner;
                  v1.r_2 headerText = (v1.r_2) items;
                  String trailingAction = (String) callback;
                  Function2 actionIcon = (Function2) content;
                  j1.s composer5 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // The mask is the fixed y(7), and flags is passed separately as the last
                  // argument.
                  ComponentsKt.showCardHeader(str, headerText, trailingAction, actionIcon, composer5, j1.b_2.y(7), flags);
                  yield Unit.INSTANCE;
              }
              // Reached by mode 5 and by any mode outside 0 to 4 from the general constructor.
              default -> {
                  g1.o_2 state2 = (g1.o_2) owner;
                  List tabs = (List) items;
                  Function1 function1 = (Function1) callback;
                  r1.c lambda5 = (r1.c) content;
                  j1.s composer6 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // The mask is fixed at y(199681) whatever flags holds; flags goes to
                  // ScaffoldWithTabs as its third argument.
                  int y5 = j1.b_2.y(199681);
                  MainScreenKt.ScaffoldWithTabs(state2, tabs, flags, function1, lambda5, composer6, y5);
                  yield Unit.INSTANCE;
              }
          };
    }
}
