package app.localcart.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Looks up the list item at the given position; the looked-up item is not used.
 */
public final class IndexedListAction implements Function1 {
    /**
     * The list is only read with get; this class never changes it.
     */
    public final List items;
    public final int kind;

    public IndexedListAction(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Every kind takes the same path: position must be a Number, its int value indexes items, and null
     * is returned. A non-Number position throws ClassCastException, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final Object invoke(Object position) {
        switch (kind) {
            case 0:
                int index = ((Number) position).intValue();
                items.get(index);
                return null;
            case 1:
                int index2 = ((Number) position).intValue();
                items.get(index2);
                return null;
            case 2:
                int index3 = ((Number) position).intValue();
                items.get(index3);
                return null;
            case 3:
                int index4 = ((Number) position).intValue();
                items.get(index4);
                return null;
            case 4:
                int index5 = ((Number) position).intValue();
                items.get(index5);
                return null;
            case 5:
                int index6 = ((Number) position).intValue();
                items.get(index6);
                return null;
            case 6:
                int index7 = ((Number) position).intValue();
                items.get(index7);
                return null;
            case 7:
                int index8 = ((Number) position).intValue();
                items.get(index8);
                return null;
            case 8:
                int index9 = ((Number) position).intValue();
                items.get(index9);
                return null;
            case 9:
                int index10 = ((Number) position).intValue();
                items.get(index10);
                return null;
            // Kinds below 0 or above 9 land here too.
            default:
                int index11 = ((Number) position).intValue();
                items.get(index11);
                return null;
        }
    }
}
