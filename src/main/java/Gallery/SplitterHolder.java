/*
 * Loading this class runs a static initializer that creates Guava splitters on ':' and '*'.
 */
package Gallery;

import com.google.common.base.Splitter;

public final class SplitterHolder {
  static {
    Splitter.on(':');
    Splitter.on('*');
  }
}
