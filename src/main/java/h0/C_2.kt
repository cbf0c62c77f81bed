package h0

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

/**
 * Paging's filter and map with suspend functions, under the names the code calls them by; Java
 * can't call them on PagingDataTransforms, where they are JvmSynthetic.
 */
object C_2 {
    @JvmStatic
    fun b(data: PagingData<Any>, predicate: suspend (Any) -> Boolean): PagingData<Any> = data.filter(predicate)

    @JvmStatic
    fun c(data: PagingData<Any>, transform: suspend (Any) -> Any): PagingData<Any> = data.map(transform)
}
