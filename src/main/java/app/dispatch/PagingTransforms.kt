package app.dispatch

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

/**
 * Paging's filter and map with suspend functions, for Java callers: on PagingDataTransforms they
 * are JvmSynthetic.
 */
object PagingTransforms {
    @JvmStatic
    fun filter(data: PagingData<Any>, predicate: suspend (Any) -> Boolean): PagingData<Any> = data.filter(predicate)

    @JvmStatic
    fun map(data: PagingData<Any>, transform: suspend (Any) -> Any): PagingData<Any> = data.map(transform)
}
