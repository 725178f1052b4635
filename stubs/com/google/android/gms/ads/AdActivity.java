// Stand-in for the Google Mobile Ads SDK: no network here, every load fails with no fill.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity that shows full-screen ads; as no ad loads here, it is never started. */
public final class AdActivity extends Activity {
}
