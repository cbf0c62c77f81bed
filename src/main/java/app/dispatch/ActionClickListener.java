/*
 * Routes one click to one of several behaviours, chosen by the kind code given at construction,
 * and casts the stored target to the type that behaviour needs. Most kinds act on a fragment. They
 * either send the hosting activity back or, for a post detail shown as a bottom sheet, dismiss its
 * dialog. The other kinds clear a search field, refresh a holder, toggle password masking, retry a
 * grid load or report an item position. A target of the wrong type for its kind fails with
 * ClassCastException only when the click happens.
 */
package app.dispatch;

import textfield.PasswordFieldHolder;
import textfield.RefreshableHolder;
import textfield.SearchFieldHolder;

import app.mute.DetailFragment;
import app.eldeno.tasks.PositionViewHolder;
import app.eldeno.tasks.PostGridAdapter;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melleno.eldeno.ui.oss.OssFragment;
import com.melleno.eldeno.ui.post_detail.PostDetailFragment;
import com.melleno.eldeno.ui.server_edit.ServerEditFragment;
import com.melleno.eldeno.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one kind and one target for its lifetime, since both fields are final,
 * so a view needing another behaviour gets a new listener.
 */
final public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Hands the tap to the video holder's callback; that callback is non-null because the
            // holder's constructor checks it.
            case 0:
                ((PostSlideVideoViewHolder) target).onTap.invoke();
                break;
            // Kinds 1, 2, 3, 8 and 10 behave alike: a null target throws NullPointerException, and
            // requireActivity throws if the fragment is detached, before any back handling runs.
            case 1:
                Fragment detail = (DetailFragment) target;
                Intrinsics.checkNotNullParameter(detail, "this$0");
                detail.requireActivity().onBackPressed();
                break;
            case 2:
                ServerEditFragment serverEdit = (ServerEditFragment) target;
                Intrinsics.checkNotNullParameter(serverEdit, "this$0");
                serverEdit.requireActivity().onBackPressed();
                break;
            case 3: {
                SettingsFragment settings = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                settings.requireActivity().onBackPressed();
                break;
            }
            case 4: {
                SearchFieldHolder searchHolder = (SearchFieldHolder) target;
                EditText searchView = searchHolder.editText;
                // With no edit text attached the click does nothing, not even a refresh; otherwise
                // the text is cleared first and then the holder is refreshed.
                if (searchView != null) {
                    Editable text = searchView.getText();
                    if (text != null) text.clear();
                    searchHolder.refresh();
                }
                break;
            }
            case 5:
                ((RefreshableHolder) target).refresh();
                break;
            case 6: {
                PasswordFieldHolder passwordHolder = (PasswordFieldHolder) target;
                TextView passwordView = passwordHolder.textView;
                if (passwordView != null) {
                    // The caret end is read before the masking swap and set back afterwards;
                    // getSelectionEnd returns -1 when there is no selection, which skips the
                    // restore.
                    int loc = passwordView.getSelectionEnd();
                    // Masked text becomes plain, and anything else, including a custom
                    // transformation, becomes masked.
                    if (passwordHolder.textView.getTransformationMethod() instanceof
                            PasswordTransformationMethod) {
                        passwordHolder.textView.setTransformationMethod(null);
                    } else {
                        passwordHolder.textView.setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                    }
                    if (loc >= 0) passwordHolder.textView.setSelection(loc);
                    passwordHolder.refresh();
                }
                break;
            }
            case 7: {
                PositionViewHolder positionVM = (PositionViewHolder) target;
                // The adapter position is boxed and passed as is, so a holder that is no longer
                // bound reports -1 (RecyclerView.NO_POSITION) to the callback.
                Integer value = positionVM.getAdapterPosition();
                positionVM.onItemClick.invoke(value);
                break;
            }
            case 8: {
                Fragment host = (Fragment) target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.requireActivity().onBackPressed();
                break;
            }
            case 9: {
                // Retries the grid's failed page load.
                ((PostGridAdapter) target).retry();
                break;
            }
            case 10: {
                OssFragment oss = (OssFragment) target;
                Intrinsics.checkNotNullParameter(oss, "this$0");
                oss.requireActivity().onBackPressed();
                break;
            }
            // Every kind above 10 or below 0 lands here and must carry a PostDetailFragment. Shown
            // as a bottom sheet, it only dismisses its dialog when one exists; otherwise it goes
            // back like the other fragment kinds.
            default: {
                PostDetailFragment postDetail = (PostDetailFragment) target;
                Intrinsics.checkNotNullParameter(postDetail, "this$0");
                if (postDetail.isBottomSheet) {
                    Dialog dialog = postDetail.getDialog();
                    if (dialog != null) dialog.dismiss();
                } else {
                    postDetail.requireActivity().onBackPressed();
                }
            }
        }
    }
}
