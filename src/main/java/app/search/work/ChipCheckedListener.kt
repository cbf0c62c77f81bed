package app.search.work

import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import checkable.CheckableGroup
import com.google.android.material.chip.Chip
import com.melleno.eldeno.ui.search.SearchFragment
import listeners.GroupCheckedListener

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
                val internalListener = chip.o
                if (null != internalListener) {
                    val group = (internalListener as GroupCheckedListener).group as CheckableGroup

                    // The group is notified only when the check or uncheck actually changed its
                    // selection; with selection required, unchecking the last chip may be refused.
                    if (if (isChecked) group.check(chip)
                        else group.uncheck(chip, group.selectionRequired)
                    ) group.onCheckedStateChanged()
                }
                val listener = chip.n
                // The chip's own listener runs after the group is updated, so it sees the new
                // group state.
                if (null != listener) {
                    listener.onCheckedChanged(button, isChecked)
                }
            }
        }
    }

}
