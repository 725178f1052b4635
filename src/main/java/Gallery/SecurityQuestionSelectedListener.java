package Gallery;

import android.view.View;
import android.widget.AdapterView;

import com.brilevia.gallery.fragment.ClubPrivateFragment;

/**
 * Keeps the security question picked in the private screen's spinner; it is saved with the
 * password.
 */
public final class SecurityQuestionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ClubPrivateFragment fragment;

    public SecurityQuestionSelectedListener(ClubPrivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.question = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
