/*
 * Turns GetComment requests into a shared stream of comment results. actions pushes requests into
 * an internal event flow. Null events are filtered out, the rest are transformed by FlowLambda
 * using this view model, and the result is shared as comments.
 */
package app.comments;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.saved.coroutines.DispatchLambda;
import app.saved.coroutines.SourceFlow;

import source.DatabaseSource;

import repository.DatabaseRepository;

import recycler.FlowLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class CommentViewModel extends ViewModel {
    public final DatabaseSource serverRepository;
    public final DatabaseRepository commentRepository;
    public final SharedFlow comments;
    public final DispatchLambda actions;

    public CommentViewModel(DatabaseSource databaseSource, DatabaseRepository databaseRepository) {
        super();
        Intrinsics.checkNotNullParameter(databaseSource, "serverRepository");
        Intrinsics.checkNotNullParameter(databaseRepository, "commentRepository");
        this.serverRepository = databaseSource;
        this.commentRepository = databaseRepository;
        // No replay and no extra buffer: emit suspends until every current collector takes the
        // value, and a value emitted while nothing collects is dropped.
        MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        Flow flow = FlowKt.filterNotNull(new SourceFlow(events, 6));
        FlowLambda flowLambda = new FlowLambda(9, flow, this);
        // Eager sharing starts at construction and keeps running until viewModelScope is
        // cancelled; a replay of 1 gives late collectors the latest result.
        this.comments = FlowKt.shareIn(flowLambda,
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 1);
        this.actions = new DispatchLambda(6, this, events);
    }
}
