/*
 * Stateless measure policy. Each child is measured with the incoming constraints unchanged, the
 * layout takes the largest d and the largest e among the children, and the children are placed
 * through d1 with kind 0.
 */
package app.compose.flow;

import app.compose.flow.d1;
import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements s2.p0_2 {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final s2.q0_2 d(s2.r0_2 measureScope, List measurables, long constraints) {
        ArrayList placeables = new ArrayList(measurables.size());
        int size = measurables.size();
        // Both maxima start at 0, so no children gives 0 by 0. Children with (d, e) of (30, 10)
        // and (20, 40) give 30 by 40.
        int maxHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < size; i++) {
            s2.a1_2 placeable = ((s2.o0_2) measurables.get(i)).e(constraints);
            maxWidth = Math.max(maxWidth, placeable.d);
            maxHeight = Math.max(maxHeight, placeable.e);
            placeables.add(placeable);
        }
        d1 placement = new d1(0, placeables);
        return measureScope.R(maxWidth, maxHeight, y6.t_2.d, placement);
    }
}
