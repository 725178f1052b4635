/*
 * Base RecyclerView adapter for a list of languages: it binds each row by asking the subclass to
 * mark it selected or not, and forwards row taps to the callback.
 */
package com.elrino.firstopen.core.lfo.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.core.data.model.FOLanguage

abstract class FOCoreLanguageAdapter<M : FOLanguage, VH : FOCoreLanguageViewHolder> :
    RecyclerView.Adapter<VH>() {
    var items: List<M> = emptyList()
    var selectedLanguage: FOLanguage? = null
    var callback: FOCoreLanguageAdapterCallback<M>? = null

    final override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        setItemSelected(
            holder = holder,
            selected = item.languageCode == selectedLanguage?.languageCode
        )
        holder.itemView.setOnClickListener {
            callback?.onLanguageSelected(items[position])
        }
    }

    abstract fun setItemSelected(holder: FOCoreLanguageViewHolder, selected: Boolean)
}
