package app.search.work

import com.melleno.eldeno.ui.search.SearchFragment

class SearchStateCollector(
    private val fragment: SearchFragment,
) {
    /**
     * Suspends until the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Collecting a shared flow never completes.
        fragment.viewModel.uiStateHolder.collect(SearchEventCollector)
    }
}
