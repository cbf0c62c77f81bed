/*
 * Lists the saved searches and a line naming the ratings that are hidden from their posts. The
 * view model is kept by the store owner from FragmentLookup kind 4. onViewCreated reads the rating
 * settings into the view model's state before it starts two collectors. Deletion asks for
 * confirmation first, then runs on the IO dispatcher.
 */
package com.melleno.eldeno.ui.saved

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dao.DatabaseHolder
import app.data.model.SavedSearch
import app.dispatch.FragmentLookup
import app.dispatch.ViewModelFactory
import app.media.MuteState
import click.PostClickListener
import app.saved.coroutines.SearchViewModelFactory
import app.saved.coroutines.repeatOnCreatedFirst
import app.saved.coroutines.repeatOnCreatedSecond
import app.saved.coroutines.SavedSearchViewModel
import app.saved.coroutines.SavedSearchAdapter
import app.saved.coroutines.SearchOutcome
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melleno.eldeno.R
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.DatabaseRepository
import source.DatabaseSource

/** The saved searches, each with its newest posts; the ratings shown follow the settings. */
class SavedFragment : Fragment() {
    /**
     * Both DatabaseSource arguments wrap the same database instance, which AppDatabase.getInstance
     * returns for this context.
     */
    val viewModel: SavedSearchViewModel by viewModels({ FragmentLookup(4, this)() as ViewModelStoreOwner }) {
        val database = AppDatabase.getInstance(requireContext())
        SearchViewModelFactory(DatabaseSource(database), DatabaseRepository(DatabaseHolder(16)), DatabaseSource(database), this)
            as ViewModelProvider.Factory
    }

    /**
     * Public and set in onCreateView, so code that reads it must run after the view is created.
     */
    lateinit var adapter: SavedSearchAdapter

    /**
     * Set in onCreateView; showState writes to it, so showState must not be called before the view
     * exists.
     */
    private lateinit var stateText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.saved_fragment, container, false)
        adapter = SavedSearchAdapter(this, PostClickListener(this))
        stateText = root.requireViewById(R.id.saved_state)
        root.requireViewById<RecyclerView>(R.id.saved_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The preferences come from ViewModelFactory kind 13, cast to SharedPreferences.
        val preferences = ViewModelFactory(13, this)() as SharedPreferences
        // A missing key counts as Mute, so that rating is hidden. For example, an unset
        // "rating_explicit" gives Mute, and shown returns false. A stored string that names no
        // MuteState makes valueOf throw.
        fun shown(key: String) = MuteState.valueOf(preferences.getString(key, MuteState.Mute.name)!!) != MuteState.Mute
        // Set before the collectors start, so their first values already reflect the settings.
        viewModel.state.value = SearchOutcome(shown("rating_questionable"), shown("rating_explicit"))
        // Two separate launches let both collectors run at once; in a single coroutine, the first
        // collector would keep the second from starting.
        viewLifecycleOwner.lifecycleScope.launch { repeatOnCreatedFirst(this@SavedFragment) }
        viewLifecycleOwner.lifecycleScope.launch { repeatOnCreatedSecond(this@SavedFragment) }
    }

    /** Asks before deleting the saved search through the saved-search DAO. */
    fun delete(search: SavedSearch) {
        MaterialAlertDialogBuilder(requireContext()).setTitle("Delete " + search.title)
            .setPositiveButton("Yes") { _, _ ->
                val dao = AppDatabase.getInstance(requireContext()).savedSearchDao()
                // The DAO call runs on the IO dispatcher, off the main thread. It uses the
                // fragment's own scope, so it is not cancelled when only the view is destroyed.
                lifecycleScope.launch(Dispatchers.IO) { dao.delete(search) }
            }
            .setNegativeButton("No", null)
            .show()
    }

    /** Says which ratings are hidden from the saved searches' posts. */
    fun showState(state: SearchOutcome) {
        // A rating's label is kept only when its show flag is false. With showQuestionable true
        // and showExplicit false, the list holds just the explicit label.
        val hidden = listOfNotNull(
            getString(R.string.rating_questionable).takeUnless { state.showQuestionable },
            getString(R.string.rating_explicit).takeUnless { state.showExplicit },
        )
        // When nothing is hidden the line is gone, even though its text is still set below.
        stateText.visibility = if (hidden.isEmpty()) View.GONE else View.VISIBLE
        stateText.text = getString(R.string.hidden, hidden.joinToString(", "))
    }
}
