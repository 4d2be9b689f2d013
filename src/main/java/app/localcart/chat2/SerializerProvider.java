/*
 * Returns the single BillLineSerializer instance on every call.
 */
package app.localcart.chat2;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return BillLineSerializer.INSTANCE;
    }
}
