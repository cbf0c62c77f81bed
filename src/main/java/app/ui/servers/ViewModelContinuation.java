/*
 * Records the resumed result and ORs the sign bit into label while keeping its low bits. It then
 * re-enters flowCollector.collect with a null collector and itself as the continuation.
 */
package app.ui.servers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ViewModelContinuation extends ContinuationImpl {
  public final Flow flowCollector;
  public Object result;
  public int label;

  public ViewModelContinuation(Flow flowCollector, Continuation completion) {
    super(completion);
    this.flowCollector = flowCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return flowCollector.collect(null, this);
  }
}
