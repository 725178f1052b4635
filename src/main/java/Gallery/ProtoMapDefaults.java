/*
 * Default map entry for a protobuf map with string keys and int64 values, used as the template for
 * that map's entries.
 */
package Gallery;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ProtoMapDefaults {
    
    public static final
 MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(
      WireFormat.FieldType.STRING,
      "",
      WireFormat.FieldType.INT64,
      Long.valueOf(0));
    
}
