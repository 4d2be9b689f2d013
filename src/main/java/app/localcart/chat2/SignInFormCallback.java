/*
 * Redraws a card frame for sign-in input: invoke passes the stored username, password, token,
 * credentials, submit callback, saved input state and scope to OrderCards.renderCardFrame. The
 * flags value has its lowest bit set and goes through j1.b_2.y, while extra is passed unchanged as
 * the last argument.
 */
package app.localcart.chat2;

import app.localcart.ui4.Credentials;
import app.scope.ScopeProvider;

import app.ui.dispatch.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignInFormCallback implements Function2 {

    public final int extra;
    public final int flags;
    public final Credentials credentials;
    public final Function0 onSubmit;
    public final String username;
    public final String password;
    public final String token;
    public final ScopeProvider scope;
    public final MutableBooleanState state;

    public SignInFormCallback(String username, String password, String token, Credentials credentials, Function0 onSubmit, MutableBooleanState savedInputState, ScopeProvider scopeProvider, int flags, int extra) {
        this.username = username;
        this.password = password;
        this.token = token;
        this.credentials = credentials;
        this.onSubmit = onSubmit;
        this.state = savedInputState;
        this.scope = scopeProvider;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s composer = (s) composerArg;
        ((Integer) changedArg).intValue();
        // Example: flags 0 becomes 1 and flags 4 becomes 5 before j1.b_2.y, while an odd value
        // such as 3 stays 3.
        int flags = j1.b_2.y(this.flags | 1);
        OrderCards.renderCardFrame(username, password, token, credentials, onSubmit, state, scope, composer, flags, extra);
        return Unit.INSTANCE;
    }
}
