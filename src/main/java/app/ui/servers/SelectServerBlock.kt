package app.ui.servers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Selects the server with the given id, in the view model's scope. */
class SelectServerBlock(private val serverId: Int, private val viewModel: ServersViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The selection goes by server id alone; the scope only carries the coroutine this runs in.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repository.select(serverId)
}
