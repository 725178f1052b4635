/*
 * Click handler for one media cell in a month group. While the adapter reports an active
 * selection, a click toggles this image by its name; otherwise it forwards the position, the
 * holder's image view and the group title to the adapter's click listener.
 */
package Gallery;

import android.view.View;

import com.brilevia.gallery.adapter.MonthGroupAdapter;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;

public final class MonthGroupClickListener implements View.OnClickListener {
    public final MonthGroupAdapter adapter;
    public final ClubAllImage clubImage;
    public final MonthGroupAdapter.MediaGroupViewHolder holder;
    public final int position;
    public final ClubMediaGroup group;

    public MonthGroupClickListener(MonthGroupAdapter adapter, ClubAllImage clubImage, MonthGroupAdapter.MediaGroupViewHolder holder, int position, ClubMediaGroup group) {
        this.adapter = adapter;
        this.clubImage = clubImage;
        this.holder = holder;
        this.position = position;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        MonthGroupAdapter adapter = this.adapter;
        String fileName;
        // anySelected is read at click time rather than captured, so entering selection mode
        // changes what existing listeners do.
        if (adapter.anySelected) {
            fileName = clubImage.name;
            adapter.toggleSelection(fileName, holder, position);
        } else {
            String monthTitle = group.title;
            adapter.clickListener.onImageClick(position, holder.imageview, monthTitle);
        }
    }
}
