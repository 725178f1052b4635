/*
 * Concrete rating-dialog binding with no variables and no observable fields. Its only state is one
 * dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all under the instance lock. A static table gives each of twelve
 * view ids an index.
 */
package com.ads.control.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ads.control.R;

public class DialogRatingScriptBindingImpl extends DialogRatingScriptBinding {

    /**
     * Maps each listed view id to an index from 1 to 12, filled once in the static block below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();


    /**
     * Non-zero while changes are still pending. executeBindings() and hasPendingBindings() read and write it only while holding
     * this instance's lock.
     */
    public long dirtyFlags;

    // Clears the pending dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so running the bindings only needs to mark nothing as
            // pending.
            dirtyFlags = 0;
        }
    }

    // Whether any dirty flags are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts. For example, 1 after invalidateAll returns true until
            // executeBindings resets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding as pending; the layout binds no variables
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding ever sets.
            dirtyFlags = 1;
        }
        // Called outside the lock, so the rebind request never runs while the flag is held.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id, so values set from outside have no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requires a rebind.
        return false;
    }

    static {
        viewIdMap.put(R.id.imgEmotion, 1);
        viewIdMap.put(R.id.txtTitle, 2);
        viewIdMap.put(R.id.txtMessage, 3);
        viewIdMap.put(R.id.imgStarOne, 4);
        viewIdMap.put(R.id.imgStarTwo, 5);
        viewIdMap.put(R.id.imgStarThree, 6);
        viewIdMap.put(R.id.imgStarFour, 7);
        viewIdMap.put(R.id.imgStarFive, 8);
        // textView5 and imgDirection get indexes here but are not passed to the constructor.
        viewIdMap.put(R.id.textView5, 9);
        viewIdMap.put(R.id.imgDirection, 10);
        viewIdMap.put(R.id.btnRate, 11);
        viewIdMap.put(R.id.btnCancel, 12);
    }

    public DialogRatingScriptBindingImpl(Object bindingComponent, View root, AppCompatButton btnCancel, AppCompatButton btnRate, ImageView emotionImage, ImageView imgStarFive, ImageView imgStarFour, ImageView imgStarOne, ImageView imgStarThree, ImageView imgStarTwo, TextView messageText, TextView titleText) {
        // Only forwards to the base class. dirtyFlags starts at 0, so hasPendingBindings is false
        // until invalidateAll runs.
        super(bindingComponent, root, btnCancel, btnRate, emotionImage, imgStarFive, imgStarFour, imgStarOne, imgStarThree, imgStarTwo, messageText, titleText);
    }
}
