/*
 * Click listener that sends a back press to a file-explore fragment. The action code given at
 * construction only changes which log line is written; both branches then call handleBackPress on
 * the same fragment.
 */
package Gallery;

import android.util.Log;
import android.view.View;

import com.brilevia.gallery.fragment.ClubFileExploreFragment;

public final class BackClickListener
        implements View.OnClickListener {

    public final ClubFileExploreFragment fragment;
    public final int action;

    public BackClickListener(final ClubFileExploreFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Any action other than 0 takes the default branch, so unknown codes still trigger a back
        // press.
        switch (this.action) {
            case 0: {
                Log.e("F_PATH", "onOptionsItemSelected:action_back........ ");
                this.fragment.handleBackPress();
                return;
            }
            default: {
                Log.e("F_PATH", "onOptionsItemSelected:action_back....update.... ");
                this.fragment.handleBackPress();
            }
        }
    }
}
