package app.data.model;

public final class ServerViewCompanion {
    public final x4.b_2 serializer() {
        // Returns the one shared serializer instance.
        return ServerViewSerializer.instance;
    }
}
