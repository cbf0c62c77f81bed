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

import checks.Checks;

import com.melleno.eldeno.R;

import kotlinx.coroutines.flow.x_2;

import recycler.ItemHolder;
import recycler.ItemListAdapter;

import viewbinding.Views;

/**
 * List adapter for tag rows. Each row shows "# name" in a colour for its type, and a click carries
 * its PrefixedTag.
 */
public final class ServerSelectionHolder extends ItemListAdapter {

    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(4);
    public final DispatchLambda viewModel;
    public final TagType onTagClick;

    public ServerSelectionHolder(DispatchLambda viewModel, TagType onTagClick) {
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
        this.onTagClick = onTagClick;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        Integer colorRes;
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // Colour follows the type ordinal: 0 meta, 1 tag, 2 artist, 3 pool, 4 character. Any other
        // ordinal leaves the text colour unset, so a recycled row keeps its old colour.
        PrefixedTag prefixedTag = (PrefixedTag) differ.currentList.get(position);
        int ordinal = prefixedTag.type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                colorRes = Integer.valueOf(R.color.clr_tag);
            } else if (ordinal == 2) {
                colorRes = Integer.valueOf(R.color.clr_artist);
            } else if (ordinal == 3) {
                colorRes = Integer.valueOf(R.color.clr_pool);
            } else {
                colorRes = ordinal != 4 ? null : Integer.valueOf(R.color.clr_character);
            }
        } else {
            colorRes = Integer.valueOf(R.color.clr_meta);
        }
        x_2 binding = tagViewHolder.binding;
        // viewModel turns a colour resource id into a ColorStateList.
        if (colorRes != null) {
            ((TextView) binding.h).setTextColor((ColorStateList) this.viewModel.invoke(Integer.valueOf(colorRes.intValue())));
        }
        ((TextView) binding.h).setText("# " + prefixedTag.name);
        ((LinearLayoutCompat) binding.g).setOnClickListener(new DispatchClickListener(3, this, prefixedTag));
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameter(parent, "parent");
        // Inflated without attaching; the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_layout, parent, false);
        TextView textView = (TextView) Views.findChildViewById(view, R.id.tag);
        // Fails fast with the resource name if the layout has no tag text view.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tag)));
        }
        return new TagViewHolder(new x_2(2, (LinearLayoutCompat) view, textView));
    }
}
