package app.ui.servers;

import continuations.ResumableBlock;

import coroutines.ResumeHandle;

import flows.Collector;

public final class ViewModelContinuation extends ResumableBlock {
  public final Collector flowCollector;
  public Object result;
  public int label;

  public ViewModelContinuation(Collector flowCollector, ResumeHandle completion) {
    this.flowCollector = flowCollector;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of label, keeping the low bits, then re-enters collect with this
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return flowCollector.collect(null, this);
  }
}
