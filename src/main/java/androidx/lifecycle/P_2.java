package androidx.lifecycle;

/** The saved state a view model is created with, under the name the code receives it by. */
public final class P_2 {
    public final SavedStateHandle handle;

    public P_2(SavedStateHandle handle) {
        this.handle = handle;
    }
}
