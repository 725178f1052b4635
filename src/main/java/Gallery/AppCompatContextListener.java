/*
 * Runs when a context becomes available to an AppCompatActivity. It takes the activity's
 * AppCompatDelegate from n() and calls h() on it, then passes the key "androidx:appcompat" to the
 * activity's saved-state registry, then calls l() on the delegate.
 */
package Gallery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatContextListener implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public AppCompatContextListener(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void a(Context context) {
        AppCompatActivity appCompatActivity = this.activity;
        // The delegate is fetched once and reused, so h() and l() act on the same instance.
        AppCompatDelegate delegate = appCompatActivity.n();
        delegate.h();
        appCompatActivity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.l();
    }
}
