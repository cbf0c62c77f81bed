package app.dispatch;

/**
 * Reads a value from a lazily resolved nav entry. Even kinds and 16 call e(), odd kinds and any
 * kind above 16 call a().
 */
public final class StateSupplier extends i4.j_2 implements h4.a_2 {
    /**
     * Resolved on the first getValue() call, so the entry is looked up only when d() first runs.
     */
    public final U3.l_2 lazyState;
    public final int kind;

    public StateSupplier(U3.l_2 lazyConverter, int i) {
        super(0);
        this.kind = i;
        this.lazyState = lazyConverter;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                // The lazy value must resolve to a d0.g_2, or every branch fails the cast.
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 1:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 2:
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 3:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 4:
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 5:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 6:
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 7:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 8:
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 9:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 10:
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 11:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 12:
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 13:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 14:
                return ((d0.g_2) this.lazyState.getValue()).e();
            case 15:
                return ((d0.g_2) this.lazyState.getValue()).a();
            case 16:
                return ((d0.g_2) this.lazyState.getValue()).e();
            // Any kind from 17 upward, and negative kinds, take this branch.
            default:
                return ((d0.g_2) this.lazyState.getValue()).a();
        }
    }
}
