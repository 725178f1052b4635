/*
 * Holds a protobuf-lite message with its info string and object table, and decodes a flags value
 * from the start of info at construction. getSyntax reports PROTO2 when bit 0 of those flags is
 * set, and PROTO3 otherwise.
 */
package Gallery;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.ProtoSyntax;

public final class RawMessageInfo implements MessageInfo {
  public final MessageLite message;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(GeneratedMessageLite message, String info, Object[] objects) {
    this.message = message;
    this.info = info;
    this.objects = objects;

    int position = 0;

    // Decode the flags; chars from 0xD800 up carry 13 bits each and continue the value
    int value = info.charAt(position++);
    // Example: chars 0xE001 then 0x0002 give result 0x0001, then flags = 1 | (2 << 13) = 0x4001.
    // An empty info, or one ending on a char of 0xD800 or above, throws
    // StringIndexOutOfBoundsException.
    if (value < 0xD800) {
      flags = value;
    } else {
      int result = value & 0x1FFF;
      int shift = 13;
      while ((value = info.charAt(position++)) >= 0xD800) {
        result |= (value & 0x1FFF) << shift;
        shift += 13;
      }
      flags = result | (value << shift);
    }
  }

  public MessageLite getMessage() {
    return message;
  }

  public Object[] getObjects() {
    return objects;
  }

  public String getInfo() {
    return info;
  }

  public ProtoSyntax getSyntax() {
    return (flags & 0x1) == 0x1
        ? ProtoSyntax.PROTO2
        : ProtoSyntax.PROTO3;
  }
}
