/*
 * A dialog with no title bar that inflates its content from a generated view binding in onCreate
 * and handles every click in onClick. The five star views map to ratings 1 to 5, each passed to
 * selectRating, which starts from the stored rating field. The rate button reacts only once rating
 * is above zero.
 */
package com.ads.control.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ads.control.R;
import com.ads.control.databinding.DialogRatingScriptBinding;

public class RatingScriptDialog extends Dialog implements View.OnClickListener {

    public DialogRatingScriptBinding binding;
    /**
     * Holds the chosen star count; it stays 0 until a star click sets it to a value from 1 to 5.
     */
    public int rating;

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogRatingScriptBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        throw null;
    }

    public final void selectRating(int i) {
        int currentRating = rating;
        throw null;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.imgStarOne) {
            selectRating(1);
        } 
        else if (v.getId() == R.id.imgStarTwo) {
            selectRating(2);
        } 
        else if (v.getId() == R.id.imgStarThree) {
            selectRating(3);
        } 
        else if (v.getId() == R.id.imgStarFour) {
            selectRating(4);
        } 
        else if (v.getId() == R.id.imgStarFive) {
            selectRating(5);
        }
        else if (v.getId() == R.id.btnCancel) {
            throw null;
        }
        else if (v.getId() == R.id.btnRate) {
            // A fresh dialog has rating 0, so tapping rate before picking any star does nothing.
            if (rating > 0) {
                throw null;
            }
        }
    }

    @Override
    public final void show() {
        throw null;
    }

    protected RatingScriptDialog() {
        super(null);
    }
}
