/*
 * Binds one RecyclerView row when run, choosing by type: 0 fills an image cell of a
 * ClubChoiceAdapter, 1 a date header of a ClubChoiceAdapter, and any other value a date header of
 * a ClubHomeListAdapter. The stored adapter and holder are cast to the classes that branch
 * expects, so a mismatched type throws ClassCastException. Selection state is read from the
 * adapter's selectionMap, keyed by image name, and dateSelectionMap, keyed by the header's path
 * text; binding writes back into selectionMap and the home adapter's hasSelection flag.
 */
package Gallery;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubAdapterClickListener;
import com.brilevia.gallery.adapter.ClubChoiceAdapter;
import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.holder.ClubVHHeader;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ViewHolderBinder implements Runnable {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;

    /**
     * The argument order differs from the field order: position comes before type.
     */
    public ViewHolderBinder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    public final void run() {
        String headerDate;
        // Type 0 binds an image cell: the image, its selected look from selectionMap keyed by the
        // item's name, then click and long-click listeners for that position.
        if (type == 0) {
            ClubChoiceAdapter clubChoiceAdapter = (ClubChoiceAdapter) this.adapter;
            ClubVHItems clubVHItems = (ClubVHItems) this.viewHolder;
            int position = this.position;

            clubVHItems.bindImage((ClubAllImage) clubChoiceAdapter.items.get(position));

            // An item counts as selected only when its name maps to Boolean.TRUE; a missing key or
            // false takes this branch and writes false back, so every bound item ends up with an
            // entry in selectionMap.
            if (!clubChoiceAdapter.selectionMap.containsKey(((ClubAllImage) clubChoiceAdapter.items.get(position)).name) || !Boolean.TRUE.equals(clubChoiceAdapter.selectionMap.get(((ClubAllImage) clubChoiceAdapter.items.get(position)).name))) {
                clubVHItems.rlayout.setSelected(false);
                clubVHItems.layout_selection.setVisibility(View.GONE);
                clubChoiceAdapter.selectionMap.put(((ClubAllImage) clubChoiceAdapter.items.get(position)).name, false);
            } else {
                clubVHItems.rlayout.setSelected(true);
                clubChoiceAdapter.selectionMap.put(((ClubAllImage) clubChoiceAdapter.items.get(position)).name, true);
                clubVHItems.layout_selection.setVisibility(View.VISIBLE);
            }

            // Both listeners capture the adapter and the bound position at bind time rather than
            // looking them up at click time.
            clubVHItems.imageView.setOnClickListener(new ClubAdapterClickListener(clubChoiceAdapter, position, clubVHItems, 6));

            clubVHItems.imageView.setOnLongClickListener(new SelectionLongClickListener(clubChoiceAdapter, position, 0));
            return;
        }

        // Type 1 binds a date header in a ClubChoiceAdapter; the header text comes from the item's
        // path field.
        if (type == 1) {
            ClubChoiceAdapter clubChoiceAdapter2 = (ClubChoiceAdapter) this.adapter;
            ClubVHHeader clubVHHeader = (ClubVHHeader) this.viewHolder;
            int position = this.position;
            try {
                // today is the current date in "dd MMMM yyyy" form; a header whose text equals it
                // is relabelled with the today string.
                CharSequence today = DateFormat.format("dd MMMM yyyy", new Date().getTime());
                clubVHHeader.txtHeader.setText(((ClubAllImage) clubChoiceAdapter2.items.get(position)).path);
                // The raw path is written first and then read back from the TextView, so the
                // comparisons below run against the path text itself.
                if (today.equals(clubVHHeader.txtHeader.getText())) {
                    clubVHHeader.txtHeader.setText(clubChoiceAdapter2.activity.getResources().getString(R.string.today));
                } else {
                    String searchText = ClubUtil.searchText;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                    Calendar instance = Calendar.getInstance();
                    // Field 5 is Calendar.DATE, so this moves one day back; a header matching that
                    // formatted date is shown as the yesterday string.
                    instance.add(5, -1);
                    if (simpleDateFormat.format(instance.getTime()).contentEquals(clubVHHeader.txtHeader.getText())) {
                        clubVHHeader.txtHeader.setText(clubChoiceAdapter2.activity.getResources().getString(R.string.yesterday));
                    }
                }
                clubVHHeader.layoutHeader.setOnClickListener(new HeaderSelectClickListener(position, clubChoiceAdapter2, clubVHHeader));

            } catch (Exception e) {
                // Any exception here is only logged, leaving whatever text and click listener were
                // set before it was thrown.
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
            for (int itemIndex = 0; itemIndex < clubChoiceAdapter2.items.size(); itemIndex++) {
                String name = ((ClubAllImage) clubChoiceAdapter2.items.get(itemIndex)).name;
                if (clubChoiceAdapter2.selectionMap.containsKey(name) && Boolean.TRUE.equals(clubChoiceAdapter2.selectionMap.get(((ClubAllImage) clubChoiceAdapter2.items.get(itemIndex)).name))) {
                    break;
                }
            }

            // In the choice adapter the header checkbox is always visible; it shows a check mark
            // only when dateSelectionMap maps the header's path to Boolean.TRUE.
            clubVHHeader.viewSelection.setVisibility(View.VISIBLE);
            headerDate = ((ClubAllImage) clubChoiceAdapter2.items.get(position)).path;
            if (!clubChoiceAdapter2.dateSelectionMap.containsKey(headerDate) || !Boolean.TRUE.equals(clubChoiceAdapter2.dateSelectionMap.get(((ClubAllImage) clubChoiceAdapter2.items.get(position)).path))) {
                clubVHHeader.viewSelection.setImageResource(R.drawable.ic_unchecked);
            } else {
                clubVHHeader.viewSelection.setImageResource(R.drawable.check_mark);
            }

        } else {
            // Any other type binds a date header in a ClubHomeListAdapter with the same today and
            // yesterday relabelling.
            ClubHomeListAdapter clubHomeListAdapter = (ClubHomeListAdapter) this.adapter;
            ClubVHHeader clubVHHeader2 = (ClubVHHeader) this.viewHolder;
            int position = this.position;
            clubHomeListAdapter.getClass();
            try {
                CharSequence today = DateFormat.format("dd MMMM yyyy", new Date().getTime());
                clubVHHeader2.txtHeader.setText(clubHomeListAdapter.items.get(position).path);
                Log.e("TAG", "onBindViewHolder:getDateTakenImage... " + clubHomeListAdapter.items.get(position).path);
                if (today.equals(clubVHHeader2.txtHeader.getText())) {
                    clubVHHeader2.txtHeader.setText(clubHomeListAdapter.activity.getResources().getString(R.string.today));
                } else {
                    String searchText = ClubUtil.searchText;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                    Calendar instance = Calendar.getInstance();
                    instance.add(5, -1);
                    if (simpleDateFormat.format(instance.getTime()).equals(clubVHHeader2.txtHeader.getText())) {
                        clubVHHeader2.txtHeader.setText(clubHomeListAdapter.activity.getResources().getString(R.string.yesterday));
                    }
                }
                clubVHHeader2.layoutHeader.setOnClickListener(new ClubAdapterClickListener(clubHomeListAdapter, position, clubVHHeader2, 8));


            } catch (NullPointerException e) {
                // Only NullPointerException is caught here; other exceptions from this block
                // propagate out of run.
                TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
            }

            // Scans until the first item whose name maps to Boolean.TRUE in selectionMap and sets
            // hasSelection; this method never sets it back to false, so once true it stays true
            // for later binds.
            for (int itemIndex = 0; itemIndex < clubHomeListAdapter.items.size(); itemIndex++) {
                try {
                    if (clubHomeListAdapter.selectionMap.containsKey(clubHomeListAdapter.items.get(itemIndex).name) && Boolean.TRUE.equals(clubHomeListAdapter.selectionMap.get(clubHomeListAdapter.items.get(itemIndex).name))) {
                        clubHomeListAdapter.hasSelection = true;
                        break;
                    }
                } catch (NullPointerException e) {
                    TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
                }
            }

            // With a selection anywhere, every header shows its checkbox, checked only when
            // dateSelectionMap maps its path to Boolean.TRUE; with none, the checkbox is hidden.
            if (clubHomeListAdapter.hasSelection) {
                clubVHHeader2.viewSelection.setVisibility(View.VISIBLE);
                headerDate = clubHomeListAdapter.items.get(position).path;
                if (!clubHomeListAdapter.dateSelectionMap.containsKey(headerDate) || !Boolean.TRUE.equals(clubHomeListAdapter.dateSelectionMap.get(clubHomeListAdapter.items.get(position).path))) {
                    clubVHHeader2.viewSelection.setImageResource(R.drawable.ic_unchecked);
                    return;
                } else {
                    clubVHHeader2.viewSelection.setImageResource(R.drawable.check_mark);
                    return;
                }
            } else {
                clubVHHeader2.viewSelection.setVisibility(View.GONE);
            }

        }
    }
}
