/*
 * No-argument function that resolves a lazily obtained NavBackStackEntry and returns either its
 * ViewModelStore or its default ViewModel creation extras. Even kinds from 0 to 16 return the
 * store. Odd kinds, and every kind outside 0 to 16, fall through to the extras. So kind 8 yields
 * the store, while kinds 5 and 20 both yield extras. The entry is not looked up before the first
 * invoke.
 */
package app.dispatch;

import androidx.navigation.NavBackStackEntry;

public final class StateSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared by every kind; Kotlin's Lazy computes the entry on the first getValue and returns
     * that same entry afterwards.
     */
    public final kotlin.Lazy lazyState;
    public final int kind;

    public StateSupplier(kotlin.Lazy lazyConverter, int i) {
        super(0);
        this.kind = i;
        this.lazyState = lazyConverter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The lazy value must resolve to a NavBackStackEntry, or every branch fails the cast.
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 1:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 2:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 3:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 4:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 5:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 6:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 7:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 8:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 9:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 10:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 11:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 12:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 13:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 14:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            case 15:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
            case 16:
                return ((NavBackStackEntry) this.lazyState.getValue()).getViewModelStore();
            // Covers kind 17 and above and every negative kind, all of which return creation
            // extras.
            default:
                return ((NavBackStackEntry) this.lazyState.getValue()).getDefaultViewModelCreationExtras();
        }
    }
}
