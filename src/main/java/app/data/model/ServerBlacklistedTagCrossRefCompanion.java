package app.data.model;

public final class ServerBlacklistedTagCrossRefCompanion {
    /**
     * Returns the one shared serializer instance.
     */
    public final x4.b_2 serializer() {
        return ServerBlacklistedTagCrossRefSerializer.instance;
    }
}
