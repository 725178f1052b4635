/*
 * Turns three seek bars into brightness, contrast and saturation callbacks on the public listener
 * field, which the host sets. When listener is null, every callback is skipped. onCreateView sets
 * each bar's maximum and neutral value before attaching the change listener. Releasing any bar
 * fires onFiltersApplied so the host can apply all current values together.
 */
package com.brilevia.gallery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;

/**
 * The editor's Edit tab: brightness (0..200, 100 neutral), contrast (0..20, 0 neutral) and
 * saturation (0..30, 10 neutral) sliders, reported to the listener as -100..100, 1.0..3.0 and
 * 0.0..3.0; releasing a slider applies all three.
 */
public class ClubEditImageFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public EditImageFragmentListener listener;
    public AppCompatSeekBar seekBarBrightness;
    public AppCompatSeekBar seekBarContrast;
    public AppCompatSeekBar seekBarSaturation;

    public interface EditImageFragmentListener {
        void onBrightnessChanged(int brightness);

        void onSaturationChanged(float saturation);

        void onContrastChanged(float contrast);

        void onFiltersApplied();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_photo, container, false);
        seekBarBrightness = view.findViewById(R.id.seekBarBrightness);
        seekBarContrast = view.findViewById(R.id.seekBarContrast);
        seekBarSaturation = view.findViewById(R.id.seekBarSaturation);
        seekBarBrightness.setMax(200);
        seekBarContrast.setMax(20);
        seekBarSaturation.setMax(30);
        // Runs before the listeners are attached, so the neutral values set at creation reach no
        // callback.
        resetControls();
        seekBarBrightness.setOnSeekBarChangeListener(this);
        seekBarContrast.setOnSeekBarChangeListener(this);
        seekBarSaturation.setOnSeekBarChangeListener(this);
        return view;
    }

    /** Puts the sliders back to their neutral values; a no-op before the view exists. */
    public void resetControls() {
        // Only the brightness bar is checked, because onCreateView assigns all three together.
        if (seekBarBrightness == null) {
            return;
        }
        seekBarBrightness.setProgress(100);
        seekBarContrast.setProgress(0);
        seekBarSaturation.setProgress(10);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a later resetControls call, once listeners are attached,
        // does report the neutral values.
        if (listener == null) {
            return;
        }
        if (seekBar == seekBarBrightness) {
            // For example, progress 150 gives +50 and progress 0 gives -100.
            listener.onBrightnessChanged(progress - 100);
        } else if (seekBar == seekBarContrast) {
            // For example, progress 0 gives 1.0, 10 gives 2.0 and 20 gives 3.0.
            listener.onContrastChanged((progress + 10) / 10.0f);
        } else if (seekBar == seekBarSaturation) {
            // For example, progress 10 gives 1.0 and 30 gives 3.0.
            listener.onSaturationChanged(progress / 10.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Fires when any of the three bars is released, not only the one that moved.
        if (listener != null) {
            listener.onFiltersApplied();
        }
    }
}
