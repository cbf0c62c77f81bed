package app.telbemex.comment;

import B4.A_2;
import B4.F_2;
import B4.Y_2;
import B4.j0_2;

/**
 * Serializer for TelbemexTagSummary with two required properties, version and data.
 */
public final class TelbemexTagSummarySerializer implements A_2 {
    public static final TelbemexTagSummarySerializer INSTANCE = new TelbemexTagSummarySerializer();
    private static final z4.g_2 descriptor;

    @Override
    public x4.b_2[] d() {
        // Element serializers in property order: int then string.
        return new x4.b_2[]{
                (x4.b_2)F_2.a,
                (x4.b_2)j0_2.a,
        };
    }

    @Override
    public z4.g_2 a() {
        return descriptor;
    }

    @Override
    public void f(A4.d_2 encoder, Object tagSummary) {
        TelbemexTagSummary value = (TelbemexTagSummary) tagSummary;

        i4.i_2.f(value, "value");
        A4.b_2 composite = encoder.b(descriptor);
        // Both properties are always written, since neither is optional.
        composite.u(0, value.version, descriptor);
        composite.w(descriptor, 1, value.data);
        composite.c(descriptor);
    }

    static {
        Y_2 serialDescriptor = new Y_2("com.example.eldeno.data.model.response.telbemex.TelbemexTagSummary", INSTANCE, 2);
        // The false flag marks the property as required, so input lacking it is rejected rather
        // than defaulted.
        serialDescriptor.m("version", false);
        serialDescriptor.m("data", false);
        descriptor = serialDescriptor;
    }

    @Override
    public Object e(A4.c_2 dec) {
        A4.a_2 decoder = dec.b(descriptor);
        int seen;
        String data;
        int version;
        // Sequential mode reads both properties, setting both presence bits: 3 is binary 11.
        if (decoder.U()) {
            version = decoder.f(descriptor, 0);
            data = decoder.h0(descriptor, 1);
            seen = 3;
        } else {
            seen = 0;
            data = null;
            boolean reading = true;
            version = 0;
            while (reading) {
                int index = decoder.b0(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Only indices 0 and 1 exist; any other index is rejected.
                            throw new D4.o_2(index);
                        }
                        data = decoder.h0(descriptor, 1);
                        seen |= 2;
                    } else {
                        version = decoder.f(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
        }
        // The structure is closed before construction, so a failed read never yields a partial
        // summary.
        decoder.c(descriptor);
        return new TelbemexTagSummary(seen, version, data);
    }
}
