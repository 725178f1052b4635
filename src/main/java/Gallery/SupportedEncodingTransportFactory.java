/*
 * Transport factory that creates EncodedTransportInstance objects only for encodings in its
 * supported set. Every instance it creates shares the one TransportContext and EventSendRuntime
 * passed at construction.
 */
package Gallery;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Set;

public final class SupportedEncodingTransportFactory implements TransportFactory {
   public final Set encodings;
   public final TransportContext transportContext;
   public final EventSendRuntime runtime;

   public SupportedEncodingTransportFactory(Set encodings, TransportContext transportContext, EventSendRuntime runtime) {
      this.encodings = encodings;
      this.transportContext = transportContext;
      this.runtime = runtime;
   }

   @Override
   public final EncodedTransportInstance a(String name, Encoding encoding, Transformer transformer) {
      // The check uses the set's contains, so equality follows Encoding's equals. An unsupported
      // encoding builds nothing and throws IllegalArgumentException naming the supported set.
      if (this.encodings.contains(encoding)) {
         return new EncodedTransportInstance(this.transportContext, name, encoding, transformer, this.runtime);
      } else {
         throw new IllegalArgumentException(
            String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.encodings)
         );
      }
   }
}
