/*
 * Base holder type that every FOCoreLanguageAdapter view holder must extend.
 */
package com.elrino.firstopen.core.lfo.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FOCoreLanguageViewHolder(view: View) : RecyclerView.ViewHolder(view)
