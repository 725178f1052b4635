package Gallery;

import android.content.Context;
import android.widget.CompoundButton;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubMoreFragment;

/**
 * More's dark mode switch: the choice is kept in tbl_setting id "1" and in the "darkmode"
 * preferences that the home reads for its theme, and the home is recreated in it.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final ClubMoreFragment fragment;
    public final int kind;

    public CheckedChangeHandler(ClubMoreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ClubHomeGallery home = (ClubHomeGallery) fragment.requireActivity();
        home.databaseHelper.saveSetting(home.databaseHelper.getSetting("1") != null, "1", String.valueOf(isChecked));
        home.getSharedPreferences("darkmode", Context.MODE_PRIVATE).edit().putBoolean("isDarkMode", isChecked).apply();
        home.recreate();
    }
}
