/*
 * Reacts only when the fingerprint switch is turned on; turning it off does nothing. It hides the
 * validation text, stores a password row of the fingerprint lock type with the fragment's question
 * and answer, records fingerprint as both the selected and the current lock in ClubUtil's shared
 * fields, closes the dialog and has the home activity show the private tab.
 */
package Gallery;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubPrivateFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubModelPassword;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * The fingerprint switch of the new-security dialog: switching it on saves the fingerprint lock
 * with the security question and opens the private tab.
 */
public final class FingerprintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ClubPrivateFragment fragment;
    public final TextView validationText;
    public final Dialog dialog;

    public FingerprintToggleListener(ClubPrivateFragment fragment, TextView validationText, Dialog dialog) {
        this.fragment = fragment;
        this.validationText = validationText;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        validationText.setVisibility(View.GONE);
        ClubUtil.selectedTag = ClubUtil.lockTypeFinger;
        // The fingerprint lock type fills both the first and the last field of the stored row.
        fragment.dbHelper.insertPassword(new ClubModelPassword(ClubUtil.lockTypeFinger, fragment.question, fragment.answer, ClubUtil.lockTypeFinger));
        ClubUtil.currentQuery = ClubUtil.lockTypeFinger;
        dialog.dismiss();
        ((ClubHomeGallery) fragment.requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
    }
}
