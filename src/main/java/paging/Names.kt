@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paging

import androidx.paging.PagingSource

/* paging's classes, under the names the code uses. */

typealias MappingCollector = app.favorite.collect.MappingCollector

typealias PageConfig = androidx.paging.PagingConfig

internal typealias PageFetcher = androidx.paging.PageFetcher<Any, Any>

typealias PageStream = androidx.paging.PagingData<Any>

/** The page stream multicast in the scope, so that several collectors share it. */
fun SharedPageStream(scope: kotlinx.coroutines.CoroutineScope, stream: androidx.paging.PagingData<Any>) =
    androidx.paging.MulticastedPagingData(scope, stream).asPagingData()

/** Calls the paging source factory when a fetcher asks for a new source. */
class SourceFactoryCall(private val factory: () -> PagingSource<*, *>) : suspend () -> PagingSource<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = factory() as PagingSource<Any, Any>
}
