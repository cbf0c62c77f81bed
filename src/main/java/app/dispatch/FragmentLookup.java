package app.dispatch;

import U3.w_2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.U_2;
import androidx.lifecycle.d0_2;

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

/**
 * One supplier class covering many lookups; kind picks the branch and source must have the type
 * that branch casts to, or d() throws ClassCastException.
 */
public final class FragmentLookup extends i4.j_2 implements h4.a_2 {
    public final Object source;
    public final int kind;

    public FragmentLookup(int i, Object obj) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    /**
     * Fixes kind 13, so d() calls this supplier and returns its list.
     */
    public FragmentLookup(h4.a_2 supplier) {
        super(0);
        this.kind = 13;
        this.source = ((i4.j_2) supplier);
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                return com.bumptech.glide.e_2.j((BrowseSavedPostSlideFragment) this.source).e(R.id.browse_slide_fragment);
            case 1:
                return com.bumptech.glide.e_2.j((FavoritePostSlideFragment) this.source).e(2131362097);
            case 2:
                return com.bumptech.glide.e_2.j((PostSlideFragment) this.source).e(2131361940);
            case 3:
                return com.bumptech.glide.e_2.j((SavedPostSlideFragment) this.source).e(R.id.browse_slide_fragment);
            case 4:
                return com.bumptech.glide.e_2.j((SavedFragment) this.source).e(R.id.browse_slide_fragment);
            case 5:
                return (SearchFragment) this.source;
            case 6:
                // Kinds 6, 8, 10, 22 and the default unwrap another FragmentLookup, so source must
                // be one and its result must be a d0_2.
                return (d0_2) ((FragmentLookup) this.source).d();
            case 7:
                return (ServerDialogFragment) this.source;
            case 8:
                return (d0_2) ((FragmentLookup) this.source).d();
            case 9:
                return (ServerEditFragment) this.source;
            case 10:
                return (d0_2) ((FragmentLookup) this.source).d();
            case 11:
                return com.bumptech.glide.e_2.j((ServersFragment) this.source).e(R.id.server_select_fragment);
            case 12:
                return (List) this.source;
            case 13:
                List list;
                try {
                    // A peer-verification failure yields V3.s_2.f instead of propagating; every
                    // other exception is rethrown unchanged.
                    list = (List) ((h4.a_2) this.source).d();
                } catch (Exception e) {
                    // The supplier can throw SSLPeerUnverifiedException without declaring it.
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        throw e;
                    }
                    // Fallback list used only when the supplier throws SSLPeerUnverifiedException.
                    list = V3.s_2.f;
                }
                return list;
            case 14:
                return i4.r_2.e((Object[]) this.source);
            case 15:
                return androidx.lifecycle.n_2.f((d0_2) this.source);
            case 16:
                // Kind 16 builds U_2 from a nav entry; the Application is null when the entry has
                // no context or its application context is not an Application.
                final d0.g_2 entry = (d0.g_2) this.source;
                Context entryContext = entry.f;
                Context context = entryContext != null ? entryContext.getApplicationContext() : null;
                return new U_2(context instanceof Application ? (Application) context : null, entry, entry.h);
            case 17:
                final d0.y_2 navController = (d0.y_2) this.source;
                return new d0.z_2(navController.a, navController.u);
            case 18:
                ((h0.c_2) this.source).l.j(w_2.a);
                return w_2.a;
            case 19:
                return com.bumptech.glide.e_2.j((BrowseFragment) this.source).e(2131361940);
            case 20:
                return com.bumptech.glide.e_2.j((SavedBrowseFragment) this.source).e(R.id.browse_slide_fragment);
            case 21:
                return (CommentFragment) this.source;
            case 22:
                return (d0_2) ((FragmentLookup) this.source).d();
            case 23:
                return com.bumptech.glide.e_2.j((FavoriteFragment) this.source).e(2131362097);
            case 24:
                return (PostDetailFragment) this.source;
            // Unknown kinds, including values above 24, are treated as another FragmentLookup to
            // unwrap.
            default:
                return (d0_2) ((FragmentLookup) this.source).d();
        }
    }
}
