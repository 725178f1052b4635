/*
 * Loads an Android resource id for Glide. It produces an AssetFileDescriptor, a Drawable or an
 * InputStream according to the ResourceSpec type (0, 1, anything else). loadData opens the
 * resource and hands it to the callback, getDataClass reports the matching class, and cleanup
 * closes what loadData kept in data. The model must be a ResourceSpec, since each method casts it.
 */
package Gallery;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceDataFetcher implements DataFetcher {
    public Object data;
    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceKey model;
    public final int resourceId;

    public ResourceDataFetcher(Resources.Theme theme, Resources resources, ResourceKey resourceKey, int i) {
        this.theme = theme;
        this.resources = resources;
        this.model = resourceKey;
        this.resourceId = i;
    }

    /**
     * There is nothing to cancel, because loadData finishes its work within the call.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        switch (((ResourceSpec) this.model).type) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            // Drawables need no closing, and an IOException from close is ignored. Nothing happens
            // when loadData has not stored data.
            try {
                switch (((ResourceSpec) this.model).type) {
                    case 0:
                        ((AssetFileDescriptor) obj).close();
                        return;
                    case 1:
                        return;
                    default:
                        ((InputStream) obj).close();
                        return;
                }
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback dataCallback) {
        Object obj;
        try {
            ResourceKey resourceKey = this.model;
            Resources.Theme theme2 = this.theme;
            Resources resources2 = this.resources;
            int i = this.resourceId;
            ResourceSpec resourceSpec = (ResourceSpec) resourceKey;
            // Type 1 decodes the drawable with the given theme, passing the spec's context for
            // both context arguments.
            switch (resourceSpec.type) {
                case 0:
                    obj = resources2.openRawResourceFd(i);
                    break;
                case 1:
                    obj = DrawableDecoderCompat.a(resourceSpec.context, resourceSpec.context, i, theme2);
                    break;
                default:
                    obj = resources2.openRawResource(i);
                    break;
            }
            // data is set before the callback so that cleanup can close it afterwards. A missing
            // resource is reported through onLoadFailed, while any other exception propagates to
            // the caller.
            this.data = obj;
            dataCallback.onDataReady(obj);
        } catch (Resources.NotFoundException e) {
            dataCallback.onLoadFailed(e);
        }
    }
}
