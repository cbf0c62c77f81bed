/*
 * List adapter that shows PrefixedTag items as "# name" rows from tag_layout and diffs them
 * through DIFF_CALLBACK. onCreateViewHolder inflates a row and wraps its TextView in a
 * TagViewHolder. onBindViewHolder colours that text by tag type, turning a colour resource id into
 * a ColorStateList through the viewModel function, and attaches a click listener that carries this
 * adapter and the bound tag.
 */
package app.search.work;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.data.model.PrefixedTag;
import app.dispatch.DiffItemCallback;
import app.dispatch.DispatchClickListener;
import app.saved.coroutines.DispatchLambda;

import com.melleno.eldeno.R;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.data.model.TagType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import databinding.TagLayoutBinding;

public final class ServerSelectionHolder extends ListAdapter {

    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(4);
    /**
     * Despite its name, this is used as a function from a colour resource id to a ColorStateList.
     */
    public final DispatchLambda viewModel;
    public final Function1 onTagSelected;

    public ServerSelectionHolder(DispatchLambda viewModel, Function1 onTagSelected) {
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
        this.onTagSelected = onTagSelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Integer colorRes;
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // Colour follows the type: metadata, general tag, artist, copyright (pool), character. Any other
        // type gets the text appearance's own colour again, so a recycled row drops its old colour.
        PrefixedTag prefixedTag = (PrefixedTag) getCurrentList().get(position);
        TagType ordinal = prefixedTag.type;
        if (ordinal != TagType.Metadata) {
            if (ordinal == TagType.General) {
                colorRes = Integer.valueOf(R.color.clr_tag);
            } else if (ordinal == TagType.Artist) {
                colorRes = Integer.valueOf(R.color.clr_artist);
            } else if (ordinal == TagType.Copyright) {
                colorRes = Integer.valueOf(R.color.clr_pool);
            } else {
                // A type outside the five listed leaves colorRes null, which takes the
                // text-appearance branch below.
                colorRes = ordinal != TagType.Character ? null : Integer.valueOf(R.color.clr_character);
            }
        } else {
            colorRes = Integer.valueOf(R.color.clr_meta);
        }
        TagLayoutBinding binding = tagViewHolder.binding;
        if (colorRes != null) {
            binding.tag.setTextColor((ColorStateList) this.viewModel.invoke(Integer.valueOf(colorRes.intValue())));
        } else {
            binding.tag.setTextAppearance(R.style.TextAppearance_MaterialComponents_Body1);
        }
        // For example, a tag named cat_ears is shown as "# cat_ears".
        binding.tag.setText("# " + prefixedTag.name);
        binding.root.setOnClickListener(new DispatchClickListener(3, this, prefixedTag));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_layout, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tag);
        // Fails at creation with the missing id's resource name when the layout has no tag view,
        // rather than later when a row is bound.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tag)));
        }
        return new TagViewHolder(new TagLayoutBinding(2, (LinearLayoutCompat) view, textView));
    }
}
