/*
 * Callback whose kind chooses what it does to the CategoryViewModel. Kind 0 clears the category
 * filter, which saves null and reloads. Any other kind reloads with mask 3 and keeps the current
 * filters.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RefreshAction implements Function0<Unit> {
    public final CategoryViewModel owner;
    public final int kind;

    public RefreshAction(CategoryViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {

        switch (this.kind) {
            case 0: {
                this.owner.setCategory(null);
                break;
            }

            default: {
                CategoryViewModel.loadNearby(this.owner, 3);
            }
        }

        return Unit.INSTANCE;
    }
}
