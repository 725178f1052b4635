/*
 * Returns a random Int from 65536 to 2147483647 inclusive: nextInt(2147418112) yields 0 to
 * 2147418111, then 65536 is added without overflow.
 */
package Gallery

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.random.Random

class RandomPortLambda(i: Int) : Lambda<Int>(i), Function0<Int> {
  override fun invoke(): Int {
    return Random.nextInt(2147418112) + 65536
  }

  companion object {
    @JvmField
    val instance: RandomPortLambda = RandomPortLambda(0)
  }
}
