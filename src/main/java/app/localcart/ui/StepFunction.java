/*
 * Draws one full screen for a given state and router; the mode chooses which screen function
 * receives them. Modes 0 to 6 call an orders, catalog-import, catalog, tab, chat-list or shop-list
 * screen with y(1). Mode 7, set by the two-argument constructor, gates MainTabsContent behind the
 * composer's R check. Every other mode calls MainTabsContent directly.
 */
package app.localcart.ui;

import app.discover.ShopScreensKt;
import app.localcart.chat2.ChatListScreen;
import app.localcart.ui2.ShopScreens;
import app.localcart.ui5.MainScreenKt;
import app.localcart.ui5.NavRouter;
import app.localcart.ui6.TabScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepFunction implements Function2 {
    public final int mode;
    public final g1.o_2 state;
    public final NavRouter callback;

    /**
     * Always gives mode 7, the only mode that examines the incoming int.
     */
    public StepFunction(g1.o_2 state, NavRouter router) {
        mode = 7;
        this.state = state;
        this.callback = router;
    }

    /**
     * The fourth argument becomes the mode, and router is stored as callback for every branch.
     */
    public StepFunction(g1.o_2 state, NavRouter router, int i, int i2) {
        this.mode = i2;
        this.state = state;
        this.callback = router;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
          return switch (mode) {
              case 0 -> {
                  j1.s composer2 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  // Each of these screens gets the same fixed y(1), whatever int the caller
                  // passes.
                  int y = j1.b_2.y(1);
                  OrderScreens2.renderOrdersScreen(state, callback, composer2, y);
                  yield Unit.INSTANCE;
              }
              case 1 -> {
                  j1.s composer3 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y2 = j1.b_2.y(1);
                  ShopScreens.CatalogImportScreen(state, callback, composer3, y2);
                  yield Unit.INSTANCE;
              }
              case 2 -> {
                  j1.s composer4 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y3 = j1.b_2.y(1);
                  ShopScreens.CatalogScreen(state, callback, composer4, y3);
                  yield Unit.INSTANCE;
              }
              case 3 -> {
                  j1.s composer5 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y4 = j1.b_2.y(1);
                  TabScreenKt.TabScreen(state, callback, composer5, y4);
                  yield Unit.INSTANCE;
              }
              // Mode 4 makes the same TabScreen call as mode 3.
              case 4 -> {
                  j1.s composer6 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y5 = j1.b_2.y(1);
                  TabScreenKt.TabScreen(state, callback, composer6, y5);
                  yield Unit.INSTANCE;
              }
              case 5 -> {
                  j1.s composer7 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y6 = j1.b_2.y(1);
                  ChatListScreen.ChatListContent(state, callback, composer7, y6);
                  yield Unit.INSTANCE;
              }
              case 6 -> {
                  j1.s composer8 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y7 = j1.b_2.y(1);
                  ShopScreensKt.ShopListScreen(state, callback, composer8, y7);
                  yield Unit.INSTANCE;
              }
              case 7 -> {
                  j1.s composer9 = (j1.s) obj;
                  int intValue = (Integer) obj2;
                  // Only this mode looks at the incoming bits: 2 gives R (0, false) and U is
                  // called, while 3 gives (1, true) and the tabs are drawn with 0 as their last
                  // argument.
                  if (composer9.R(intValue & 1, (intValue & 3) != 2)) {
                      MainScreenKt.MainTabsContent(state, callback, composer9, 0);
                  } else {
                      composer9.U();
                  }
                  yield Unit.INSTANCE;
              }
              // Any mode above 7 or below 0 draws MainTabsContent with y(1) and no R check.
              default -> {
                  j1.s composer10 = (j1.s) obj;
                  ((Integer) obj2).intValue();
                  int y8 = j1.b_2.y(1);
                  MainScreenKt.MainTabsContent(state, callback, composer10, y8);
                  yield Unit.INSTANCE;
              }
          };
    }
}
