/*
 * Supplies Glide with the Android ConnectivityManager; each get() call looks the connectivity
 * system service up again from the stored context and returns it as an Object.
 */
package Gallery;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

public final class ConnectivityManagerSupplier implements GlideSuppliers.GlideSupplier {
  public final Context context;

  public ConnectivityManagerSupplier(Context context) {
    this.context = context;
  }

  @Override
  public Object get() {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
}
