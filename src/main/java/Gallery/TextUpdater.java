package Gallery;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.brilevia.gallery.adapter.SearchViewAdapter;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The search bar's filter: each change of the query fills the screen's search results with the
 * albums whose folder name holds it (case ignored). Kind 0 is the albums screen, 1 the photos
 * screen.
 */
public final class TextUpdater implements TextWatcher {
    public final Object fragment;
    public final int kind;

    public TextUpdater(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        update(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public final void update(CharSequence text) {
        ArrayList results;
        SearchViewAdapter adapter;
        if (kind == 0) {
            results = ((ClubPhotoFragment) fragment).searchResults;
            adapter = ((ClubPhotoFragment) fragment).searchAdapter;
        } else {
            results = ((ClubViewAllPhotosFragment) fragment).searchResults;
            adapter = ((ClubViewAllPhotosFragment) fragment).searchAdapter;
        }
        String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
        results.clear();
        if (!query.isEmpty()) {
            if (ClubUtil.folders.isEmpty()) {
                // Only the albums screen's load fills the folders: from the photos screen they are
                // loaded here, as the albums screen does.
                ClubUtil.loadFolders(((Fragment) fragment).requireContext(), new AtomicBoolean(true));
            }
            for (ClubModel_Image folder : ClubUtil.folders) {
                if (folder.getStr_folder() != null && folder.getStr_folder().toLowerCase(Locale.ROOT).contains(query)) {
                    results.add(folder);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
