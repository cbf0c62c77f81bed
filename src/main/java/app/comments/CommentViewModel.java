package app.comments;

import androidx.lifecycle.W_2;
import androidx.lifecycle.n_2;

import app.saved.coroutines.DispatchLambda;
import app.saved.coroutines.SourceFlow;

import source.DatabaseSource;

import repository.DatabaseRepository;

import recycler.FlowLambda;

import kotlinx.coroutines.flow.J_2;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.P_2;
import kotlinx.coroutines.flow.T;
import kotlinx.coroutines.flow.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns GetComment requests sent through actions into a comments flow scoped to this view model.
 */
public final class CommentViewModel extends W_2 {
    public final DatabaseSource serverRepository;
    public final DatabaseRepository commentRepository;
    public final J_2 comments;
    public final DispatchLambda actions;

    public CommentViewModel(DatabaseSource databaseSource, DatabaseRepository databaseRepository) {
        super();
        Intrinsics.checkNotNullParameter(databaseSource, "serverRepository");
        Intrinsics.checkNotNullParameter(databaseRepository, "commentRepository");
        this.serverRepository = databaseSource;
        this.commentRepository = databaseRepository;
        // Requests travel through this event stream; actions writes to it and the comments flow
        // reads from it.
        O_2 events = P_2.b(0, 7, null);
        e_2 flow = P_2.j(new SourceFlow(events, 6));
        FlowLambda flowLambda = new FlowLambda(9, flow, this);
        // Shared within the view model's scope, so collectors do not start separate loads.
        this.comments = P_2.o(flowLambda,
                n_2.g(this), T.a);
        this.actions = new DispatchLambda(6, this, events);
    }
}
