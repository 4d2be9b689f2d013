/*
 * Abstract BaseEntry that subclasses complete with a single-item fetch and an item list for a
 * given key; the constructor flag goes straight to BaseEntry.
 */
package app.state;

import java.util.List;

public abstract class ItemSource extends BaseEntry {
    public abstract Object fetchItem();

    public abstract List itemsFor(Object obj);

    public ItemSource(boolean z) {
        super(z);
    }
}
