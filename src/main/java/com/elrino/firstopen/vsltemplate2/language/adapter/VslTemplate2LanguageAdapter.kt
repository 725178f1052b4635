/*
 * Binds VslTemplate2LanguageModel items into rows inflated from the itemLayoutId in the SDK
 * template config. Each view holder checks at creation that the row has checker, title and flag
 * views. onBindViewHolder runs the base binding first and then sets the name and flag.
 * setItemSelected changes how the checker looks, depending on its view type.
 */
package com.elrino.firstopen.vsltemplate2.language.adapter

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
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2LanguageModel

class VslTemplate2LanguageAdapter : FOCoreLanguageAdapter<VslTemplate2LanguageModel, VslTemplate2LanguageAdapter.LanguageVH>() {

    /**
     * The checks run once per inflated row, so a layout without these ids fails as soon as the
     * first row is created.
     */
    inner class LanguageVH(val view: View) : FOCoreLanguageViewHolder(view) {
        init {
            require(view.findViewById<View?>(R.id.checkboxLanguageItem) != null) {
                "Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml"
            }
            require(view.findViewById<View?>(R.id.titleLanguageItem) != null) {
                "Require id titleLanguageItem as TextView for item_language.xml"
            }
            require(view.findViewById<View?>(R.id.flagLanguageItem) != null) {
                "Require id flagLanguageItem as ImageView for item_language.xml"
            }
        }
    }

    override fun setItemSelected(holder: FOCoreLanguageViewHolder, selected: Boolean) {
        val vh = holder as LanguageVH
        val vChecker = vh.view.findViewById<View>(R.id.checkboxLanguageItem)
        // A CheckBox is toggled. An ImageView gets the selected or unselected icon as its image.
        // Any other view gets the icon as its background.
        when (vChecker) {
            is CheckBox -> {
                vChecker.isChecked = selected
            }
            is ImageView -> {
                vChecker.setImageDrawable(
                    ContextCompat.getDrawable(
                        vh.itemView.context, if (selected) {
                            R.drawable.fo_ic_language_selected
                        } else {
                            R.drawable.fo_ic_language_unselect
                        }
                    )
                )
            }

            else -> {
                vChecker.background = ContextCompat.getDrawable(
                    vh.itemView.context, if (selected) {
                        R.drawable.fo_ic_language_selected
                    } else {
                        R.drawable.fo_ic_language_unselect
                    }
                )
            }
        }
    }

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.view.findViewById<TextView>(R.id.titleLanguageItem).apply {
            text = items[position].languageName
        }

        holder.view.findViewById<ImageView>(R.id.flagLanguageItem).apply {
            // A null flag passes null and clears the image, so a recycled row does not keep the
            // flag of its earlier item.
            setImageDrawable(
                items[position].flag?.let {
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        it
                    )
                }
            )
        }
    }

    /**
     * The layout id is read from the SDK config on each inflation, so the config must be set
     * before the list is shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        return LanguageVH(
            LayoutInflater.from(parent.context).inflate(
                VslTemplate2FirstOpenSDK.configTemplate.languageConfig.itemLayoutId,
                parent,
                false
            )
        )
    }

}
