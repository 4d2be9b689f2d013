package app.discover;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RefreshAction implements Function0<Unit> {
    public final CategoryViewModel owner;
    public final int kind;

    public RefreshAction(CategoryViewModel me, int block) {
        this.kind = block;
        this.owner = me;
    }

    @Override
    public final Unit invoke() {

        int i = 0;

        // Kind 0 clears the category, which triggers a reload itself. Any other kind reloads
        // directly with mask 3, turning off both the progress and initial-load flags.
        switch (this.kind) {
            case 0: {
                CategoryViewModel categoryViewModel = this.owner;
                String category = null;
                categoryViewModel.setCategory(category);
                break;
            }

            default: {
                CategoryViewModel categoryViewModel2 = this.owner;
                i = 3;
                CategoryViewModel.loadNearby(categoryViewModel2, i);
            }
        }

        Unit result = Unit.INSTANCE;
        return result;
    }
}
