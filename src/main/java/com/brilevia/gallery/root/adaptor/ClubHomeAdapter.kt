/*
 * Creates holders from `row_club_home`, but every other callback throws, so attaching it to a
 * `RecyclerView` fails once the count is queried.
 */
package com.brilevia.gallery.root.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubHomeHolder

// Adapter without a data source; counting and binding fail.
class ClubHomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    /**
     * The cast runs first, so a holder of another type fails with `ClassCastException` before the
     * `NullPointerException`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClubHomeHolder).apply {
            throw NullPointerException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClubHomeHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_club_home, parent, false))
    }
}
