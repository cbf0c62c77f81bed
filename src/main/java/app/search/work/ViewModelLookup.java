/*
 * Supplies, as a no-argument Kotlin function, one of three values chosen by kind: a
 * ViewModelStore, default CreationExtras, or the held object unchanged. For every kind except 6
 * the held object is a Lazy whose value is a ViewModelStoreOwner, and this class reads that value
 * only inside invoke. Kinds 0, 2, 4, 7 and 9 return the store. Kinds 1, 3, 5, 8 and any other
 * value return the extras.
 */
package app.search.work;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelLookup extends Lambda implements Function0 {
   // Selects what provide() returns: the owner's view model store, its default creation extras, or the held value itself.
   public final int kind;
   /**
    * A Lazy of a ViewModelStoreOwner for every kind except 6, which returns it as is; any other
    * type here fails with a ClassCastException when invoked.
    */
   public final Object field;

   public ViewModelLookup(int kind, Object field) {
      // Arity 0 matches Function0.
      super(0);
      this.kind = kind;
      this.field = field;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            // The owner is taken from the Lazy on each call, not in the constructor, so it can be
            // resolved at first use.
            ViewModelStore store = ((ViewModelStoreOwner)((Lazy)this.field).getValue()).getViewModelStore();
            // Throws with a message naming owner.viewModelStore if the store is null.
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
         }
         case 1: {
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.field).getValue();
            // An owner that lacks a default factory contributes no extras.
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = null;
            }

            // Falls back to CreationExtras.Empty when the owner has no default factory or returns
            // null, so this branch never yields null.
            if (extras == null) {
               extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
         }
         case 2: {
            // Same store lookup as kind 0, repeated for kinds 4, 7 and 9.
            ViewModelStore store = ((ViewModelStoreOwner)((Lazy)this.field).getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
         }
         case 3: {
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.field).getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = null;
            }

            if (extras == null) {
               extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
         }
         case 4: {
            ViewModelStore store = ((ViewModelStoreOwner)((Lazy)this.field).getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
         }
         case 5: {
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.field).getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = null;
            }

            if (extras == null) {
               extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
         }
         case 6:
            // Kind 6 never touches an owner and hands back the held object itself.
            return this.field;
         case 7: {
            ViewModelStore store = ((ViewModelStoreOwner)((Lazy)this.field).getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
         }
         case 8: {
            // Same extras lookup as kind 1.
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.field).getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = null;
            }

            if (extras == null) {
               extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
         }
         case 9: {
            ViewModelStore store = ((ViewModelStoreOwner)((Lazy)this.field).getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
         }
         default: {
            // Reached by kinds 10 and above and by negative kinds, all treated like kind 1.
            ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.field).getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = null;
            }

            if (extras == null) {
               extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
         }
      }
   }
}
