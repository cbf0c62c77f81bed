/*
 * Hands out the single ServerView serializer instance to kotlinx lookups.
 */
package app.data.model;

public final class ServerViewCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ServerViewSerializer.instance;
    }
}
