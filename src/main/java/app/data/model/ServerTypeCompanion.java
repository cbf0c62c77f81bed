/*
 * Returns the ServerType serializer from the kotlin Lazy in ServerType.cachedSerializer, which
 * computes it on first access and reuses it after that.
 */
package app.data.model;

public final class ServerTypeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ServerType.cachedSerializer).getValue();
    }
}
