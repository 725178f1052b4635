/*
 * Keeps the suspended state of AdNativeStateFlow.collect between resumptions. The fields hold
 * values collect needs across suspension points, and invokeSuspend records the resume result and
 * re-enters collect with this same continuation.
 */
package Gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public AdNativeStateFlow flow;
    public FlowCollector collector;
    public FlowSource source;
    public Job job;
    public Object lastValue;
    public Object result;
    public int stateLabel;
    public final AdNativeStateFlow stateHolder;

    public CollectContinuation(AdNativeStateFlow stateFlow, Continuation continuation) {
        super(continuation);
        this.stateHolder = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The top bit marks a resume, so collect can recognise this continuation and reuse it
        // rather than wrap it in a new one.
        this.stateLabel |= Integer.MIN_VALUE;
        this.stateHolder.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
