/*
 * Gson object constructor that never creates an object: each k() call throws JsonIOException with
 * the message given at construction.
 */
package Gallery;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ThrowingObjectConstructor implements ObjectConstructor {
   public final String message;

   public ThrowingObjectConstructor(String message) {
      this.message = message;
   }

   @Override
   public final Object k() {
      throw new JsonIOException(this.message);
   }
}
