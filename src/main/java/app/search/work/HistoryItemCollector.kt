package app.search.work

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.data.model.PrefixedTag
import app.data.model.TagType
import com.google.android.material.chip.Chip
import com.melleno.eldeno.R
import com.melleno.eldeno.ui.search.SearchFragment

/**
 * Shows each search state: one chip per chosen tag, coloured by its type, that toggles the minus
 * prefix when tapped and is removed by its close icon; the advanced chip is checked for free text,
 * the page chip when a start page is set.
 */
class HistoryItemCollector(private val fragment: SearchFragment) {
    suspend fun emit(value: Any?) {
        val state = value as UiState
        val binding = fragment.binding
        // Without the content view the whole state is skipped, the progress bar included.
        val chips = fragment.contentBinding?.chips ?: return
        binding.progress.visibility = View.GONE
        binding.chip1.isChecked = state.selectedTags is ManualTags
        binding.chip2.isChecked = state.page != null
        // The chips are rebuilt on every state, so a removed tag leaves no chip behind.
        chips.removeAllViews()
        // Manual tags and entries that are not a PrefixedTag make no chips.
        val tags = (state.selectedTags as? SimpleTags)?.tags.orEmpty().filterIsInstance<PrefixedTag>()
        for (tag in tags) {
            chips.addView(Chip(fragment.requireContext()).apply {
                text = tag.toString()
                colour(tag.type)?.let { chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
                isCloseIconVisible = true
                setOnClickListener(TagActionListener(fragment, tag, 0))
                setOnCloseIconClickListener(TagActionListener(fragment, tag, 1))
            })
        }
    }

    /**
     * Deprecated and Unknown get no colour and keep the chip's default background.
     */
    private fun colour(type: TagType): Int? = when (type) {
        TagType.General -> R.color.clr_tag
        TagType.Artist -> R.color.clr_artist
        TagType.Copyright -> R.color.clr_pool
        TagType.Character -> R.color.clr_character
        TagType.Metadata -> R.color.clr_meta
        else -> null
    }
}
