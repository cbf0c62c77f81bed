/*
 * Routes every value collected from a flow to a UI fragment, adapter, view model, DAO or channel,
 * choosing the handling by the integer kind fixed at construction. The target is cast to the type
 * that kind expects, so a mismatched kind and target pair fails with a ClassCastException at the
 * first emission. Most kinds finish their work inside emit, so the upstream flow waits for each
 * value to be handled. The file-level suppression lets the code reach the internal NULL symbol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.blacklist.BlacklistViewModel
import app.eldeno.tasks.BrowseViewModel
import app.eldeno.tasks.BrowseState
import app.eldeno.tasks.insertLogEntry
import app.eldeno.tasks.PostGridAdapter
import app.dao.IndexedEvents
import app.dao.PostDaoImpl
import app.data.model.Post
import app.data.model.ServerView
import app.serveredit.ServerEditFailure
import app.serveredit.ServerEditState
import app.serveredit.ServerEditStateKind
import com.melleno.eldeno.MainActivity
import com.melleno.eldeno.ui.post_slide.SavedPostSlideFragment
import com.melleno.eldeno.ui.server_dialog.ServerDialogFragment
import com.melleno.eldeno.ui.server_edit.ServerEditFragment
import com.melleno.eldeno.ui.servers.ServersFragment
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.mikepenz.fastadapter.IItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/* Hands every collected value to [target]; [kind] selects what is done with it. */
@Suppress("UNCHECKED_CAST")
class EventCollector (@JvmField val kind:Int, @JvmField val target:Any?)
: FlowCollector<Any?> {
    /**
     * Channel-only construction picks kind 6, which forwards each value unchanged.
     */
    constructor(channel:SendChannel<*>): this(6,channel)

    /**
     * Any kind above 12 reaches the else branch, which acts the same as kind 12.
     */
    override suspend fun emit(value:Any?) {
        when(kind) {
        // A null PagingData is skipped through the safe-call let.
        0 -> (value as PagingData<Any>?)?.let { data ->
            (target as SavedPostSlideFragment).pagerAdapter.submitData(data)
        }
        // This let has no safe call, so a null list is still logged and then handed to submitList.
        1 -> (value as List<*>?).let { elems -> Log.d(
            "ServerDialogFragment", elems.toString())
            (target as ServerDialogFragment).adapter.submitList(elems as List<ServerView>?)
        }
        // Whichever state arrives, editState is set back to Idle at the end, so a Success or
        // Failure shows its toast only for the emission that carried it.
        2 -> (value as ServerEditState).let { state ->
            val ui = target as ServerEditFragment
            if (state == ServerEditStateKind.Idle) { Log.d("ServerEditFragement", "Idle") }
            else if (state == ServerEditStateKind.Success) {
                Toast.makeText(ui.activity?.applicationContext,
                    "Success", Toast.LENGTH_SHORT).show()
                Log.d("ServerEditFragement", "Success")
                (ui.activity as MainActivity).onBackPressed()
                // The progress indicator is hidden only after navigating back.
                ui.binding.progress.visibility = View.GONE
            }
            else if (state is ServerEditFailure) {
                Toast.makeText(ui.activity?.applicationContext,
                    "Failed: ${state.message}", Toast.LENGTH_SHORT).show()
                Log.d("ServerEditFragement", "Failed")
                ui.binding.progress.visibility = View.GONE
            }
            else { throw NoWhenBranchMatchedException() }
            ui.getViewModel().editState.value = ServerEditStateKind.Idle
        }
        3 -> (value as List<*>?).let { elems -> Log.d(
            "ServersFragment", elems.toString())
            val adapter = (target as ServersFragment).adapter
            // The list is copied into a new ArrayList, and a null list becomes an empty one.
            adapter.items =
                ArrayList(elems ?: emptyList<Any?>())
            // The whole list is redrawn on each emission, whatever changed.
            adapter.notifyDataSetChanged() // invalidates the full recycler view
        }
        4 -> (value as List<*>).let { items ->
            val itemAdapter = (target as LibsSupportFragment).itemAdapter
            // Each item passes through the adapter's interceptor before the list is set.
            itemAdapter.set(items.map { itemAdapter.interceptor(it as IItem<out RecyclerView.ViewHolder>) as IItem<out RecyclerView.ViewHolder> }, true, null)
        }
        // The entry reaches the DAO's shared flow before its handler, and emit there may suspend
        // and delay the add.
        5 -> (value as IndexedValue<Any?>).let { entry ->
            val dao = target as PostDaoImpl
            (dao.collector as MutableSharedFlow<Any?>).emit(entry)
            (dao.handler as IndexedEvents).add(entry)
        }
        6 -> (target as SendChannel<Any?>).send(value)
        // Kind 7 only accepts Unit; any other value fails the cast.
        7 -> (target as SendChannel<Unit>).send(value as Unit)
        8 -> (value as Any).let { event ->
            val differ = target as PageEventDiffer
            // withContext suspends until PageEventTask finishes in the differ's context, so page
            // events are handled one at a time, in arrival order.
            withContext(differ.context, PageEventTask(event, differ, null))
        }
        // A null value is sent as the NULL symbol.
        9 -> (target as ProducerScope<Any?>).channel.send(value ?: NULL)
        10 -> (value as List<*>?).let { elems -> Log.d("Blacklist", elems.toString())
            (target as BlacklistViewModel).blacklist.value = elems
        }
        // History is written only when the state has a server and at least one tag; with an empty
        // tag list nothing happens.
        11 -> (value as BrowseState).let { evt ->
            evt.server?.let { source -> if (evt.tags.isNotEmpty()) {
                Log.d("BrowseViewModel", "insert ${source.serverId} ${evt.tags} to history")
                val vm = target as BrowseViewModel
                // The insert runs in a new IO scope, so emit returns without waiting for it.
                CoroutineScope(Dispatchers.IO).launch { vm.insertLogEntry(source.serverId, evt.tags) }
            }}
        }
        12 -> (target as PostGridAdapter).submitData(value as PagingData<Post>)
        else -> (target as PostGridAdapter).submitData(value as PagingData<Post>)
        }
    }
}
