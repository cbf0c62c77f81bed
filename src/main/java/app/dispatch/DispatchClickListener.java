/*
 * Routes a click to one of several behaviours chosen by kind, each using a target and an extra
 * object captured at construction. The branches toggle a video player's volume and its mute button
 * state, navigate from the saved-searches screen with a bundle built from a saved search, and
 * forward a tag selection. Others mark one server as selected in a dialog list, look up the item
 * behind an attached view, or push an updated post detail state with a closed tag. Target and
 * extra are cast per kind, so the caller must pair each kind with the types its branch expects.
 */
package app.dispatch;

import app.search.work.ServerSelectionHolder;

import serverdialog.ServerDialogAdapter;

import adapter.AttachedViewHolder;
import adapter.RecyclerTagHolder;

import items.ViewItem;

import tags.TagItem;

import attach.AttachTarget;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.data.model.PrefixedTag;
import app.data.model.ServerView;
import app.data.model.TagPrefix;
import app.data.model.SavedSearch;
import app.data.model.SavedSearchServer;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;

import app.saved.coroutines.GridPostViewHolder;
import app.saved.coroutines.SavedSearchPost;
import app.saved.coroutines.SavedSearchAdapter;

import click.PostClickListener;

import player.VideoPlayer;

import com.melleno.eldeno.ui.post_detail.PostDetailFragment;
import com.melleno.eldeno.ui.saved.SavedFragment;

import java.util.Iterator;
import java.util.List;

import recycler.BaseViewHolder;

import detail.PostDetailState;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The meaning of target and extra depends entirely on kind; for example, kind 4 expects a
 * ServerDialogAdapter as target and the clicked ServerView as extra.
 */
final public class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;

    public DispatchClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PostSlideVideoViewHolder self = (PostSlideVideoViewHolder) target;
                Log.d("PostSlideVideoViewHolder", "volume toggled");
                VideoPlayer videoView = self.player;
                // The player is assigned after the holder is built, so a click before then throws
                // UninitializedPropertyAccessException rather than a NullPointerException.
                if (videoView == null) Intrinsics.throwUninitializedPropertyAccessException("player");

                videoView.checkThread();
                // Only the two ends flip: 0 becomes 1 and 1 becomes 0, while a volume such as 0.5
                // is left unchanged. checkThread is called before every read of volume.
                boolean mute = videoView.volume == 0f;
                if (mute) videoView.setVolume(1f);
                else {
                    videoView.checkThread();
                    if (videoView.volume == 1f) videoView.setVolume(0f);
                }
                // The player is read again and its volume rechecked, so the button ends up
                // selected only when the volume is exactly 1; at 0.5 it stays unselected.
                videoView = self.player;
                if (videoView == null) Intrinsics.throwUninitializedPropertyAccessException("player");

                videoView.checkThread();
                ((ImageButton) extra).setSelected(videoView.volume == 1f);
                break;
            }
            case 1: {
                SavedSearchAdapter self = (SavedSearchAdapter) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                SavedSearchPost item = (SavedSearchPost) extra;
                Intrinsics.checkNotNullParameter(item, "$item");
                PostClickListener clickListener = self.clickListener;
                // The getClass() call throws NullPointerException on a missing listener before any
                // bundle is built.
                clickListener.getClass();
                SavedSearchServer server = item.savedSearch;
                Intrinsics.checkNotNullParameter(server, "savedSearchServer");
                SavedSearch search = server.search;
                // Passes the search title, its server and its tags. Navigation then runs from the
                // listener's fragment, which must be a SavedFragment or the cast fails.
                Bundle bundle = BundleKt.bundleOf(
                        new Pair("title", search.title),
                        new Pair("server", server.server),
                        new Pair("tags", search.tags)
                );
                NavHostFragment.findNavController(((SavedFragment) clickListener.fragment)).navigate(2131361885, bundle, null);
                break;
            }
            case 2: {
                GridPostViewHolder self = (GridPostViewHolder) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                SavedSearchServer server = (SavedSearchServer) extra;
                Intrinsics.checkNotNullParameter(server, "$savedSearchServer");
                // The current adapter position goes into the bundle unchecked, so -1 is passed
                // along for an unbound holder. This branch sends the saved search id instead of
                // the title.
                int position = self.getAdapterPosition();
                PostClickListener clickListener = self.listener;
                clickListener.getClass();
                SavedSearch search = server.search;
                Integer seq = position;
                Bundle bundle = BundleKt.bundleOf(
                        new Pair("saved_search_id", search.savedSearchId),
                        new Pair("position", seq),
                        new Pair("server", server.server),
                        new Pair("tags", search.tags)
                );
                NavHostFragment.findNavController(((SavedFragment) clickListener.fragment)).navigate(2131361886, bundle, null);
                break;
            }
            case 3: {
                ServerSelectionHolder self = (ServerSelectionHolder) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                PrefixedTag key = (PrefixedTag) extra;
                // Forwards the extra tag unchanged to the holder's callback; a null key is not
                // checked here.
                self.onTagSelected.invoke(key);
                break;
            }
            case 4: {
                ServerDialogAdapter self = (ServerDialogAdapter) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                ServerView server = (ServerView) extra;

                // The current list is copied before iterating, so the loop walks a fixed snapshot
                // while the row objects themselves are changed in place.
                List list = self.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");

                // Marks only the clicked server as selected and refreshes the rows whose state changed
                Iterator iterator = CollectionsKt.toList(list).iterator();
                int position = 0;
                int selected = server.serverId;
                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    // Guards the index counter against int overflow by throwing through the Kotlin
                    // helper.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ServerView individualServer = (ServerView) item;
                    boolean oldValue = individualServer.selected;
                    boolean newValue = individualServer.serverId == selected;
                    individualServer.selected = newValue;
                    // Only rows whose flag changed are notified. Example: with rows A (selected),
                    // B and C, a click on C clears A and sets C, so positions 0 and 2 are
                    // refreshed and B is not. Rows sharing the clicked id all become selected, and
                    // an empty list notifies nothing but still logs.
                    if (oldValue != newValue)
                        self.notifyItemRangeChanged(position, 1, null);
                    position = position + 1;
                }
                Log.d("ServerDialogAdapter", "select " + selected);
                break;
            }
            case 5:
                BaseViewHolder holder = (BaseViewHolder) target;
                AttachTarget r = (AttachTarget) extra;
                Intrinsics.checkNotNullParameter(r, "$this_attachToView");
                View v1 = holder.itemView;

                // The view's tags under two fixed keys must hold a RecyclerTagHolder and a
                // TagItem. If either is absent, or the holder has no adapter position, the click
                // does nothing.
                Object tag = v1.getTag(2131362096);
                RecyclerTagHolder innerTag = null;
                if (tag instanceof RecyclerTagHolder) {
                    innerTag = (RecyclerTagHolder) tag;
                }
                if (innerTag != null) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        Object tag2 = v1.getTag(2131362095);
                        TagItem tagItem = tag2 instanceof TagItem ? (TagItem) tag2 : null;
                        if (tagItem != null) {
                            AttachedViewHolder attachedHolder = (AttachedViewHolder) r;
                            Intrinsics.checkNotNullExpressionValue(v, "v");
                            ViewItem viewItem = null;
                            // Positions outside 0 to itemCount-1 leave viewItem null, which ends
                            // the branch.
                            if (position >= 0 && position < innerTag.itemCount) {
                                innerTag.config.getClass();
                                SparseArray sparseArray = innerTag.itemsByPosition;
                                int index = sparseArray.indexOfKey(position);
                                // indexOfKey returns the complement of the insertion point when
                                // the key is absent, so ~index - 1 picks the nearest lower key.
                                // Example: with keys 0, 5 and 10, position 7 gives -3, then 2,
                                // then 1, which is the entry for key 5.
                                if (index < 0) index = ~index - 1;
                                viewItem = (ViewItem) sparseArray.valueAt(index);
                            }
                            if (viewItem != null) {
                                Iterator iterator = innerTag.extensions.values().iterator();
                                if (iterator.hasNext()) {
                                    iterator.next().getClass();
                                    throw new ClassCastException();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                // Reached by every kind outside 0 to 5. Here target is the current detail state
                // and extra is the fragment whose view model receives the update.
                PostDetailState state = (PostDetailState) target;
                PostDetailFragment self = (PostDetailFragment) extra;
                Intrinsics.checkNotNullParameter(self, "this$0");
                PrefixedTag key = state.tag;
                Log.d("PostDetailFragment", key.name + " closed");

                // Marks the closed tag with TagPrefix.Minus and pushes a copied state rather than
                // mutating the current one.
                self.getViewModel().update(PostDetailState.copy(state,
                    PrefixedTag.copy(key, null, TagPrefix.Minus, 7), true, 4));
        }
    }
}
