/*
 * Empty abstract Serializable class with a fixed serialVersionUID for its own serialized form.
 */
package Gallery;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
    private static final long serialVersionUID = -1322257508628817540L;
}
