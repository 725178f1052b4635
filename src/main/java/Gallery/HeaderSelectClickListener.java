/*
 * Toggles a whole date section of the choice list from its header. The header row's path holds the
 * date, and the new state is the opposite of the stored one. Every item whose path equals that
 * date gets the state in selectionMap under its name and is redrawn, and then the adapter
 * recomputes its overall selection state.
 */
package Gallery;

import android.view.View;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubChoiceAdapter;
import com.brilevia.gallery.holder.ClubVHHeader;
import com.brilevia.gallery.model.ClubAllImage;

/**
 * A tap on a date header of the choice list selects every photo of that date, or clears them all
 * when the date is already selected.
 */
public final class HeaderSelectClickListener implements View.OnClickListener {
    public final int position;
    public final ClubChoiceAdapter adapter;
    public final ClubVHHeader header;

    public HeaderSelectClickListener(int position, ClubChoiceAdapter adapter, ClubVHHeader header) {
        this.position = position;
        this.adapter = adapter;
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
        String date = ((ClubAllImage) adapter.items.get(position)).path;
        // Boolean.TRUE.equals treats a missing entry as false, so the first tap on a header
        // selects its section.
        boolean select = !Boolean.TRUE.equals(adapter.dateSelectionMap.get(date));
        header.viewSelection.setImageResource(select ? R.drawable.check_mark : R.drawable.ic_unchecked);
        adapter.dateSelectionMap.put(date, select);
        for (int i = 0; i < adapter.items.size(); i++) {
            if (date.equals(((ClubAllImage) adapter.items.get(i)).path)) {
                adapter.selectionMap.put(((ClubAllImage) adapter.items.get(i)).name, select);
                adapter.notifyItemChanged(i);
            }
        }
        adapter.refreshSelectionState();
    }
}
