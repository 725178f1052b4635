/*
 * Saved-state provider whose providerType picks the owner that builds the Bundle: 0 a
 * ComponentActivity, 1 a FragmentActivity, any other value a FragmentManager. owner is only cast
 * when a() runs, so an owner that does not match its type raises ClassCastException at save time,
 * not at construction.
 */
package Gallery;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateDispatcher implements SavedStateRegistry.SavedStateProvider {
   public final int providerType;
   public final Object owner;

   public SavedStateDispatcher(Object owner, int providerType) {
      this.providerType = providerType;
      this.owner = owner;
   }

   @Override
   public final Bundle a() {
      int type = this.providerType;
      Object target = this.owner;
      switch (type) {
         case 0:
            return ComponentActivity.j((ComponentActivity)target);
         case 1:
            return FragmentActivity.l((FragmentActivity)target);
         default:
            return ((FragmentManager)target).S();
      }
   }
}
