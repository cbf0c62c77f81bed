package paging

import androidx.paging.PagingSource

/** Calls the paging source factory when a fetcher asks for a new source. */
class SourceFactoryCall(private val factory: () -> PagingSource<*, *>) : suspend () -> PagingSource<Any, Any> {
    /**
     * The cast only changes the static type; nothing is checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = factory() as PagingSource<Any, Any>
}
