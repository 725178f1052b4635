/*
 * Shows the answers of a question screen as a list whose rows toggle on click. Each row is
 * inflated from the layout id in the SDK's question config, titled with its answer and marked
 * selected to match the model. A click flips the model flag, rebinds that row and calls
 * onItemClick, so the owner can then read getSelectedItems, which returns a new list of the
 * answers selected at that moment.
 */
package com.elrino.firstopen.vsltemplate2.question.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2AnswerModel

class VslTemplate2QuestionAdapter :
    RecyclerView.Adapter<VslTemplate2QuestionAdapter.ItemQuestionViewHolder>() {

    /**
     * A plain list read by position; adding to it notifies nothing, so the owner must call a
     * notify method after filling it.
     */
    val items: ArrayList<VslTemplate2AnswerModel> = ArrayList()
    var onItemClick: (() -> Unit)? = null

    fun getSelectedItems(): ArrayList<VslTemplate2AnswerModel> {
        return ArrayList(items.filter { it.isSelected })
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemQuestionViewHolder {
        val config =
            VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config
        val view = LayoutInflater.from(parent.context).inflate(config.questionConfig.itemLayoutId, parent, false)
        return ItemQuestionViewHolder(ViewBinding { view })
    }

    override fun onBindViewHolder(holder: ItemQuestionViewHolder, position: Int) {
        val answer = items[position]
        (holder.itemView as? TextView)?.setText(answer.title)
        holder.itemView.isSelected = answer.isSelected
        // A click toggles the answer, then tells the screen, which enables Next from the selection.
        holder.itemView.setOnClickListener {
            answer.isSelected = !answer.isSelected
            // bindingAdapterPosition is read when the click happens, so the row refreshed is the
            // one where the holder sits now.
            notifyItemChanged(holder.bindingAdapterPosition)
            onItemClick?.invoke()
        }
    }

    inner class ItemQuestionViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
