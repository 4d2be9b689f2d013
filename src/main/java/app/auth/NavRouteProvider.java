/*
 * Returns a value chosen by index on each call. Indices 0 to 7 and 11 to 13 wrap a starting value
 * with b_2.r, and 8 and 9 build lists from fixed arrays. Indices 16, 17 and 21 to 23 build y0_2
 * route descriptors, while the rest return a main-thread Handler, the unit value, a new f1_2 or
 * null. Any index outside 0 to 23, negatives included, gets the WelcomeRoute descriptor.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import app.localcart.ui5.CatalogImportRouteSerializer;
import app.localcart.ui5.HomeRouteSerializer;
import app.localcart.ui5.LocationRouteSerializer;
import app.localcart.ui5.ShopSettingsRouteSerializer;
import app.localcart.ui5.SignInRouteSerializer;
import app.localcart.ui5.WelcomeRouteSerializer;

import app.ui.dispatch.b_2;
import app.ui.dispatch.c0_2;
import app.ui.dispatch.f1_2;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import k8.y0_2;

import t7.k_2;

import x6.z_2;

public final class NavRouteProvider implements m7.a_2 {
    public final int index;

    public NavRouteProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indices 0, 1, 4, 5, 11 and 12 give an empty string, 2, 3, 6 and 7 give FALSE,
                // and 13 gives null. Each invoke makes a separate b_2.r call.
                return b_2.r("");
            case 1:
                return b_2.r("");
            case 2:
                return b_2.r(Boolean.FALSE);
            case 3:
                return b_2.r(Boolean.FALSE);
            case 4:
                return b_2.r("");
            case 5:
                return b_2.r("");
            case 6:
                return b_2.r(Boolean.FALSE);
            case 7:
                return b_2.r(Boolean.FALSE);
            case 8: {
                Iterator iterator;
                try {
                    // Any Throwable thrown while creating the array or its iterator is rethrown as
                    // ServiceConfigurationError with the same message and cause. Case 8 yields one
                    // q6.c, while case 9 starts from an empty v6.b_2 array.
                    iterator = Arrays.asList(new q6.c[]{new q6.c()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return o4.a_2.x(k_2.A(k_2.y(iterator)));
            }
            case 9: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new v6.b_2[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return o4.a_2.x(k_2.A(k_2.y(iterator)));
            }
            case 10:
                // Reading the static initialises w0.f_2 if that has not happened yet. The value is
                // discarded and null is returned, as in case 15.
                c0_2 compositionLocal = w0.f_2.a;
                return null;
            case 11:
                return b_2.r("");
            case 12:
                return b_2.r("");
            case 13:
                return b_2.r(null);
            case 14:
                // A new Handler bound to the main Looper is made on every call, so anything posted
                // through it runs on the main thread.
                return new Handler(Looper.getMainLooper());
            case 15:
                c0_2 otherCompositionLocal = y4.a_2.a;
                return null;
            case 16:
                // Each route descriptor pairs a fully qualified route name with that route's
                // serializer singleton and an empty annotation array.
                return new y0_2("app.localcart.ui.nav.CatalogImportRoute", CatalogImportRouteSerializer.INSTANCE, new Annotation[0]);
            case 17:
                return new y0_2("app.localcart.ui.nav.HomeRoute", HomeRouteSerializer.INSTANCE, new Annotation[0]);
            case 18:
                return z_2.a;
            case 19:
                return new f1_2(0);
            case 20:
                return new f1_2(0);
            case 21:
                return new y0_2("app.localcart.ui.nav.LocationRoute", LocationRouteSerializer.INSTANCE, new Annotation[0]);
            case 22:
                return new y0_2("app.localcart.ui.nav.ShopSettingsRoute", ShopSettingsRouteSerializer.INSTANCE, new Annotation[0]);
            case 23:
                return new y0_2("app.localcart.ui.nav.SignInRoute", SignInRouteSerializer.INSTANCE, new Annotation[0]);
            default:
                // default also catches indices of 24 and above and negatives, so an unexpected
                // index yields WelcomeRoute instead of failing.
                return new y0_2("app.localcart.ui.nav.WelcomeRoute", WelcomeRouteSerializer.INSTANCE, new Annotation[0]);
        }
    }
}
