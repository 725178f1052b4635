package Gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.custom.adsnetwork.model.Data;

/**
 * A tap on a custom native ad (kind 0 its button, 1 its icon, 2 its picture) opens the ad's link.
 */
public final class AdClickListener implements View.OnClickListener {
    public final Data ad;
    public final LinearLayout container;
    public final int kind;

    public AdClickListener(Data ad, LinearLayout container, int kind) {
        this.ad = ad;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String link = ad.getLink();
        if (link == null || link.isEmpty()) {
            return;
        }
        container.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
