/*
 * Immutable record tying a model class and a data class to the factory that builds loaders for
 * that pair.
 */
package Gallery;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class ModelLoaderEntry {
    public final ModelLoaderFactory factory;
    public final Class modelClass;
    public final Class dataClass;

    public ModelLoaderEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
