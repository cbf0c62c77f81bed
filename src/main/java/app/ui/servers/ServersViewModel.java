package app.ui.servers;

import androidx.lifecycle.W_2;

import data.ServerRepository;

import flows.FlowSource;

import holders.StateHolder;

import intrinsics.Checks;

import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.P_2;

import mappers.StateTransform;

import streams.TransformedFlow;

public final class ServersViewModel extends W_2 {
  public final ServerRepository repository;

  public final StateHolder uiState;

  public ServersViewModel(ServerRepository repository) {
    // Checked before super so a null repository fails before any flow is built.
    Checks.requireParameter(repository, "repository");

    super();

    this.repository = repository;

    O_2 events = P_2.b(0, 7, null);

    FlowSource source = new FlowSource(events, 3);

    FlowStep step = new FlowStep(2, null);

    StateTransform transform = new StateTransform(null, this, 2);

    // uiState is built once here: events wrapped by source, then step, then transform.
    uiState = P_2.q(new TransformedFlow(step, source), transform);
  }
}
