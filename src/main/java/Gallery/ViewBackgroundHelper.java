/*
 * Keeps a View's background tint in step with its background. Attributes read at inflation,
 * background resource changes and the support tint setters each update one of two TintInfo holders
 * and then call applySupportBackgroundTint. backgroundTint holds the list the drawable manager
 * resolves for the background resource id. internalBackgroundTint holds whatever the support
 * setters gave. Each apply reads the current background drawable and picks one tint source to
 * apply to it.
 */
package Gallery;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewBackgroundHelper {

    public final View view;
    /**
     * -1 means that no background resource id is known. loadFromAttributes,
     * onSetBackgroundResource and reset keep this field up to date.
     */
    public int backgroundResId = -1;
    // Tint resolved from the background resource.
    public TintInfo backgroundTint;

    /**
     * Shared manager from AppCompatDrawableManager.get(). Its monitor is held while it looks up
     * the tint list for a background resource id.
     */
    public final AppCompatDrawableManager drawableManager;
    // Tint set explicitly through the support tint setters.
    public TintInfo internalBackgroundTint;
    /**
     * Scratch holder that applySupportBackgroundTint reuses for the view's own tint. It is created
     * on first need.
     */
    public TintInfo tmpInfo;

    public ViewBackgroundHelper(View view) {
        this.view = view;
        this.drawableManager = AppCompatDrawableManager.get();
    }

    /**
     * Picks one tint per call. If a resource tint exists and the view reports its own tint list or
     * mode, that tint is used. Otherwise internalBackgroundTint is used, and failing that
     * backgroundTint. With no background drawable, nothing happens.
     */
    public final void applySupportBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.backgroundTint != null) {
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintInfo();
                }
                // All four fields are cleared first, so a list or mode read by an earlier call
                // cannot remain when the view now reports none.
                TintInfo tintInfo = this.tmpInfo;
                tintInfo.mTintList = null;
                tintInfo.mHasTintList = false;
                tintInfo.mTintMode = null;
                tintInfo.mHasTintMode = false;
                WeakHashMap weakHashMap = ViewCompat.a;
                ColorStateList tintList = ViewTintCompat.getBackgroundTintList(view);
                if (tintList != null) {
                    tintInfo.mHasTintList = true;
                    tintInfo.mTintList = tintList;
                }
                PorterDuff.Mode tintMode = ViewTintCompat.getBackgroundTintMode(view);
                if (tintMode != null) {
                    tintInfo.mHasTintMode = true;
                    tintInfo.mTintMode = tintMode;
                }
                // A list or a mode alone is enough; for example, a view with only a tint mode
                // still applies it here and returns, skipping both stored tints.
                if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                    AppCompatDrawableManager.tintDrawable(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            TintInfo tintInfo2 = this.internalBackgroundTint;
            if (tintInfo2 != null) {
                AppCompatDrawableManager.tintDrawable(background, tintInfo2, view.getDrawableState());
            } else {
                TintInfo tintInfo3 = this.backgroundTint;
                if (tintInfo3 != null) {
                    AppCompatDrawableManager.tintDrawable(background, tintInfo3, view.getDrawableState());
                }
            }
        }
    }

    /**
     * Returns only the list from the support setters, or null when neither setter has run.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        TintInfo tintInfo = this.internalBackgroundTint;
        if (tintInfo != null) {
            return tintInfo.mTintList;
        }
        return null;
    }

    /**
     * Returns only the mode from the support setters, or null when neither setter has run.
     */
    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo tintInfo = this.internalBackgroundTint;
        if (tintInfo != null) {
            return tintInfo.mTintMode;
        }
        return null;
    }

    /**
     * Reads the background and tint attributes, with defStyleAttr as the default style. The
     * background resource id is stored and the tint resolved for it becomes backgroundTint, while
     * the backgroundTint and backgroundTintMode attributes are set on the view itself.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = this.view;
        Context context = view.getContext();
        int[] styleable = R.styleable.ViewBackgroundHelper;
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, styleable, defStyleAttr, 0);
        View targetView = this.view;
        ViewCompat.n(targetView, targetView.getContext(), styleable, attributeSet, attributes.mWrapped, defStyleAttr);
        try {
            int backgroundIndex = R.styleable.ViewBackgroundHelper_android_background;
            TypedArray typedArray = attributes.mWrapped;
            if (typedArray.hasValue(backgroundIndex)) {
                // Stays -1 when the attribute holds a value that is not a resource reference.
                this.backgroundResId = typedArray.getResourceId(backgroundIndex, -1);
                AppCompatDrawableManager appCompatDrawableManager = this.drawableManager;
                Context viewContext = view.getContext();
                int resId = this.backgroundResId;
                ColorStateList colorStateList;
                synchronized (appCompatDrawableManager) {
                    colorStateList = appCompatDrawableManager.a.g(resId, viewContext);
                }
                if (colorStateList != null) {
                    setInternalBackgroundTint(colorStateList);
                }
            }
            int tintIndex = R.styleable.ViewBackgroundHelper_backgroundTint;
            if (typedArray.hasValue(tintIndex)) {
                ViewTintCompat.setBackgroundTintList(view, attributes.a(tintIndex));
            }
            int tintModeIndex = R.styleable.ViewBackgroundHelper_backgroundTintMode;
            if (typedArray.hasValue(tintModeIndex)) {
                // -1 is passed as the default when the attribute has no int, and parseTintMode
                // receives null as its fallback mode.
                ViewTintCompat.setBackgroundTintMode(view, DrawableUtils.parseTintMode(typedArray.getInt(tintModeIndex, -1), null));
            }
        } finally {
            // Runs on every exit from the attribute reads, including when a lookup throws.
            attributes.g();
        }
    }

    /**
     * Forgets the resource id and the resource-derived tint but keeps the tint set through the
     * support setters, then applies the result.
     */
    public final void reset() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * Records the new resource id and replaces backgroundTint with the list the manager resolves
     * for it. A null result, or no manager, clears backgroundTint.
     */
    public final void onSetBackgroundResource(int resId) {
        ColorStateList colorStateList;
        this.backgroundResId = resId;
        AppCompatDrawableManager appCompatDrawableManager = this.drawableManager;
        if (appCompatDrawableManager != null) {
            Context context = this.view.getContext();
            synchronized (appCompatDrawableManager) {
                colorStateList = appCompatDrawableManager.a.g(resId, context);
            }
        } else {
            colorStateList = null;
        }
        setInternalBackgroundTint(colorStateList);
        applySupportBackgroundTint();
    }

    /**
     * A non-null list reuses or creates backgroundTint and marks its list as present. Null drops
     * backgroundTint entirely, so applySupportBackgroundTint skips the view-tint path and falls
     * back to internalBackgroundTint alone.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintInfo();
            }
            TintInfo tintInfo = this.backgroundTint;
            tintInfo.mTintList = colorStateList;
            tintInfo.mHasTintList = true;
        } else {
            this.backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Stores the list in internalBackgroundTint, which is created on first use and shared with the
     * mode setter so that both values stay together. mHasTintList is set even when the list is
     * null.
     */
    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.internalBackgroundTint;
        tintInfo.mTintList = colorStateList;
        tintInfo.mHasTintList = true;
        applySupportBackgroundTint();
    }

    /**
     * Works like the list setter but for the mode; a list set earlier is left in place.
     */
    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.internalBackgroundTint;
        tintInfo.mTintMode = mode;
        tintInfo.mHasTintMode = true;
        applySupportBackgroundTint();
    }
}
