/*
 * Shows the privacy policy screen. It makes the fragment's toolbar the activity's action bar and
 * puts a custom title view in it. It sets the WebView's default text encoding, then requests the
 * policy through ApiService and hands the reply to PrivacyPolicyCallback together with this
 * fragment. The up arrow returns to ClubHomeGallery's MORE fragment, so the host activity must be
 * a ClubHomeGallery.
 */
package com.brilevia.gallery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ApiService;

import java.util.Objects;

public class ClubPrivacyPolicyFragment extends Fragment implements ClubMyKeyEventListener {

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onOptionsItemSelected would not receive the up item.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_club_privacy_policy, container, false);
        ButterKnife.bind(this, rootView);

        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
        }

        // These calls run even when getActivity was null above. requireActivity throws if the
        // fragment is detached, and requireNonNull throws if there is no support action bar.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        // Inflated with a null parent; the view is attached only through setCustomView below.
        final View actionBarView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.custom_club_actionbar, null);

        final TextView mTitleTextView = actionBarView.findViewById(R.id.txt_title_acc);
        mTitleTextView.setText(this.getResources().getString(R.string.privacy_policy));
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(actionBarView);

        // UTF-8 is used for loaded content that declares no charset of its own.
        this.webview.getSettings().setDefaultTextEncodingName("utf-8");
        ApiService.Service createService = ApiService.createService("https://api.example/fullvideoplayer/api/video_player/club/policy/");
        // If createService returns null, no request is sent and the WebView stays empty.
        if (createService != null) {
            createService.getData().enqueue(new PrivacyPolicyCallback(this));
        }
        return rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled above. It shows the bottom navigation again, checks its
        // navigation_more item and switches the host to the MORE fragment.
        if (menuItem.getItemId() == android.R.id.home) {
            ((ClubHomeGallery) requireActivity()).navView.setVisibility(View.VISIBLE);
            ((ClubHomeGallery) requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.MORE, null);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
