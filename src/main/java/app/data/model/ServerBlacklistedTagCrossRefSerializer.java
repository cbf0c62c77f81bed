package app.data.model;

import B4.Y_2;

public final class ServerBlacklistedTagCrossRefSerializer implements B4.A_2 {

    public static final ServerBlacklistedTagCrossRefSerializer instance;
    private static final z4.g_2 descriptor;

    static {
        ServerBlacklistedTagCrossRefSerializer serializer = new ServerBlacklistedTagCrossRefSerializer();
        instance = serializer;
        Y_2 generated =
                new Y_2("com.example.eldeno.data.model.ServerBlacklistedTagCrossRef", serializer, 2);
        generated.m("serverId", false);
        generated.m("blacklistedTagId", false);
        descriptor = generated;
    }

    @Override
    public x4.b_2[] d() {
        x4.b_2[] serializers = new x4.b_2[2];
        // Both fields use the same element serializer, so one value fills both slots.
        serializers[1] = serializers[0] = B4.F_2.a;
        return serializers;
    }

    @Override
    public z4.g_2 a() {
        return descriptor;
    }

    @Override
    public Object e(A4.c_2 decoder) {
        A4.a_2 composite = decoder.b(descriptor);

        int serverId = 0, blacklistedTagId = 0, i = 0;

        // When the decoder can read in field order, both fields are taken directly and the mask is
        // set to 3 at once.
        if (composite.U()) {
            serverId = composite.f(descriptor, 0);
            blacklistedTagId = composite.f(descriptor, 1);
            i = 3;
        } else {
            boolean reading = true;
            while (reading) {
                // Fields may arrive in any order; each read sets its bit (serverId 1,
                // blacklistedTagId 2) until -1 ends the structure.
                int b0 = composite.b0(descriptor);
                if (b0 == -1) {
                    reading = false;
                } else if (b0 == 0) {
                    serverId = composite.f(descriptor, 0);
                    i |= 1;
                } else if (b0 == 1) {
                    blacklistedTagId = composite.f(descriptor, 1);
                    i |= 2;
                } else {
                    // An index other than 0 or 1 stops decoding with an exception.
                    throw new D4.o_2(b0);
                }
            }
        }

        // The structure is closed before construction, so a missing field is reported only after
        // all input was read.
        composite.c(descriptor);
        return new ServerBlacklistedTagCrossRef(i, serverId, blacklistedTagId);
    }

    @Override
    public void f(A4.d_2 encoder, Object obj) {
        ServerBlacklistedTagCrossRef serverBlacklistedTagCrossRef = (ServerBlacklistedTagCrossRef)obj;

        i4.i_2.f(serverBlacklistedTagCrossRef, "value");

        A4.b_2 composite = encoder.b(descriptor);

        composite.u(0, serverBlacklistedTagCrossRef.serverId, descriptor);
        composite.u(1, serverBlacklistedTagCrossRef.blacklistedTagId, descriptor);
        composite.c(descriptor);
    }
}
