package app.dispatch;

import app.mute.DetailFragment;

import com.melleno.eldeno.ui.post_slide.BrowseSavedPostSlideFragment;
import com.melleno.eldeno.ui.post_slide.FavoritePostSlideFragment;
import com.melleno.eldeno.ui.post_slide.PostSlideFragment;

import h0.C_2;
import h0.P0;

import U3.w_2;

/**
 * Feeds each emitted PagingData into the pager adapter of the fragment chosen by kind. The
 * fragment must be the matching subclass for kind or the cast fails.
 */
public final class PostSlideCollector implements kotlinx.coroutines.flow.f_2 {
    public final boolean showSaved;
    public final boolean showHidden;
    public final DetailFragment fragment;
    public final int kind;

    public PostSlideCollector(DetailFragment detailFragment, boolean showSaved, boolean showHidden, int kind) {
        this.kind = kind;
        this.fragment = detailFragment;
        this.showSaved = showSaved;
        this.showHidden = showHidden;
    }

    @Override
    public final Object a(Object value, Y3.d_2 continuation) {
        switch (this.kind) {
            case 0: {
                P0 pagingData = (P0) value;
                // Kind 0 filters by rating before submitting.
                Object result = ((BrowseSavedPostSlideFragment) this.fragment).getPagerAdapter()
                        .p(C_2.b(pagingData, new SettingFlagLambda(this.showSaved, this.showHidden, null)), continuation);
                // Reports suspension upward unchanged; any other result becomes the unit value, so
                // the collector never leaks the adapter's return value.
                return result != Z3.a_2.COROUTINE_SUSPENDED ? w_2.a : result;
            }
            case 1: {
                // Kind 1 filters first and then maps, so only posts that survive the rating check
                // are marked seen.
                P0 pagingData = C_2.c(C_2.b((P0) value, new FavoriteFlagLambda(this.showSaved, this.showHidden, null)),
                        new MarkSeenLambda(2, null));
                Object result = ((FavoritePostSlideFragment) this.fragment).getPagerAdapter().p(pagingData, continuation);
                return result != Z3.a_2.COROUTINE_SUSPENDED ? w_2.a : result;
            }
            // Every kind other than 0 and 1 lands here and expects a PostSlideFragment.
            default: {
                P0 pagingData = (P0) value;
                Object result = ((PostSlideFragment) this.fragment).getPagerAdapter()
                        .p(C_2.b(pagingData, new PlaybackStateCheck(this.showSaved, this.showHidden, null)), continuation);
                return result != Z3.a_2.COROUTINE_SUSPENDED ? w_2.a : result;
            }
        }
    }
}
