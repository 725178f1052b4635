/*
 * Switches an activity's action bar into custom-view mode with the title and up button hidden, and
 * returns the custom toolbar inflated without a parent.
 */
package com.brilevia.gallery.activity.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brilevia.gallery.R

var hasCustomToolbar = false

@SuppressLint("InflateParams")
fun AppCompatActivity.inflateCustomToolbar(): View {
    supportActionBar?.setDisplayShowCustomEnabled(
        true
    )
    supportActionBar?.setDisplayShowTitleEnabled(false)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    return LayoutInflater.from(this).inflate(R.layout.custom_toolbar, null)
}
