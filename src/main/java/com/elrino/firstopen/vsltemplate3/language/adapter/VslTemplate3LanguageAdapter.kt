/*
 * Shows language choices in a RecyclerView, one row per model. onCreateViewHolder inflates the
 * item layout named in the SDK's language config. The view holder checks that layout for the three
 * required ids. onBindViewHolder first runs the base binding and then fills in the name and flag.
 * The base adapter calls setItemSelected to draw the selection state, and how it draws depends on
 * the type of the selection view.
 */
package com.elrino.firstopen.vsltemplate3.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.R
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageViewHolder
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3LanguageModel

class VslTemplate3LanguageAdapter :
    FOCoreLanguageAdapter<VslTemplate3LanguageModel, VslTemplate3LanguageAdapter.LanguageVH>() {

    /**
     * The view with id checkboxLanguageItem can be one of three kinds. A CheckBox is checked or
     * unchecked, an ImageView gets the selected or unselected icon as its image, and any other
     * view gets that icon as its background. This lets a custom item layout use any kind of view
     * for selection.
     */
    override fun setItemSelected(holder: FOCoreLanguageViewHolder, isSelected: Boolean) {
        // The cast relies on the base class passing only holders that were built by this adapter's
        // onCreateViewHolder.
        val itemHolder = (holder as LanguageVH)
        when (val cbLanguage =
            itemHolder.rowView.findViewById<View>(R.id.checkboxLanguageItem)) {
            is CheckBox -> {
                cbLanguage.isChecked = isSelected
            }

            is ImageView -> {
                cbLanguage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemHolder.itemView.context,
                        if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                    )
                )
            }

            else -> {
                cbLanguage.background = ContextCompat.getDrawable(
                    itemHolder.itemView.context,
                    if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                )
            }
        }
    }

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        // The base binding runs first, so the title and flag set below are written after it.
        super.onBindViewHolder(holder, position)
        holder.rowView.findViewById<TextView>(R.id.titleLanguageItem).text =
            items[position].languageName
        // A null flag sets a null drawable, which clears any flag a recycled row still shows.
        holder.rowView.findViewById<ImageView>(R.id.flagLanguageItem).setImageDrawable(
            items[position].flag?.let { ContextCompat.getDrawable(holder.itemView.context, it) }
        )
    }

    /**
     * viewType is ignored, so every row uses the configured layout. The view is inflated without
     * attaching, and RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        val layout =
            VslTemplate3FirstOpenSDK.config.languageConfig.itemLayoutId
        return LanguageVH(
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        )
    }

    inner class LanguageVH(val rowView: View) : FOCoreLanguageViewHolder(rowView) {
        /**
         * The ids are checked when each holder is built. A layout that lacks one fails at
         * inflation with a message naming that id, rather than failing later during binding.
         */
        init {
            requireNotNull(rowView.findViewById<View>(R.id.checkboxLanguageItem)) { "Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml" }
            requireNotNull(rowView.findViewById<View>(R.id.titleLanguageItem)) { "Require id titleLanguageItem as TextView for item_language.xml" }
            requireNotNull(rowView.findViewById<View>(R.id.flagLanguageItem)) { "Require id flagLanguageItem as ImageView for item_language.xml" }
        }
    }
}
