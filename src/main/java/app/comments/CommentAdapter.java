/*
 * Shows a list of CommentModel items as rows in a RecyclerView. onCreateViewHolder inflates a
 * comment_item row and wraps its three text views in a binding held by CommentViewHolder.
 * onBindViewHolder then fills that binding's author, date and text views from the item at the
 * given position in the differ's current list.
 */
package app.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CommentItemBinding;

import app.data.model.CommentModel;

import app.dispatch.DiffItemCallback;

import java.time.LocalDateTime;

import recycler.ListAdapter;

import androidx.viewbinding.ViewBindings;

import com.melleno.eldeno.R;

import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter extends ListAdapter {
    /**
     * CommentFragment passes this callback to the constructor when it creates the adapter.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(7);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        CommentModel commentModel = (CommentModel) this.differ.list.get(i);
        // A null item at this position throws here instead of leaving the row with stale text.
        Intrinsics.checkNotNull(commentModel);
        CommentItemBinding commentItemBinding = commentViewHolder.binding;
        ((TextView) commentItemBinding.authorView).setText(commentModel.author);
        LocalDateTime createdAt = commentModel.createdAt;
        // A null creation time clears the date view instead of showing text.
        String str = createdAt != null ? createdAt.toString() : null;
        ((TextView) commentItemBinding.dateView).setText(str);
        ((TextView) commentItemBinding.textView).setText(commentModel.text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_item, viewGroup, false);
        // missingId follows each lookup, so the exception names the first view that is absent.
        int missingId = R.id.author_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.author_view);
        if (textView != null) {
            missingId = R.id.date_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date_view);
            if (textView2 != null) {
                missingId = R.id.text_view;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
                if (textView3 != null) {
                    // The layout root must be a LinearLayoutCompat, or this cast throws
                    // ClassCastException.
                    CommentItemBinding commentItemBinding = new CommentItemBinding((LinearLayoutCompat) inflate, textView, textView2, textView3);
                    return new CommentViewHolder(commentItemBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public CommentAdapter(DiffUtil.ItemCallback differConfig) {
        super(differConfig);
    }
}
