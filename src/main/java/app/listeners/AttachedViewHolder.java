/*
 * Implements both a_2 callbacks as empty methods that ignore every item.
 */
package app.listeners;

import k0.m0_2;
import S3.a_2;

public final class AttachedViewHolder implements a_2 {
    @Override
    public final void a(m0_2 item) {
    }

    @Override
    public final void b(m0_2 item) {
    }
}
