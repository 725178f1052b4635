/*
 * Shows language models as list rows built from the item layout set in the SDK config.
 * onCreateViewHolder inflates that layout and wraps it in LanguageVH, which checks that the needed
 * ids exist. onBindViewHolder runs the base binding first, then fills in the title and the flag.
 * setItemSelected draws the selected state in a way that suits whatever view the layout uses.
 */
package com.elrino.firstopen.vsltemplate4.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elrino.firstopen.R
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageViewHolder
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.model.VslTemplate4LanguageModel

internal class VslTemplate4LanguageAdapter :
    FOCoreLanguageAdapter<VslTemplate4LanguageModel, VslTemplate4LanguageAdapter.LanguageVH>() {

    /**
     * Only checks that each id is present, not its view type, so a layout missing one fails with
     * IllegalArgumentException as soon as its row is created.
     */
    internal inner class LanguageVH(internal val rootView: View) : FOCoreLanguageViewHolder(rootView) {
        init {
            if (rootView.findViewById<View>(R.id.checkboxLanguageItem) == null) {
                throw IllegalArgumentException("Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml")
            }
            if (rootView.findViewById<View>(R.id.titleLanguageItem) == null) {
                throw IllegalArgumentException("Require id titleLanguageItem as TextView for item_language.xml")
            }
            if (rootView.findViewById<View>(R.id.flagLanguageItem) == null) {
                throw IllegalArgumentException("Require id flagLanguageItem as ImageView for item_language.xml")
            }
        }
    }

    /**
     * The CheckBox branch sets the checked state, the ImageView branch swaps the selected and
     * unselected icons, and any other view gets the icon as its background.
     */
    override fun setItemSelected(holder: FOCoreLanguageViewHolder, isSelected: Boolean) {
        val view: View = holder.itemView.findViewById<View>(R.id.checkboxLanguageItem)
        when (view) {
            is CheckBox -> view.isChecked = isSelected
            is ImageView -> view.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                )
            )
            else -> view.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                )
        }
    }

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        // Calls the base binding first, so the title and flag set here come after whatever the
        // base class does for this row.
        super.onBindViewHolder(holder, position)
        val titleView = holder.rootView.findViewById<View>(R.id.titleLanguageItem) as TextView
        titleView.text = items[position].languageName

        val flagView = holder.rootView.findViewById<View>(R.id.flagLanguageItem) as ImageView
        flagView.setImageDrawable(
            items[position].flag?.let {
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    it
                )
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        // Read from the global SDK config on every call, so languageConfig must be set before the
        // list creates its first row.
        val layoutRes =
            VslTemplate4FirstOpenSDK.configTemplate.languageConfig.itemLayoutId
        val view =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return LanguageVH(view)
    }

}
