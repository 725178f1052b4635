/*
 * Shows answer models in a list where each tap flips that answer's own isSelected flag, so several
 * answers can be selected at once. The selection lives in the models, not the views.
 * getSelectedAnswers reads it back, and onSelectionChanged notifies the screen after each toggle.
 */
package com.elrino.firstopen.vsltemplate3.question.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.R
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3AnswerModel
import java.util.ArrayList

class VslTemplate3QuestionAdapter :
    RecyclerView.Adapter<VslTemplate3QuestionAdapter.ItemQuestionViewHolder>() {

    var onSelectionChanged: (() -> Unit)? = null

    val answers: ArrayList<VslTemplate3AnswerModel> = arrayListOf()

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemQuestionViewHolder {
        // Requires the SDK config to be a VslTemplate3Config; any other type throws
        // ClassCastException here.
        val config = VslTemplate3FirstOpenSDK.config as VslTemplate3Config
        return ItemQuestionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_answer,
                parent,
                false
            ),
            config
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAnswers(answers: List<VslTemplate3AnswerModel>) {
        this.answers.run {
            clear()
            // Replaces the previous items with the given ones; only references are copied, so
            // toggles change the caller's model objects too.
            addAll(answers)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemQuestionViewHolder, position: Int) =
        with(holder) {
            val answer = answers[position]
            itemView.isSelected = answer.isSelected
            itemView.setOnClickListener {
                answer.isSelected = !answer.isSelected
                // Uses the holder's current position, because the position captured at bind time
                // can be out of date.
                notifyItemChanged(bindingAdapterPosition)
                onSelectionChanged?.invoke()
            }
        }

    /**
     * Returns a new list in display order, empty when nothing is selected.
     */
    fun getSelectedAnswers(): ArrayList<VslTemplate3AnswerModel> {
        val selectedAnswers = arrayListOf<VslTemplate3AnswerModel>()
        answers.forEach {
            if (it.isSelected) selectedAnswers.add(it)
        }
        return selectedAnswers
    }

    inner class ItemQuestionViewHolder(
        itemView: View,
        val config: VslTemplate3Config,
    ) : RecyclerView.ViewHolder(itemView)
}
