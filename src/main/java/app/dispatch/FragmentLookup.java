/*
 * No-argument function whose result depends on a kind code fixed at construction. Depending on the
 * kind, it looks up a navigation back-stack entry for a fragment, or returns a held fragment or
 * list unchanged. Other kinds unwrap a nested FragmentLookup's result, or build a helper such as a
 * SavedStateViewModelFactory or NavInflater from a held navigation object. Kind and source must be
 * paired correctly, because each branch casts source to its own type and throws ClassCastException
 * otherwise.
 */
package app.dispatch;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;

import app.comments.CommentFragment;

import com.melleno.eldeno.R;
import com.melleno.eldeno.ui.browse.BrowseFragment;
import com.melleno.eldeno.ui.browse.SavedBrowseFragment;
import com.melleno.eldeno.ui.favorite.FavoriteFragment;
import com.melleno.eldeno.ui.post_detail.PostDetailFragment;
import com.melleno.eldeno.ui.post_slide.BrowseSavedPostSlideFragment;
import com.melleno.eldeno.ui.post_slide.FavoritePostSlideFragment;
import com.melleno.eldeno.ui.post_slide.PostSlideFragment;
import com.melleno.eldeno.ui.post_slide.SavedPostSlideFragment;
import com.melleno.eldeno.ui.saved.SavedFragment;
import com.melleno.eldeno.ui.search.SearchFragment;
import com.melleno.eldeno.ui.server_dialog.ServerDialogFragment;
import com.melleno.eldeno.ui.server_edit.ServerEditFragment;
import com.melleno.eldeno.ui.servers.ServersFragment;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;

public final class FragmentLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Object source;
    public final int kind;

    public FragmentLookup(int i, Object obj) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    /**
     * Always uses kind 13, so the list-loading branch runs the wrapped supplier. The supplier must
     * be a Kotlin Lambda, or the cast here throws.
     */
    public FragmentLookup(kotlin.jvm.functions.Function0 supplier) {
        super(0);
        this.kind = 13;
        this.source = ((kotlin.jvm.internal.Lambda) supplier);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Looks up a destination's entry in the fragment's navigation controller.
                // getBackStackEntry throws when that destination is not on the back stack, so
                // these kinds need the destination to be open.
                return NavHostFragment.findNavController((BrowseSavedPostSlideFragment) this.source).getBackStackEntry(R.id.browse_slide_fragment);
            case 1:
                return NavHostFragment.findNavController((FavoritePostSlideFragment) this.source).getBackStackEntry(2131362097);
            case 2:
                return NavHostFragment.findNavController((PostSlideFragment) this.source).getBackStackEntry(2131361940);
            case 3:
                return NavHostFragment.findNavController((SavedPostSlideFragment) this.source).getBackStackEntry(R.id.browse_slide_fragment);
            case 4:
                return NavHostFragment.findNavController((SavedFragment) this.source).getBackStackEntry(R.id.browse_slide_fragment);
            case 5:
                // Kinds 5, 7, 9, 21 and 24 return the held fragment itself, after a cast that
                // checks its type.
                return (SearchFragment) this.source;
            case 6:
                // Kinds 6, 8, 10, 22 and the default unwrap another FragmentLookup, so source must
                // be one and its result must be a ViewModelStoreOwner.
                return (ViewModelStoreOwner) ((FragmentLookup) this.source).invoke();
            case 7:
                return (ServerDialogFragment) this.source;
            case 8:
                return (ViewModelStoreOwner) ((FragmentLookup) this.source).invoke();
            case 9:
                return (ServerEditFragment) this.source;
            case 10:
                return (ViewModelStoreOwner) ((FragmentLookup) this.source).invoke();
            case 11:
                return NavHostFragment.findNavController((ServersFragment) this.source).getBackStackEntry(R.id.server_select_fragment);
            case 12:
                return (List) this.source;
            case 13:
                List list;
                try {
                    // A peer-verification failure yields an empty list instead of propagating; every
                    // other exception is rethrown unchanged.
                    list = (List) ((kotlin.jvm.functions.Function0) this.source).invoke();
                } catch (Exception e) {
                    // The supplier can throw SSLPeerUnverifiedException without declaring it.
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        throw e;
                    }
                    // Example: if the supplier fails peer verification during a request, this
                    // branch returns an empty list, so callers see no items rather than an error.
                    list = kotlin.collections.EmptyList.INSTANCE;
                }
                return list;
            case 14:
                // Yields an iterator over the held array; source must be an Object array, since a
                // primitive array fails the cast.
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) this.source);
            case 15:
                // Returns the saved-state handles ViewModel scoped to the held owner.
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.source);
            case 16:
                // Kind 16 builds a SavedStateViewModelFactory from a nav entry; the Application is
                // null when the entry has no context or its application context is not an
                // Application.
                final androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) this.source;
                Context entryContext = entry.getDefaultViewModelCreationExtras().get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                Context context = entryContext != null ? entryContext.getApplicationContext() : null;
                return new SavedStateViewModelFactory(context instanceof Application ? (Application) context : null, entry, entry.getArguments());
            case 17:
                final androidx.navigation.NavController navController = (androidx.navigation.NavController) this.source;
                // Creates a new NavInflater on each call from the controller's context and
                // navigator provider.
                return new androidx.navigation.NavInflater(navController.getContext(), navController.getNavigatorProvider());
            case 18:
                ((kotlinx.coroutines.flow.MutableSharedFlow) this.source).tryEmit(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                return NavHostFragment.findNavController((BrowseFragment) this.source).getBackStackEntry(2131361940);
            case 20:
                return NavHostFragment.findNavController((SavedBrowseFragment) this.source).getBackStackEntry(R.id.browse_slide_fragment);
            case 21:
                return (CommentFragment) this.source;
            case 22:
                return (ViewModelStoreOwner) ((FragmentLookup) this.source).invoke();
            case 23:
                return NavHostFragment.findNavController((FavoriteFragment) this.source).getBackStackEntry(2131362097);
            case 24:
                return (PostDetailFragment) this.source;
            // Reached by kind 25 and above, or by any negative kind.
            default:
                return (ViewModelStoreOwner) ((FragmentLookup) this.source).invoke();
        }
    }
}
