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

/**
 * Binds one RecyclerView row when run. type picks the branch: 0 is an image cell of a
 * ClubChoiceAdapter, 1 is a date header of a ClubChoiceAdapter, and any other value is a date
 * header of a ClubHomeListAdapter. The casts throw ClassCastException if the adapter or holder
 * does not match type.
 */
public final class ViewHolderBinder implements Runnable {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;

    /**
     * The argument order differs from the field order: i is the position and i2 is the type.
     */
    public ViewHolderBinder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int i, int i2) {
        this.type = i2;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = i;
    }

    public final void run() {
        String str;
        int i = this.type;
        if (i == 0) {
            ClubChoiceAdapter clubChoiceAdapter = (ClubChoiceAdapter) this.adapter;
            ClubVHItems clubVHItems = (ClubVHItems) this.viewHolder;
            int i3 = this.position;

            clubVHItems.bindImage((ClubAllImage) clubChoiceAdapter.items.get(i3));

            // An image with no entry in selectionMap counts as unselected. The put below records
            // the state either way, so every bound image ends up with an entry.
            if (!clubChoiceAdapter.selectionMap.containsKey(((ClubAllImage) clubChoiceAdapter.items.get(i3)).name) || !Boolean.TRUE.equals(clubChoiceAdapter.selectionMap.get(((ClubAllImage) clubChoiceAdapter.items.get(i3)).name))) {
                clubVHItems.rlayout.setSelected(false);
                clubVHItems.layout_selection.setVisibility(View.GONE);
                clubChoiceAdapter.selectionMap.put(((ClubAllImage) clubChoiceAdapter.items.get(i3)).name, false);
            } else {
                clubVHItems.rlayout.setSelected(true);
                clubChoiceAdapter.selectionMap.put(((ClubAllImage) clubChoiceAdapter.items.get(i3)).name, true);
                clubVHItems.layout_selection.setVisibility(View.VISIBLE);
            }

            clubVHItems.imageView.setOnClickListener(new ClubAdapterClickListener(clubChoiceAdapter, i3, clubVHItems, 6));

            clubVHItems.imageView.setOnLongClickListener(new SelectionLongClickListener(clubChoiceAdapter, i3, 0));
            return;
        }

        if (i == 1) {
            ClubChoiceAdapter clubChoiceAdapter2 = (ClubChoiceAdapter) this.adapter;
            ClubVHHeader clubVHHeader = (ClubVHHeader) this.viewHolder;
            int i4 = this.position;
            try {
                // The header text is the item's path, a date in the pattern "dd MMMM yyyy". It
                // only shows the "today" string when it matches today's date formatted the same
                // way.
                CharSequence today = DateFormat.format("dd MMMM yyyy", new Date().getTime());
                clubVHHeader.txtHeader.setText(((ClubAllImage) clubChoiceAdapter2.items.get(i4)).path);
                if (today.equals(clubVHHeader.txtHeader.getText())) {
                    clubVHHeader.txtHeader.setText(clubChoiceAdapter2.activity.getResources().getString(R.string.today));
                } else {
                    String searchText = ClubUtil.searchText;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                    Calendar instance = Calendar.getInstance();
                    // Field 5 is Calendar.DATE, so this steps back one day and rolls across month
                    // and year boundaries.
                    instance.add(5, -1);
                    if (simpleDateFormat.format(instance.getTime()).contentEquals(clubVHHeader.txtHeader.getText())) {
                        clubVHHeader.txtHeader.setText(clubChoiceAdapter2.activity.getResources().getString(R.string.yesterday));
                    }
                }
                clubVHHeader.layoutHeader.setOnClickListener(new HeaderSelectClickListener(i4, clubChoiceAdapter2, clubVHHeader));

            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
            for (int i5 = 0; i5 < clubChoiceAdapter2.items.size(); i5++) {
                String name = ((ClubAllImage) clubChoiceAdapter2.items.get(i5)).name;
                if (clubChoiceAdapter2.selectionMap.containsKey(name) && Boolean.TRUE.equals(clubChoiceAdapter2.selectionMap.get(((ClubAllImage) clubChoiceAdapter2.items.get(i5)).name))) {
                    break;
                }
            }

            // In the choice adapter the header icon is always shown. Its image comes from
            // dateSelectionMap, keyed by the header's date text.
            clubVHHeader.viewSelection.setVisibility(View.VISIBLE);
            str = ((ClubAllImage) clubChoiceAdapter2.items.get(i4)).path;
            if (!clubChoiceAdapter2.dateSelectionMap.containsKey(str) || !Boolean.TRUE.equals(clubChoiceAdapter2.dateSelectionMap.get(((ClubAllImage) clubChoiceAdapter2.items.get(i4)).path))) {
                clubVHHeader.viewSelection.setImageResource(R.drawable.ic_unchecked);
            } else {
                clubVHHeader.viewSelection.setImageResource(R.drawable.check_mark);
            }

        } else {
            ClubHomeListAdapter clubHomeListAdapter = (ClubHomeListAdapter) this.adapter;
            ClubVHHeader clubVHHeader2 = (ClubVHHeader) this.viewHolder;
            int i6 = this.position;
            clubHomeListAdapter.getClass();
            try {
                CharSequence str2 = DateFormat.format("dd MMMM yyyy", new Date().getTime());
                clubVHHeader2.txtHeader.setText(((ClubAllImage) clubHomeListAdapter.items.get(i6)).path);
                Log.e("TAG", "onBindViewHolder:getDateTakenImage... " + ((ClubAllImage) clubHomeListAdapter.items.get(i6)).path);
                if (str2.equals(clubVHHeader2.txtHeader.getText())) {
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
                clubVHHeader2.layoutHeader.setOnClickListener(new ClubAdapterClickListener(clubHomeListAdapter, i6, clubVHHeader2, 8));


            } catch (NullPointerException e2) {
                TextHelper.logError(e2, new StringBuilder("NullPointerException : "), "TAG@@@");
            }

            // This method only ever sets hasSelection to true, never back to false.
            for (int i2 = 0; i2 < clubHomeListAdapter.items.size(); i2++) {
                try {
                    if (clubHomeListAdapter.selectionMap.containsKey(((ClubAllImage) clubHomeListAdapter.items.get(i2)).name) && Boolean.TRUE.equals(clubHomeListAdapter.selectionMap.get(((ClubAllImage) clubHomeListAdapter.items.get(i2)).name))) {
                        clubHomeListAdapter.hasSelection = true;
                        break;
                    }
                } catch (NullPointerException e3) {
                    TextHelper.logError(e3, new StringBuilder("NullPointerException : "), "TAG@@@");
                }
            }

            // With no selected image in the list, the header's selection icon is hidden entirely.
            if (clubHomeListAdapter.hasSelection) {
                clubVHHeader2.viewSelection.setVisibility(View.VISIBLE);
                str = ((ClubAllImage) clubHomeListAdapter.items.get(i6)).path;
                if (!clubHomeListAdapter.dateSelectionMap.containsKey(str) || !Boolean.TRUE.equals(clubHomeListAdapter.dateSelectionMap.get(((ClubAllImage) clubHomeListAdapter.items.get(i6)).path))) {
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
