package app.telbemex.comment;

import B4.A_2;
import B4.F_2;
import B4.Y_2;
import B4.j0_2;
import serialization.ZonedDateTimeSerializer;
import z4.g_2;

import java.time.ZonedDateTime;

public final class TelbemexCommentSerializer implements A_2 {
    public static final TelbemexCommentSerializer INSTANCE = new TelbemexCommentSerializer();
    private static final g_2 descriptor;

    @Override
    public g_2 a() {
        return descriptor;
    }

    @Override
    public x4.b_2[] d() {
        x4.b_2 intSerializer = F_2.a;
        x4.b_2 stringSerializer = j0_2.a;
        x4.b_2 timeSerializer = ZonedDateTimeSerializer.INSTANCE;
        // Order must match the descriptor's element indices 0 to 5; createdAt is nullable.
        return new x4.b_2[] {
            intSerializer,
            intSerializer,
            stringSerializer,
            stringSerializer,
            F_2.a,
            s1.e_2.f(timeSerializer),
        };
    }

    @Override
    public Object e(A4.c_2 decoder) {
        g_2 descriptor = TelbemexCommentSerializer.descriptor;
        A4.a_2 composite = decoder.b(descriptor);
        int id = 0;
        int postId = 0;
        int creatorId = 0;
        String body = null;
        String creator = null;
        ZonedDateTime createdAt = null;

        int seen = 0;
        boolean running = true;

        if (composite.U()) {
            id = composite.f(descriptor, 0);
            postId = composite.f(descriptor, 1);
            body = composite.h0(descriptor, 2);
            creator = composite.h0(descriptor, 3);
            creatorId = composite.f(descriptor, 4);
            createdAt = (ZonedDateTime) composite.n(descriptor, 5, ZonedDateTimeSerializer.INSTANCE, null);
            // The sequential path reads all six fields in order, so every presence bit is set.
            seen = 0x3F;

        } else {
            while (running) {
                int nt = composite.b0(descriptor);

                switch (nt) {
                    // An index of -1 ends the object; any index past 5 is rejected below as
                    // unknown.
                    case -1: running = false; continue;
                    // Each bit matches the constructor's presence mask, from 1 for id up to 32 for
                    // createdAt.
                    case 0: id = composite.f(descriptor, 0); seen |= 1; continue;
                    case 1: postId = composite.f(descriptor, 1); seen |= 2; continue;
                    case 2: body = composite.h0(descriptor, 2); seen |= 4; continue;
                    case 3: creator = composite.h0(descriptor, 3); seen |= 8; continue;
                    case 4: creatorId = composite.f(descriptor, 4); seen |= 16; continue;
                    // The previous createdAt is handed back so a repeated key decodes against the
                    // value already read.
                    case 5: createdAt = (ZonedDateTime) composite.n(descriptor, 5, ZonedDateTimeSerializer.INSTANCE, createdAt); seen |= 32; continue;
                    default: throw new D4.o_2(nt);
                }
            }
        }

        // Ending the structure after reading is required even on the sequential path.
        composite.c(descriptor);

        // Passing seen lets the constructor replace every absent field with its default instead of
        // the placeholder locals.
        return new TelbemexComment(seen, id, postId, body, creator, creatorId, createdAt);
    }

    @Override
    public void f(A4.d_2 encoder, Object value) {
        TelbemexComment self = (TelbemexComment) value;
        i4.i_2.f(self, "value");

        g_2 descriptor = TelbemexCommentSerializer.descriptor;
        A4.b_2 composite = encoder.b(descriptor);
        // Fields equal to their defaults are only written when the format asks for them
        boolean v = composite.S(descriptor, 0);
        int id = self.id;
        if (v || (id != 0))
            composite.u(0, id, descriptor);

        v = composite.S(descriptor, 1);
        int postId = self.postId;
        if (v || (postId != 0))
            composite.u(1, postId, descriptor);

        v = composite.S(descriptor, 2);
        String body = self.body;
        // Empty strings count as defaults here, matching what the constructor fills in when body
        // is absent.
        if (v || !i4.i_2.a(body, ""))
            composite.w(descriptor, 2, body);

        v = composite.S(descriptor, 3);
        String creator = self.creator;
        if (v || !i4.i_2.a(creator, ""))
            composite.w(descriptor, 3, creator);

        v = composite.S(descriptor, 4);
        int creatorId = self.creatorId;
        if (v || (creatorId != 0))
            composite.u(4, creatorId, descriptor);

        v = composite.S(descriptor, 5);
        ZonedDateTime createdAt = self.createdAt;
        // A null createdAt is its default, so it is skipped unless the format forces defaults.
        if (v || (createdAt != null))
            composite.o(descriptor, 5, ZonedDateTimeSerializer.INSTANCE, createdAt);

        composite.c(descriptor);
    }

    static {
        // Six elements are declared, all optional, so any subset of keys decodes.
        Y_2 d = new Y_2("com.melleno.eldeno.data.model.response.telbemex.TelbemexComment", INSTANCE, 6);

        // snake_case keys are accepted as alternative names
        d.m("id", true);
        d.m("postId", true);
        // Each alternative-name annotation attaches to the element declared just before it.
        d.n(new Z2.a_2(new String[] { "post_id" }, 4));
        d.m("body", true);
        d.m("creator", true);
        d.m("creatorId", true);
        d.n(new Z2.a_2(new String[] { "creator_id" }, 4));
        d.m("createdAt", true);
        d.n(new Z2.a_2(new String[] { "created_at" }, 4));

        descriptor = d;
    }
}
