/*
 * Opens a title-less hint dialog from the clicked view's context that shows the private-screen
 * help text, with its OK button wired to a DialogDismissListener for this dialog.
 */
package Gallery;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import android.view.WindowManager;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;

/**
 * The help button of the private screen: tells in the hint dialog how the vault is locked and
 * opened again.
 */
public final class HelpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_club_hint);
        // Replaces the default window background with a transparent one, so only the layout's own
        // views are drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((AppCompatTextView) dialog.findViewById(R.id.hint_text)).setText(R.string.private_help);
        dialog.findViewById(R.id.action_ok).setOnClickListener(new DialogDismissListener(dialog, 0));
        // Set after setContentView so that the window spans the full screen width and wraps its
        // content height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
