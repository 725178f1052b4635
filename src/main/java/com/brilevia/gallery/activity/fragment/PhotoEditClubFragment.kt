/*
 * Inflates the photo editor layout, sets the range and starting position of its brightness,
 * contrast and saturation sliders, and registers this fragment as the change listener for all
 * three. Because one listener instance serves all three bars, each callback must tell them apart
 * by its seekBar argument.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment

import com.brilevia.gallery.R

class PhotoEditClubFragment : Fragment(), SeekBar.OnSeekBarChangeListener {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_editor_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Brightness runs from 0 to 200 and starts at 100, the midpoint, so the bar opens centred.
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarBrightness).max = 200
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarBrightness).progress = 100

        // Contrast runs from 0 to 20 and starts at the left end, 0.
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarContrast).max = 20
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarContrast).progress = 0

        // Saturation runs from 0 to 30 and starts at 10, one third of the way along.
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarSaturation).max = 30
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarSaturation).progress = 10

        // The listeners are attached after the ranges and starting values are set, so those
        // initial settings never reach onProgressChanged.
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarBrightness)
            .setOnSeekBarChangeListener(this)
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarContrast)
            .setOnSeekBarChangeListener(this)
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBarSaturation)
            .setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
