package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** The item adapter of the licences list: the first adapter of the list's FastAdapter. */
@Suppress("UNCHECKED_CAST")
val LibsSupportFragment.itemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    get() = (requireView().findViewById<RecyclerView>(com.mikepenz.aboutlibraries.R.id.cardListView)!!.adapter
        as FastAdapter<IItem<out RecyclerView.ViewHolder>>).adapter(0) as ItemAdapter<IItem<out RecyclerView.ViewHolder>>
