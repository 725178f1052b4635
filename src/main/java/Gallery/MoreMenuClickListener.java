/*
 * Maps the action number fixed at construction to one of fourteen ClubMoreFragment click handlers.
 * The clicked view is passed through unchanged.
 */
package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.fragment.ClubMoreFragment;

/**
 * One listener per menu entry, selected by action. DebouncingOnClickListener drops rapid repeat
 * clicks before doClick() runs.
 */
public final class MoreMenuClickListener extends DebouncingOnClickListener {
    public final int action;
    public final ClubMoreFragment fragment;

    public MoreMenuClickListener(ClubMoreFragment clubMoreFragment, int action) {
        this.action = action;
        this.fragment = clubMoreFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // Numbers 0 to 12 each pick one fixed handler; for example, 4 calls onClickDrive and 11
        // calls onClickDup. A new entry needs its own case before default, or its clicks would run
        // onClickChangePwd.
        switch (this.action) {
            case 0:
                this.fragment.onClickForgotPwd(view);
                return;
            case 1:
                this.fragment.onClickRate(view);
                return;
            case 2:
                this.fragment.onClickShare(view);
                return;
            case 3:
                this.fragment.onClickFeedback(view);
                return;
            case 4:
                this.fragment.onClickDrive(view);
                return;
            case 5:
                this.fragment.onClickChangeTheme(view);
                return;
            case 6:
                this.fragment.onClickPrivacyPolicy(view);
                return;
            case 7:
                this.fragment.onClickLanguage(view);
                return;
            case 8:
                this.fragment.onClickPrivate(view);
                return;
            case 9:
                this.fragment.onClickCloud(view);
                return;
            case 10:
                this.fragment.onClickFav(view);
                return;
            case 11:
                this.fragment.onClickDup(view);
                return;
            case 12:
                this.fragment.onClickTrash(view);
                return;
            // Also reached by 13 and any other unmatched number, including negatives, so no action
            // value is ever rejected.
            default:
                this.fragment.onClickChangePwd(view);
                return;
        }
    }
}
