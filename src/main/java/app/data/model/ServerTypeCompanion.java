package app.data.model;

public final class ServerTypeCompanion {
    public final x4.b_2 serializer() {
        // The ServerType serializer is created lazily and cached, then cast to the serializer
        // type.
        return (x4.b_2) ((U3.e_2) ServerType.cachedSerializer).getValue();
    }
}
