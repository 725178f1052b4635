/*
 * Click handler for ClubFileExploreFragment, whose behaviour is fixed by the action code given at
 * construction. Action 0 builds and shows a title-less dialog with an album-name field. OK goes to
 * a DialogActionListener with code 5 and Cancel to a DialogDismissListener with code 10. Any other
 * code calls AlbumPositionUpdate and then hides the paste and create-folder views.
 */
package Gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubFileExploreFragment;

import java.util.ArrayList;

public final class FileExploreClickListener implements View.OnClickListener {
    public final int action;
    public final ClubFileExploreFragment fragment;

    public FileExploreClickListener(ClubFileExploreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0:
                // requireActivity throws if the fragment is not attached, so a click on a detached
                // fragment fails here before any check.
                fragment.requireActivity();
                // The dialog is built only while the activity is not finishing; otherwise the
                // click does nothing.
                if (!fragment.requireActivity().isFinishing()) {
                    Dialog dialog = new Dialog(fragment.requireActivity());
                    // A transparent window background lets only the layout background show.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The content is set after requestWindowFeature, because Android rejects
                    // window feature requests once content has been added.
                    dialog.setContentView(R.layout.dialog_club_new_album);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    AppCompatEditText appCompatEditText = (AppCompatEditText) dialog.findViewById(R.id.edtnewalbumname);
                    Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
                    Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
                    TextView textView = (TextView) dialog.findViewById(R.id.txt_new_fldr);
                    // The edit field itself is passed, not a copy of its text, so the listener can
                    // read whatever the user types later.
                    okButton.setOnClickListener(new DialogActionListener(fragment, appCompatEditText, dialog, 5));
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 10));
                    // Checked again right before showing: if the fragment has lost its activity or
                    // the activity is finishing, the dialog is built but never shown.
                    if (!(fragment.getActivity() == null || fragment.requireActivity().isFinishing())) {
                        Display defaultDisplay = ((WindowManager) fragment.requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        // Full width, with height fitting the dialog's content.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                fragment.AlbumPositionUpdate();
                // GONE also frees the views' layout space.
                fragment.paste.setVisibility(View.GONE);
                fragment.createNewFolder.setVisibility(View.GONE);
                return;
        }
    }
}
