/*
 * Binds each language row, with its title, flag and selection mark, for the language list.
 * onCreateViewHolder inflates the row layout named in the SDK's language config. LanguageVH then
 * checks that the three required ids exist. onBindViewHolder calls the base binding first and then
 * fills the text and flag. setItemSelected draws the mark based on the view's actual type.
 */
package com.elrino.firstopen.vsltemplate1.language.adapter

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
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import com.elrino.firstopen.vsltemplate1.model.VslFOLanguageModel

class VslFOLanguageAdapter :
    FOCoreLanguageAdapter<VslFOLanguageModel, VslFOLanguageAdapter.LanguageVH>() {

    inner class LanguageVH(val rootView: View) :
        FOCoreLanguageViewHolder(rootView) {

        init {
            // Checked once per inflated row, so a layout missing an id fails at creation and not
            // during binding.
            requireNotNull(rootView.findViewById<View>(R.id.checkboxLanguageItem)) {
                "Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml"
            }
            requireNotNull(rootView.findViewById<View>(R.id.titleLanguageItem)) {
                "Require id titleLanguageItem as TextView for item_language.xml"
            }
            requireNotNull(rootView.findViewById<View>(R.id.flagLanguageItem)) {
                "Require id flagLanguageItem as ImageView for item_language.xml"
            }
        }
    }

    override fun setItemSelected(holder: FOCoreLanguageViewHolder, isSelected: Boolean) {
        // Safe only because onCreateViewHolder creates every holder as a LanguageVH; any other
        // type throws here.
        holder as LanguageVH
        // The mark view may be a CheckBox, which is toggled, or an ImageView, whose image is
        // swapped. Any other view gets the drawable set as its background.
        when (val checkBoxItem =
            holder.rootView.findViewById<View>(R.id.checkboxLanguageItem)) {
            is CheckBox -> checkBoxItem.isChecked = isSelected
            is ImageView -> {
                checkBoxItem.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                    )
                )
            }
            else -> {
                checkBoxItem.background =
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                    )
            }
        }
    }

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.rootView.findViewById<TextView>(
            R.id.titleLanguageItem
        ).text = items[position].languageName
        // flag is turned into a drawable resource id with toInt. A null flag passes null and
        // clears any image left from a recycled row.
        holder.rootView.findViewById<ImageView>(R.id.flagLanguageItem).setImageDrawable(
            items[position].flag?.toInt()?.let {
                ContextCompat.getDrawable(holder.itemView.context, it)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        val view = VslFirstOpenSDK.configTemplate.languageConfig.itemLayoutId
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout params are resolved.
        val itemView = inflater.inflate(view, parent, false)
        return LanguageVH(itemView)
    }
}
