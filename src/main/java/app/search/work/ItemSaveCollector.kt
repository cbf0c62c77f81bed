/*
 * Passes each value from a flow to the adapter as PagingData.
 */
package app.search.work

import androidx.paging.PagingData

class ItemSaveCollector(private val repository: SearchHistoryAdapter) {
    suspend fun emit(value: Any?) {
        repository.submitData(value as PagingData<Any>)
    }
}
