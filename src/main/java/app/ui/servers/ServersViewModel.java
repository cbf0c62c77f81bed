/*
 * Exposes uiState, a flow that SourceFlow builds from a shared event stream with no replay and no
 * buffer, so each emit waits for subscribers to receive it. FlowStep runs when collection starts.
 * transformLatest then applies StateTransform and cancels any transform still running when a new
 * value arrives.
 */
package app.ui.servers;

import androidx.lifecycle.ViewModel;

import source.DatabaseSource;

import app.saved.coroutines.SourceFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import mappers.StateTransform;

import kotlin.jvm.internal.Intrinsics;

public final class ServersViewModel extends ViewModel {
  public final DatabaseSource repository;

  public final Flow uiState;

  public ServersViewModel(DatabaseSource repository) {
    // Checked before any flow is built.
    Intrinsics.checkNotNullParameter(repository, "repository");

    this.repository = repository;

    MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    SourceFlow source = new SourceFlow(events, 3);

    FlowStep step = new FlowStep(2, null);

    StateTransform transform = new StateTransform(null, this, 2);

    uiState = FlowKt.transformLatest(FlowKt.onStart(source, step), transform);
  }
}
