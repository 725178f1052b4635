/*
 * Switches which of three content panels is shown when a tab is clicked, using the index fixed at
 * construction. Indexes 1, 4 and 7 show panelA, every other value shows panelB, including
 * negatives and anything above 7, and panelC is hidden in every case. Every branch also gives tabA
 * the bg_selection background and clears tabB and tabC. The three constructors differ only in
 * where the LinearLayout parameter sits, so the caller's argument types pick one, and each stores
 * the same seven fields.
 */
package Gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubChangePasswordFragment;
import com.brilevia.gallery.fragment.ClubForgotPasswordFragment;
import com.brilevia.gallery.fragment.ClubPrivateFragment;

/**
 * Listens for clicks on the tabs and updates the UI accordingly.
 */
public final class TabClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick; it is final, so one listener always performs the same
     * panel change.
     */
    public final int tabIndex;

    public final RelativeLayout panelB;

    /**
     * This is the only panel typed as LinearLayout, and its position among the parameters is what
     * separates the three constructor signatures.
     */
    public final LinearLayout panelA;

    /**
     * Set to GONE by every branch of onClick and never made visible here.
     */
    public final RelativeLayout panelC;

    /**
     * The only tab given a drawable background; onClick highlights it whatever the index.
     */
    public final AppCompatTextView tabA;

    /**
     * Background resource 0 removes any drawable, so this tab loses the highlight on every click,
     * as does tabC.
     */
    public final AppCompatTextView tabB;

    public final AppCompatTextView tabC;

    /**
     * The LinearLayout comes first here; Java chooses among the three constructors by the static
     * types of the first three arguments, so each argument order needs its matching overload.
     */
    public TabClickListener(LinearLayout panelA, RelativeLayout panelB, RelativeLayout panelC, AppCompatTextView tabA,
                     AppCompatTextView tabB, AppCompatTextView tabC, int i) {
        this.tabIndex = i;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.tabA = tabA;
        this.tabB = tabB;
        this.tabC = tabC;
    }

    /**
     * Same assignments as the first constructor; only the parameter order differs.
     */
    public TabClickListener(RelativeLayout panelB, LinearLayout panelA, RelativeLayout panelC, AppCompatTextView tabA,
                     AppCompatTextView tabB, AppCompatTextView tabC, int i) {
        this.tabIndex = i;
        this.panelB = panelB;
        this.panelA = panelA;
        this.panelC = panelC;
        this.tabA = tabA;
        this.tabB = tabB;
        this.tabC = tabC;
    }

    /**
     * LinearLayout last; otherwise identical to the other two constructors.
     */
    public TabClickListener(RelativeLayout panelB, RelativeLayout panelC, LinearLayout panelA, AppCompatTextView tabA,
                     AppCompatTextView tabB, AppCompatTextView tabC, int i) {
        this.tabIndex = i;
        this.panelB = panelB;
        this.panelC = panelC;
        this.panelA = panelA;
        this.tabA = tabA;
        this.tabB = tabB;
        this.tabC = tabC;
    }

    @Override public final void onClick(View view) {
        AppCompatTextView tabC = this.tabC;
        AppCompatTextView tabB = this.tabB;
        AppCompatTextView tabA = this.tabA;
        // Typed as View; only setVisibility is called on the panels, so the layout subclass makes
        // no difference here.
        View panelA = this.panelA;
        View panelC = this.panelC;
        View panelB = this.panelB;
        // Example: tabIndex 4 takes case 4 and shows panelA, while tabIndex 9 falls to default and
        // shows panelB, just like 0.
        switch (this.tabIndex) {
            case 0: {
                int changePasswordMode = ClubChangePasswordFragment.defaultMode;
                // GONE, unlike INVISIBLE, also removes the hidden panels from layout, so the
                // visible panel can take their space.
                panelB.setVisibility(View.VISIBLE);
                panelA.setVisibility(View.GONE);
                panelC.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            case 1: {
                int changePasswordMode = ClubChangePasswordFragment.defaultMode;
                panelA.setVisibility(View.VISIBLE);
                panelB.setVisibility(View.GONE);
                panelC.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            case 2: {
                int changePasswordMode = ClubChangePasswordFragment.defaultMode;
                // Same visible result as case 0; only the order of the two GONE calls differs, and
                // all three calls finish before onClick returns.
                panelB.setVisibility(View.VISIBLE);
                panelC.setVisibility(View.GONE);
                panelA.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            case 3: {
                int forgotPasswordAttempts = ClubForgotPasswordFragment.ZERO;
                panelB.setVisibility(View.VISIBLE);
                panelA.setVisibility(View.GONE);
                panelC.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            case 4: {
                int forgotPasswordAttempts = ClubForgotPasswordFragment.ZERO;
                panelA.setVisibility(View.VISIBLE);
                panelB.setVisibility(View.GONE);
                panelC.setVisibility(View.GONE);
                // tabA gets the selection drawable even though this branch shows panelA rather
                // than panelB.
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            case 5: {
                int forgotPasswordAttempts = ClubForgotPasswordFragment.ZERO;
                panelB.setVisibility(View.VISIBLE);
                panelC.setVisibility(View.GONE);
                panelA.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            case 6: {
                int privateVaultMode = ClubPrivateFragment.INITIAL_STATE;
                panelB.setVisibility(View.VISIBLE);
                panelA.setVisibility(View.GONE);
                panelC.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            case 7: {
                int privateVaultMode = ClubPrivateFragment.INITIAL_STATE;
                panelA.setVisibility(View.VISIBLE);
                panelB.setVisibility(View.GONE);
                panelC.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
            // Catches 8 and any value outside 0 to 7, negatives included.
            default: {
                int privateVaultMode = ClubPrivateFragment.INITIAL_STATE;
                panelB.setVisibility(View.VISIBLE);
                panelC.setVisibility(View.GONE);
                panelA.setVisibility(View.GONE);
                tabA.setBackgroundResource(R.drawable.bg_selection);
                tabB.setBackgroundResource(0);
                tabC.setBackgroundResource(0);
                return;
            }
        }
    }
}
