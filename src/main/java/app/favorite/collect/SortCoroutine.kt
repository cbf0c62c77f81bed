/*
 * Emits the action into this shared flow; emit may suspend.
 */
package app.favorite.collect

import app.sort.SortAction
import kotlinx.coroutines.flow.MutableSharedFlow

private suspend inline fun MutableSharedFlow<SortAction>.sortCoroutine(collector: SortAction) {
    emit(collector)
}
