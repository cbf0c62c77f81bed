/*
 * Handles toolbar menu clicks on a post details screen. A click on the comments item reads the
 * post from the fragment's view model and navigates to the comment screen with the post's server
 * and post ids.
 */
package dispatch;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.melleno.eldeno.R;
import com.melleno.eldeno.ui.post_detail.PostDetailFragment;

import app.data.model.Post;

/** Toolbar menu clicks by kind; 28 is the post details, whose comments item opens the post's comments. */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other item returns false, so the toolbar passes it on.
        if (item.getItemId() != R.id.post_comments) return false;
        // The target must be a PostDetailFragment, or this cast throws.
        PostDetailFragment fragment = (PostDetailFragment) target;
        Post post = fragment.getViewModel().post;
        Bundle args = new Bundle();
        // The comment screen reads the post from these two keys.
        args.putInt("server_id", post.serverId);
        args.putInt("post_id", post.postId);
        NavHostFragment.findNavController(fragment).navigate(R.id.commentFragment, args);
        return true;
    }
}
