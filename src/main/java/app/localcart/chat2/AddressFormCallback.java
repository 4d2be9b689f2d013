/*
 * Redraws the chat header: invoke passes the seven stored values to ChatScreenKt.ChatHeader, along
 * with the composer it receives and the flags from j1.b_2.y(1). The constructor does not keep its
 * changed argument, so every call uses the same fixed flag input.
 */
package app.localcart.chat2;

import app.ui.dispatch.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressFormCallback implements Function2 {

    public final String city;
    public final String street;
    public final String region;
    public final boolean primary;
    public final boolean required;
    public final Function0 onValidate;
    public final Function0 onChange;

    public AddressFormCallback(String street, String city, boolean required, String region, boolean primary, Function0 onChange, Function0 onValidate, int changed) {
        this.street = street;
        this.city = city;
        this.required = required;
        this.region = region;
        this.primary = primary;
        this.onChange = onChange;
        this.onValidate = onValidate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer must be an s and the second argument an Integer; a wrong type throws
        // ClassCastException, and a null throws, before ChatHeader runs.
        s composer = (s) composerArg;
        ((Integer) changedArg).intValue();
        int flags = j1.b_2.y(1);
        ChatScreenKt.ChatHeader(this.street, this.city, this.required, this.region, this.primary, this.onChange, this.onValidate, composer, flags);
        return Unit.INSTANCE;
    }
}
