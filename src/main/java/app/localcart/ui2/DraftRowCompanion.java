/*
 * Returns the shared DraftRowSerializer.INSTANCE on each call to serializer.
 */
package app.localcart.ui2;

import g8.a_2;

public final class DraftRowCompanion {
    public final a_2 serializer() {
        return DraftRowSerializer.INSTANCE;
    }
}
