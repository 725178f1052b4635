/*
 * A JobImpl built with the given parent job whose H override always returns false.
 */
package Gallery;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class NonHandlingJob extends JobImpl {
  @Override
  public final boolean H(Throwable th) {
    return false;
  }

  public NonHandlingJob(Job job) {
    super(job);
  }
}
