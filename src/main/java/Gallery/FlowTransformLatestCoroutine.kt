/*
 * Coroutine body that collects the upstream flow held in a ChannelFlowTransformLatest's f field
 * through a LatestValueCollector, which is given the running scope, the transform flow and the
 * downstream collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlin.jvm.internal.Ref

internal class FlowTransformLatestCoroutine(
  private val transformFlow: ChannelFlowTransformLatest<Any?, Any?>,
  private val downstream: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // Created once per invocation and shared with the collector, so anything it stores lasts
    // across emitted values.
    val previousFlow: Ref.ObjectRef<Any?> = Ref.ObjectRef()
    val upstream: Flow<Any?> = transformFlow.f
    val collector: LatestValueCollector = LatestValueCollector(
      previousFlow,
      scope,
      transformFlow,
      downstream,
    )
    // Suspends until the upstream flow finishes or fails.
    upstream.collect(collector)
  }
}
