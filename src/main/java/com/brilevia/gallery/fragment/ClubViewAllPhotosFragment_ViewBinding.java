/*
 * ButterKnife binding for ClubViewAllPhotosFragment. The constructor resolves twenty required
 * views from the inflated layout into the fragment's fields, and unbind drops those references
 * once, throwing if it is called a second time. Each field here must keep the same name and type
 * as in the fragment and the same id as in the layout; otherwise compilation or binding fails.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.FastScrollView.FastScrollRecyclerView;
import com.brilevia.gallery.R;

public class ClubViewAllPhotosFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value afterwards marks the binding as cleared.
     */
    private ClubViewAllPhotosFragment target;

    @UiThread
    public ClubViewAllPhotosFragment_ViewBinding(ClubViewAllPhotosFragment target, View source) {
        this.target = target;
        // The main list is bound as FastScrollRecyclerView, so the layout element with id
        // rv_photos must be that class or a subclass; otherwise the lookup throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'",FastScrollRecyclerView.class);
        // The other two lists are plain RecyclerView. findRequiredView throws if an id is absent,
        // and castView throws if the view has another type, naming the field in the message.
        target.rv_days_photos = Utils.castView(Utils.findRequiredView(source, R.id.rv_days_photos, "field 'rv_days_photos'"), R.id.rv_days_photos, "field 'rv_days_photos'", RecyclerView.class);
        target.rvFilteredData = Utils.castView(Utils.findRequiredView(source, R.id.rvFilteredData, "field 'rvFilteredData'"), R.id.rvFilteredData, "field 'rvFilteredData'", RecyclerView.class);
        target.search_bar = Utils.castView(Utils.findRequiredView(source, R.id.search_bar, "field 'search_bar'"), R.id.search_bar, "field 'search_bar'", AppCompatEditText.class);
        target.ivSearch = Utils.castView(Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'"), R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.lnSearchView = Utils.castView(Utils.findRequiredView(source, R.id.lnSearchView, "field 'lnSearchView'"), R.id.lnSearchView, "field 'lnSearchView'", LinearLayout.class);
        target.ivback = Utils.castView(Utils.findRequiredView(source, R.id.ivback, "field 'ivback'"), R.id.ivback, "field 'ivback'", ImageView.class);
        target.lnToolbar = Utils.castView(Utils.findRequiredView(source, R.id.lnToolbar, "field 'lnToolbar'"), R.id.lnToolbar, "field 'lnToolbar'", LinearLayout.class);
        target.ivScrollTop = Utils.castView(Utils.findRequiredView(source, R.id.ivScrollTop, "field 'ivScrollTop'"), R.id.ivScrollTop, "field 'ivScrollTop'", ImageView.class);
        // ivMore is typed AppCompatImageView while the other icons are plain ImageView, so
        // replacing its layout element with a plain ImageView would fail the cast.
        target.ivMore = Utils.castView(Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore'"), R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
        // tabLayout_image is bound as a LinearLayout. tvAll, tvDays, tvMonths and tvYears are
        // separate TextView fields.
        target.tabLayout_image = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout_image, "field 'tabLayout_image'"), R.id.tabLayout_image, "field 'tabLayout_image'", LinearLayout.class);
        target.tvAll = Utils.castView(Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll'"), R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvDays = Utils.castView(Utils.findRequiredView(source, R.id.tvDays, "field 'tvDays'"), R.id.tvDays, "field 'tvDays'", TextView.class);
        target.tvMonths = Utils.castView(Utils.findRequiredView(source, R.id.tvMonths, "field 'tvMonths'"), R.id.tvMonths, "field 'tvMonths'", TextView.class);
        target.tvYears = Utils.castView(Utils.findRequiredView(source, R.id.tvYears, "field 'tvYears'"), R.id.tvYears, "field 'tvYears'", TextView.class);
        // The field and the id differ here: txt_title is filled from R.id.txt_title_ac, so
        // renaming either side means changing this line.
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_ac, "field 'txt_title'"), R.id.txt_title_ac, "field 'txt_title'", TextView.class);
        target.ivCamera = Utils.castView(Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera'"), R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ivDrawerMenu = Utils.castView(Utils.findRequiredView(source, R.id.ivDrawerMenu, "field 'ivDrawerMenu'"), R.id.ivDrawerMenu, "field 'ivDrawerMenu'", ImageView.class);
        target.cvHomeTab = Utils.castView(Utils.findRequiredView(source, R.id.cvHomeTab, "field 'cvHomeTab'"), R.id.cvHomeTab, "field 'cvHomeTab'", CardView.class);
    }

    @Override
    public void unbind() {
        ClubViewAllPhotosFragment target = this.target;
        // The target is read into a local and the field is cleared first, so a repeated unbind
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here in the same order, so a field added
        // above needs a matching line here.
        target.recyclerView = null;
        target.rv_days_photos = null;
        target.rvFilteredData = null;
        target.search_bar = null;
        target.ivSearch = null;
        target.lnSearchView = null;
        target.ivback = null;
        target.lnToolbar = null;
        target.ivScrollTop = null;
        target.ivMore = null;
        target.tabLayout_image = null;
        target.tvAll = null;
        target.tvDays = null;
        target.tvMonths = null;
        target.tvYears = null;
        target.txt_title = null;
        target.ivCamera = null;
        target.ivClose = null;
        target.ivDrawerMenu = null;
        target.cvHomeTab = null;
    }
}
