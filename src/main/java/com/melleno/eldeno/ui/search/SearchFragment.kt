/*
 * Builds a tag search screen: a text field and tag list for picking tags, a history list, and
 * toolbar actions that open results, settings or a server picker. onCreateView must run first
 * because it sets binding, which onViewCreated then uses to wire the views. onViewCreated reads
 * the "tags" and "start" arguments and starts collectors on the view lifecycle scope, each given
 * this fragment. The view model's uiStateHolder value is the shared state: navigateToResults
 * builds its arguments from the selected tags, server and page held there.
 */
package com.melleno.eldeno.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melleno.eldeno.R
import databinding.SearchContentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import databinding.SearchFragmentBinding
import app.booru.support.containsTemplateMarkers
import app.search.work.AddItemToListTask
import app.search.work.ChipCheckedListener
import app.search.work.IoDispatchTask
import app.data.model.SearchHistoryServer
import app.dispatch.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import work.EditorActionListener
import work.FadeListener
import app.search.work.ManualTags
import app.search.work.PostsViewModel
import app.search.work.SearchFlowCollector
import app.search.work.SearchHistoryAdapter
import app.search.work.SearchHistoryCollector
import app.search.work.SearchStateCollector
import app.search.work.SearchSuggestionCollector
import work.SearchTextWatcher
import work.SimpleTagAdapter
import app.search.work.SimpleTags
import app.search.work.TagClickListener

class SearchFragment : Fragment() {
    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchFragmentBinding

    /**
     * Scoped to this fragment; the factory is whatever ViewModelFactory returns when invoked, cast
     * to ViewModelProvider.Factory, so a different result type throws ClassCastException on first
     * access.
     */
    val viewModel: PostsViewModel by viewModels(factoryProducer = { ViewModelFactory(4, this)() as ViewModelProvider.Factory })

    /**
     * Assigned in onViewCreated when the tag list is built.
     */
    lateinit var tagAdapter: SimpleTagAdapter

    companion object {
        private const val TAG = "SearchFragment"
    }

    private fun fadeOut(target: LinearLayoutCompat) {
        target.animate().alpha(0f).setListener(FadeListener(target, mode = 0))
    }

    private fun fadeIn(target: LinearLayoutCompat) {
        target.animate().alpha(1f).setListener(FadeListener(target, mode = 1))
    }

    /**
     * Bound to the same root view as binding, so both bindings point into one view tree; null
     * until onCreateView runs.
     */
    var contentBinding: SearchContentBinding? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Top bar setup */
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.search_top)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener(TagClickListener(this, 1))
        // Returns true for every id, including help and unknown ids, so each click counts as
        // handled.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.search_top_help -> {
                }
                R.id.search_top_advanced -> navigateToResults()
                R.id.search_top_settings ->
                    findNavController().navigate(R.id.settingsFragment)
                R.id.search_top_server -> findNavController().navigate(R.id.serverDialogFragment)
            }
            true
        }
        with(binding.searchText) container@{
            // The hint is computed once from the current state; a server picked later does not
            // change it here. A title "X" gives "Search X"; a null server or title gives "Search".
            val server = viewModel.uiStateHolder.value.server
            @SuppressLint("SetTextI18n")
            hint = server?.title?.let { "Search ".plus(it) } ?: "Search"
            setImeActionLabel("Add", KeyEvent.KEYCODE_ENTER)
            addTextChangedListener(SearchTextWatcher(0, this@SearchFragment))
            this.setOnEditorActionListener(EditorActionListener(this@SearchFragment))
            requestFocus()
        }

        /** Tag content *sub container* setup */
        binding.tagList.run {
            val lay = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(context, lay.orientation))
            // The first callback adds the chosen item through AddItemToListTask on the fragment's
            // scope, not the view's, then scrolls to the top. The second supplies the current
            // selected tags; requireNotNull throws IllegalArgumentException if they are null.
            tagAdapter = SimpleTagAdapter(
                {
                    lifecycleScope.launch { AddItemToListTask(viewModel, it).run() }
                    smoothScrollToPosition(0)
                },
                { requireNotNull(viewModel.uiStateHolder.value.selectedTags) })
            adapter = tagAdapter
            layoutManager = lay
        }
        // "tags" must be present as a String or the cast throws. "start" may be absent, in which
        // case setPage gets null.
        val initialTags = requireArguments().get("tags") as String
        val initialPage = requireArguments().get("start") as Int?
        viewModel.setPage(initialPage)

        bindSelectedTags(initialTags)

        // The collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            SearchStateCollector(this@SearchFragment)()
        }

        binding.chip1.setOnClickListener(TagClickListener(this, 0))
        binding.chip2.setOnClickListener(TagClickListener(this, 2))
        binding.chip2.setOnCheckedChangeListener(
            ChipCheckedListener(0, this))

        // Both callbacks cast the item to SearchHistoryServer, so another item type throws
        // ClassCastException. A tap searches that entry's tags; the second action passes the whole
        // entry to IoDispatchTask.
        val adapter = SearchHistoryAdapter(
            { viewModel.search((it as SearchHistoryServer).searchHistory.tags) },
            { lifecycleScope.launch { IoDispatchTask(viewModel, (it as SearchHistoryServer).searchHistory).run() } })
        binding.results.run {
            // One span gives a single vertical column.
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            setAdapter(adapter)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SearchFlowCollector(this@SearchFragment, adapter).run()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SearchHistoryCollector(this@SearchFragment).run()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SearchSuggestionCollector(this@SearchFragment).run()
        }
    }

    /**
     * Passes the current state to the results destination under the same "tags" and "start" keys
     * this fragment reads from its own arguments.
     */
    fun navigateToResults() {
        // SimpleTags are joined with spaces, each with its prefix (for example "a", "-b" gives "a -b").
        // ManualTags are passed on as the raw string.
        val tags = when (val s = viewModel.uiStateHolder.value.selectedTags) {
            is SimpleTags -> {
                Log.d(TAG, "Simple browse: ${s.tags}")
                s.tags.joinToString(" ")
            }
            is ManualTags -> {
                Log.d(TAG, "Advance browse: ${s.tags}")
                s.tags
            }
            else -> ""
        }
        val args = bundleOf(
            "server" to viewModel.uiStateHolder.value.server,
            "tags" to tags,
            "start" to viewModel.uiStateHolder.value.page)
        findNavController().navigate(R.id.action_global_postResult, args, null)
    }

    /**
     * Strings with template markers hide the progress bar, go to addTag and are put in the text
     * field for editing. Other strings show progress and are searched directly, leaving the field
     * unchanged.
     */
    fun bindSelectedTags(initialTags: String) = with (binding) {
        Log.d(TAG,"bindSelectedTags initialTags=$initialTags")
        progress.visibility = when {
            containsTemplateMarkers(initialTags) -> View.GONE
            else -> View.VISIBLE
        }
        viewModel.run {
            if (containsTemplateMarkers(initialTags))
                addTag(initialTags) else search(initialTags)
        }
        if (containsTemplateMarkers(initialTags))
            searchText.setText(SpannableStringBuilder(initialTags))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        // Binds to the already inflated root instead of inflating a second layout.
        contentBinding = SearchContentBinding.bind(binding.root)
        return binding.root
    }
}
