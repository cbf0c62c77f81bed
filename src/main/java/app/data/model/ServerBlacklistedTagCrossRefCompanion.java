/*
 * Hands out the single ServerBlacklistedTagCrossRef serializer instance to kotlinx lookups.
 */
package app.data.model;

public final class ServerBlacklistedTagCrossRefCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ServerBlacklistedTagCrossRefSerializer.instance;
    }
}
