/*
 * Navigation callback whose kind picks the move on the given NavRouter. Kinds 0 and 1 both open
 * the location route, while kinds 2, 3 and any other value go back one step.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.localcart.ui5.LocationRoute;
import app.localcart.ui5.NavRouter;

public final class RetryAction implements Function0<Unit> {
    public final NavRouter host;
    public final int kind;

    public RetryAction(NavRouter host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit invoke() {

        // Several kinds share a result, so any kind above 3 falls into the default and navigates
        // back.
        switch (this.kind) {
            case 0: {
                this.host.navigate(LocationRoute.INSTANCE);
                break;
            }

            case 1: {
                this.host.navigate(LocationRoute.INSTANCE);
                break;
            }

            case 2: {
                this.host.navigateBack();
                break;
            }

            case 3: {
                this.host.navigateBack();
                break;
            }

            default: {
                this.host.navigateBack();
            }
        }

        return Unit.INSTANCE;
    }
}
