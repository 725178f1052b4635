package Gallery;

import android.view.View;

import com.brilevia.gallery.fragment.ClubPrivateFragment;

/**
 * A key of the private screen's PIN pad; every code goes to onClickKeybords, which reads the key
 * from the view id.
 */
public final class KeyboardClickListener implements View.OnClickListener {
    public final ClubPrivateFragment target;
    public final int code;

    public KeyboardClickListener(ClubPrivateFragment target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        target.onClickKeybords(v);
    }
}
