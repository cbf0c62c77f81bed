package tags;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.melleno.eldeno.R;

/** The tag chips of the post details, in the chip group of the details' root view. */
public final class TagType {
    public final ChipGroup chips;

    public TagType(ChipGroup chips) {
        this.chips = chips;
    }

    public static TagType bind(View root) {
        // findViewById returns null when the root has no R.id.tags view, and that null is stored.
        return new TagType(root.findViewById(R.id.tags));
    }
}
