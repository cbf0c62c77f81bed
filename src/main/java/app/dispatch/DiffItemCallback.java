/*
 * Supplies DiffUtil with item-identity and content-equality checks for several list element types,
 * picked by the kind passed to the constructor. Kinds 0, 2 and 6, and any unlisted value, treat
 * elements as Post. Kind 1 treats them as SavedSearchPost, 3 as SearchHistoryServer, 4 as
 * PrefixedTag, 5 as ServerView and 7 as CommentModel. A list must hold only the type its kind
 * expects, or the casts throw ClassCastException.
 */
package app.dispatch;

import app.data.model.Post;
import app.data.model.PrefixedTag;
import app.data.model.SearchHistoryServer;
import app.data.model.ServerView;
import app.data.model.CommentModel;

import app.saved.coroutines.SavedSearchPost;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class DiffItemCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed at construction and read by both methods, so one instance serves one element type.
     */
    public final int kind;

    public DiffItemCallback(int i) {
        this.kind = i;
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame has already matched. A false result
     * marks the row as changed rather than removed and reinserted.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((Post) oldItem).equals((Post) newItem);
            case 1:
                // Compares only the savedSearch field with a null-safe equality, so other
                // SavedSearchPost fields do not affect the result.
                return Intrinsics.areEqual(((SavedSearchPost) oldItem).savedSearch, ((SavedSearchPost) newItem).savedSearch);
            case 2:
                return ((Post) oldItem).equals((Post) newItem);
            case 3:
                return ((SearchHistoryServer) oldItem).equals((SearchHistoryServer) newItem);
            case 4:
                return ((PrefixedTag) oldItem).equals((PrefixedTag) newItem);
            case 5:
                return ((ServerView) oldItem).equals((ServerView) newItem);
            case 6:
                return ((Post) oldItem).equals((Post) newItem);
            case 7:
                // Comment contents count as equal when ids match, while identity in d uses full
                // equality; this is the reverse of the other kinds.
                return ((CommentModel) oldItem).id == ((CommentModel) newItem).id;
            default:
                return ((Post) oldItem).equals((Post) newItem);
        }
    }

    /**
     * For the Post kinds, identity is the pair of postId and serverId. Posts with postId 5 on
     * servers 1 and 2 are different items. Two posts with postId 5 and serverId 1 that differ in
     * other fields are one item whose contents changed.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                Post oldPost = (Post) oldItem;
                Post newPost = (Post) newItem;
                return oldPost.postId == newPost.postId && oldPost.serverId == newPost.serverId;
            }
            case 1:
                return ((SavedSearchPost) oldItem).savedSearch.search.savedSearchId == ((SavedSearchPost) newItem).savedSearch.search.savedSearchId;
            case 2: {
                Post oldPost = (Post) oldItem;
                Post newPost = (Post) newItem;
                return oldPost.postId == newPost.postId && oldPost.serverId == newPost.serverId;
            }
            case 3:
                return ((SearchHistoryServer) oldItem).searchHistory.searchHistoryId == ((SearchHistoryServer) newItem).searchHistory.searchHistoryId;
            case 4:
                // Tags are matched by name with a null-safe comparison, so two null names count as
                // the same item.
                return Intrinsics.areEqual(((PrefixedTag) oldItem).name, ((PrefixedTag) newItem).name);
            case 5:
                return ((ServerView) oldItem).serverId == ((ServerView) newItem).serverId;
            case 6: {
                Post oldPost = (Post) oldItem;
                Post newPost = (Post) newItem;
                return oldPost.postId == newPost.postId && oldPost.serverId == newPost.serverId;
            }
            case 7:
                return ((CommentModel) oldItem).equals((CommentModel) newItem);
            default: {
                Post oldPost = (Post) oldItem;
                Post newPost = (Post) newItem;
                return oldPost.postId == newPost.postId && oldPost.serverId == newPost.serverId;
            }
        }
    }
}
