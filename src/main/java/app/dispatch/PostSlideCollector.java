/*
 * Flow collector that receives PagingData of posts and submits a filtered version to the pager
 * adapter of the held fragment, chosen by kind. Kind 0 filters with SettingFlagLambda. Kind 1
 * filters with FavoriteFlagLambda and then maps through MarkSeenLambda. Any other kind filters
 * with PlaybackStateCheck. Each predicate gets the same two flags.
 */
package app.dispatch;

import app.mute.DetailFragment;

import com.melleno.eldeno.ui.post_slide.BrowseSavedPostSlideFragment;
import com.melleno.eldeno.ui.post_slide.FavoritePostSlideFragment;
import com.melleno.eldeno.ui.post_slide.PostSlideFragment;

import androidx.paging.PagingData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PostSlideCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final boolean showSaved;
    public final boolean showHidden;
    /**
     * Cast to a different fragment class for each kind, so the fragment passed in must match the
     * kind.
     */
    public final DetailFragment fragment;
    public final int kind;

    public PostSlideCollector(DetailFragment detailFragment, boolean showSaved, boolean showHidden, int kind) {
        this.kind = kind;
        this.fragment = detailFragment;
        this.showSaved = showSaved;
        this.showHidden = showHidden;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                PagingData pagingData = (PagingData) value;
                Object result = ((BrowseSavedPostSlideFragment) this.fragment).getPagerAdapter()
                        .submitData(PagingTransforms.filter(pagingData, new SettingFlagLambda(this.showSaved, this.showHidden, null)), continuation);
                // submitData may suspend. If it does, the suspension marker is passed back so the
                // coroutine can resume later; otherwise emit completes with Unit.
                return result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 1: {
                PagingData pagingData = PagingTransforms.map(PagingTransforms.filter((PagingData) value, new FavoriteFlagLambda(this.showSaved, this.showHidden, null)),
                        new MarkSeenLambda(2, null));
                Object result = ((FavoritePostSlideFragment) this.fragment).getPagerAdapter().submitData(pagingData, continuation);
                return result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                PagingData pagingData = (PagingData) value;
                Object result = ((PostSlideFragment) this.fragment).getPagerAdapter()
                        .submitData(PagingTransforms.filter(pagingData, new PlaybackStateCheck(this.showSaved, this.showHidden, null)), continuation);
                return result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
