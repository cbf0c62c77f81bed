package app.telbemex.comment;

import B4.A_2;
import B4.F_2;
import B4.Y_2;
import B4.j0_2;

/**
 * Serializer for TelbemexTag with five optional properties, all defaulting to zero, empty or
 * false.
 */
public final class TelbemexTagSerializer implements A_2 {

    public static final TelbemexTagSerializer INSTANCE = new TelbemexTagSerializer();
    private static final z4.g_2 descriptor;

    @Override
    public x4.b_2[] d() {
        // Element serializers in property order: int, string, int, int, boolean.
        x4.b_2[] serializers = new x4.b_2[5];
        F_2 intSerializer = F_2.a;
        serializers[0] = intSerializer;
        serializers[1] = j0_2.a;
        serializers[2] = intSerializer;
        serializers[3] = intSerializer;
        serializers[4] = B4.f_2.a;
        return serializers;
    }

    @Override
    public Object e(A4.c_2 decoder) {
        A4.a_2 composite = decoder.b(descriptor);
        int seen;
        int id;
        String name;
        int count;
        int type;
        boolean ambiguous;

        // Sequential mode reads all five properties in order, so every presence bit is set: 31 is
        // binary 11111.
        if (composite.U()) {
            id = composite.f(descriptor, 0);
            name = composite.h0(descriptor, 1);
            count = composite.f(descriptor, 2);
            type = composite.f(descriptor, 3);
            ambiguous = composite.a0(descriptor, 4);
            seen = 31;
        } else {
            name = null;
            boolean reading = true;
            id = 0;
            ambiguous = false;
            count = 0;
            type = 0;
            seen = 0;
            // Properties may arrive in any order; -1 ends the object and an unknown index is
            // rejected.
            while (reading) {
                int index = composite.b0(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new D4.o_2(index);
                                    } else {
                                        ambiguous = composite.a0(descriptor, 4);
                                        // Bit value 16 marks ambiguous, the fifth property.
                                        seen |= 16;
                                    }
                                } else {
                                    type = composite.f(descriptor, 3);
                                    seen |= 8;
                                }
                            } else {
                                count = composite.f(descriptor, 2);
                                seen |= 4;
                            }
                        }
                        else
                        {
                            name = composite.h0(descriptor, 1);
                            seen |= 2;
                        }
                    }
                    else {
                        id = composite.f(descriptor, 0);
                        seen |= 1;
                    }
                }
                else
                    reading = false;

            }
        }

        // Ends the structure before building, so a decoding failure never yields a partial tag.
        composite.c(descriptor);
        return new TelbemexTag(seen, id, name, count, type, ambiguous);
    }

    @Override
    public z4.g_2 a() {
        return descriptor;
    }

    @Override
    public void f(A4.d_2 encoder, Object tag) {
        TelbemexTag value = (TelbemexTag) tag;

        i4.i_2.f(value, "value");
        A4.b_2 composite = encoder.b(descriptor);
        // A property equal to its default is written only when the format asks for defaults to be
        // encoded.
        if (composite.S(descriptor, 0) || value.id != 0) {
            composite.u(0, value.id, descriptor);
        }
        if (composite.S(descriptor, 1) || !i4.i_2.a(value.name, "")) {
            composite.w(descriptor, 1, value.name);
        }
        if (composite.S(descriptor, 2) || value.count != 0) {
            composite.u(2, value.count, descriptor);
        }
        if (composite.S(descriptor, 3) || value.type != 0) {
            composite.u(3, value.type, descriptor);
        }
        if (composite.S(descriptor, 4) || value.ambiguous) {
            composite.E(descriptor, 4, value.ambiguous);
        }
        composite.c(descriptor);
    }

    static {
        // The serial name and the five property names define the wire format; renaming them
        // changes what is read and written.
        Y_2 serialDescriptor = new Y_2("com.example.eldeno.data.model.response.telbemex.TelbemexTag", INSTANCE, 5);
        serialDescriptor.m("id", true);
        serialDescriptor.m("name", true);
        serialDescriptor.m("count", true);
        serialDescriptor.m("type", true);
        serialDescriptor.m("ambiguous", true);
        descriptor = serialDescriptor;
    }
}
