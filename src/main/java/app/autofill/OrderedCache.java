/*
 * Wraps one LinkedHashMap, which keeps its entries in insertion order.
 */
package app.autofill;

import java.util.LinkedHashMap;

public final class OrderedCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
