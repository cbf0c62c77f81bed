/*
 * Hands out the shared ServerSerializer instance for Server.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ServerCompanion {
    public final KSerializer serializer() {
        return ServerSerializer.INSTANCE;
    }
}
