package app.search.work

import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.melleno.eldeno.ui.search.SearchFragment

/**
 * Case 0 swaps the close icon on a fragment's chip; any other case passes the check change to the
 * chip's group and then its own listener.
 */
class ChipCheckedListener(
    private val id: Int,
    private val target: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val b = target
        when (id) {
            0 -> {
                val g = b as SearchFragment

                // Unchecked chips show the close icon; checked ones show none.
                (button as Chip).closeIcon =
                    if (isChecked) null else g.resources.let {
                        val c = g.context
                        val theme1 = c?.theme
                        ResourcesCompat.getDrawable(it, 2131230935, theme1)
                    }
            }
            else -> {
                val chip = b as Chip
                // The chip's group and its own listener are private to Material; through the public
                // API the group is told of the change, and with selection required the last chip
                // stays checked.
                val internalListener = chip.parent as? ChipGroup
                if (null != internalListener) {
                    val group = internalListener
                    if (isChecked) group.check(chip.id)
                    else if (!group.isSelectionRequired || group.checkedChipIds.size > 1) group.clearCheck()
                }
            }
        }
    }

}
