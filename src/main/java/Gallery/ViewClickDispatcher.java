package Gallery;

import android.view.View;

import com.brilevia.gallery.fragment.ClubForgotPasswordFragment;

/**
 * A key or the done button of the forgot-password screen; every code goes to OnClick, which reads
 * the key from the view id.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final ClubForgotPasswordFragment target;
    public final int code;

    public ViewClickDispatcher(ClubForgotPasswordFragment target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        target.OnClick(v);
    }
}
