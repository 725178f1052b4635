/*
 * Bundles many unrelated callback interfaces into one class. Each instance serves one role, chosen
 * by the object placed in target and, for the int constructor, by kind. Most methods cast target
 * to the type their role needs, so calling a method of another role throws ClassCastException. The
 * card methods drive a RoundRectDrawable: initializeCard creates it and stores it on the card
 * delegate, and later size, radius, color or inset changes go through getCardState and end in
 * updatePadding. Other roles forward to a NestedScrollView, an appcompat menu's hover handler, a
 * ContentInfo, a MediaBrowserService.Result, an AppOpenMax ad, a consent continuation or an
 * appcompat delegate's window insets.
 */
package Gallery;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.R;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.ViewUtils;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.core.motion.utils.DifferentialInterpolator;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.extractor.mkv.EbmlProcessor;

import com.ads.control.applovin.AppOpenMax;
import com.ads.control.listener.UMPResultListener;
import com.elrino.firstopen.core.ads.Ad_Lifecycle_ExtensionKt;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.brilevia.gallery.async.ClubRestoringItemsSync;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.fresco.ui.common.OnFadeListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlinx.coroutines.CancellableContinuation;

public class MultiRoleHolder implements OnApplyWindowInsetsListener, ViewPropertyAnimatorUpdateListener, MenuItemHoverListener, ScrollDelegate, CardBackgroundDelegate, DifferentialInterpolator, MenuHoverDelegate, DifferentialMotionFlingTarget, EbmlProcessor, MediaDelegate, OnPaidEventListener, MaxAdListener, UMPResultListener, ClubOnUpdateImages, OnFadeListener, MediaViewListener {
    /**
     * Set by fetchGhostViewClass; stays null if the class could not be found.
     */
    public static Class ghostViewClass;
    /**
     * Set after the first attempt whether or not it succeeded, so a missing class is not looked up
     * again.
     */
    public static boolean ghostViewLookupDone;
    public static Method ghostViewMethod;
    public static boolean ghostViewMethodLookupDone;
    public static Method ghostViewSetMethod;
    public static boolean ghostViewSetLookupDone;
    /**
     * Role code. The int constructor uses it to pick the starting target, and toString reads it,
     * where 11 means the ContentInfo role.
     */
    public final int kind;
    /**
     * The object the current role works on; each role method casts it to its own type.
     */
    public Object target;

    /**
     * Kind 9 starts with an empty RectF, kind 23 with an empty HashSet, and any other kind with an
     * empty ArrayDeque.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        if (kind == 9) {
            this.target = new RectF();
        } else if (kind == 23) {
            this.target = new HashSet<>();
        } else {
            this.target = new ArrayDeque<>();
        }
    }

    // Looks up the hidden GhostView class only once.
    public static void fetchGhostViewClass() {
        if (!ghostViewLookupDone) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }
            ghostViewLookupDone = true;
        }
    }

    /**
     * Reads the drawable that initializeCard stored in the delegate's field a. The marker must be
     * an a_2, and card methods fail on a null drawable if initializeCard has not run for it.
     */
    public static RoundRectDrawable getCardState(Marker3 marker3) {
        return (RoundRectDrawable) ((androidx.cardview.widget.a_2) marker3).a;
    }

    /**
     * Target must be a ClubRestoringItemsSync; its progress dialog is dismissed.
     */
    @Override
    public final void dismissRestoringSync() {
        ClubRestoringItemsSync clubRestoringItemsSync = (ClubRestoringItemsSync) this.target;
        clubRestoringItemsSync.progressDialog.dismiss();
        throw null;
    }

    @Override
    public final void u(Marker3 marker3) {
    }

    /**
     * Cancels hover runnables that c posted with this menu as their token, so a pending submenu
     * switch for it does not run.
     */
    @Override
    public final void z(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((androidx.appcompat.view.menu.b) this.target).i.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * Changes only the shadow size; the current maximum shadow size is passed back unchanged.
     */
    @Override
    public final void setShadowSize(Marker3 marker3, float f) {
        RoundRectDrawable cardState = getCardState(marker3);
        cardState.setShadowSize(f, cardState.maxShadowSize);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        LogHelper.log(this.target);
        throw null;
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    /**
     * Returns the negated vertical scroll factor of the NestedScrollView in target.
     */
    @Override
    public final float C() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    /**
     * Kind 11 marks the ContentInfo role. getClass() throws NullPointerException on a null
     * argument before anything is stored.
     */
    public MultiRoleHolder(ContentInfo contentInfo) {
        this.kind = 11;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    @Override
    public final int getContentFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Forwards video completion only when the ad's f is non-null.
     */
    @Override
    public final void onComplete(MediaView mediaView) {
        if (((FacebookRtbNativeAd) this.target).f != null) {
            ((FacebookRtbNativeAd) this.target).f.onVideoComplete();
        }
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    /**
     * Stores any role object as given, together with its kind.
     */
    public MultiRoleHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public void onScrollDirectionChanged(int i) {
    }

    @Override
    public final float getMaxElevation(Marker3 marker3) {
        return getCardState(marker3).maxShadowSize;
    }

    @Override
    public final float getElevation(Marker3 marker3) {
        return getCardState(marker3).shadowSize;
    }

    /**
     * Minimum height scales the max shadow by 1.5, unlike getMinWidth. With maxShadowSize 4,
     * cornerRadius 8 and shadowInset 1: content = max(4, 8 + 1 + 3) × 2 = 24, plus (6 + 1) × 2 =
     * 14, giving 38.
     */
    @Override
    public final float getMinHeight(Marker3 marker3) {
        RoundRectDrawable cardState = getCardState(marker3);
        float maxShadow = cardState.maxShadowSize;
        float content = Math.max(maxShadow, (cardState.cornerRadius + cardState.shadowInset) + ((maxShadow * 1.5f) / 2.0f)) * 2.0f;
        return (((cardState.maxShadowSize * 1.5f) + cardState.shadowInset) * 2.0f) + content;
    }

    /**
     * Stops the scroll view's running animation through its f; A calls this before passing a new
     * fling velocity on.
     */
    @Override
    public final void E() {
        ((NestedScrollView) this.target).f.abortAnimation();
    }

    @Override
    public void onAnimationDelta(int i) {
    }

    /**
     * Schedules a delayed hover action for the menu entry that follows menuBuilder.
     */
    @Override
    public final void c(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        MenuItemEntry menuItemEntry;
        ((androidx.appcompat.view.menu.b) this.target).i.removeCallbacksAndMessages(null);
        // The call above with a null token clears every pending hover runnable first. The loop
        // then finds menuBuilder's index in k, and a menu not in the list stops here.
        int size = ((androidx.appcompat.view.menu.b) this.target).k.size();
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                break;
            } else if (menuBuilder == ((MenuItemEntry) ((androidx.appcompat.view.menu.b) this.target).k.get(i2)).menu) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        if (i == -1) {
            return;
        }
        // The runnable gets the entry after the hovered menu, or null when that menu is last. With
        // 3 entries and the menu at index 2, i3 is 3 and null is passed. The runnable is posted
        // 200 ms ahead with menuBuilder as token, so z can cancel it.
        int i3 = i + 1;
        if (i3 < ((androidx.appcompat.view.menu.b) this.target).k.size()) {
            menuItemEntry = (MenuItemEntry) ((androidx.appcompat.view.menu.b) this.target).k.get(i3);
        } else {
            menuItemEntry = null;
        }
        ((androidx.appcompat.view.menu.b) this.target).i.postAtTime(new MenuHoverRunnable(this, menuItemEntry, menuItemImpl, menuBuilder, 0), menuBuilder, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Turns parceled media items back into MediaBrowser.MediaItem objects and sends them to the
     * Result in target. Anything that is neither a List nor a Parcel, including null, sends null.
     */
    public final void sendMediaResult(Object obj) {
        if (obj instanceof List) {
            MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
            List list = (List) obj;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Parcel parcel = (Parcel) it.next();
                    // Rewinds before reading, since reading starts wherever the position was left.
                    // Each parcel is recycled after use, so callers must not touch it afterwards.
                    parcel.setDataPosition(0);
                    arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
                ((MediaBrowserService.Result) this.target).sendResult(arrayList);
                return;
            }
            result.sendResult(null);
            return;
        }
        // A single Parcel becomes a single MediaItem, with the same rewind and recycle steps.
        if (obj instanceof Parcel) {
            Parcel parcel2 = (Parcel) obj;
            parcel2.setDataPosition(0);
            ((MediaBrowserService.Result) this.target).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2));
            parcel2.recycle();
            return;
        }
        ((MediaBrowserService.Result) this.target).sendResult(null);
    }

    @Override
    public final String toString() {
        // Only kind 11 has its own form, wrapping the ContentInfo's own string.
        switch (this.kind) {
            case 11:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Same as getMinHeight but with the max shadow unscaled. With maxShadowSize 4, cornerRadius 8
     * and shadowInset 1: content = max(4, 8 + 1 + 2) × 2 = 22, plus (4 + 1) × 2 = 10, giving 32.
     */
    @Override
    public final float getMinWidth(Marker3 marker3) {
        RoundRectDrawable cardState = getCardState(marker3);
        float maxShadow = cardState.maxShadowSize;
        float content = Math.max(maxShadow, (cardState.cornerRadius + cardState.shadowInset) + (maxShadow / 2.0f)) * 2.0f;
        return ((cardState.maxShadowSize + cardState.shadowInset) * 2.0f) + content;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final float getRadius(Marker3 marker3) {
        return getCardState(marker3).cornerRadius;
    }

    @Override
    public final ColorStateList getCardBackgroundColor(Marker3 marker3) {
        return getCardState(marker3).background;
    }

    @Override
    public final ClipData getContentClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getContentSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onAnimationUpdate(int i, float f) {
    }

    @Override
    public final void onChildDetached(ViewGroup viewGroup, View view) {
    }

    /**
     * Target must be a View.
     */
    @Override
    public final void setVisibility(int visibility) {
        ((View) this.target).setVisibility(visibility);
    }

    /**
     * Records the click in the AppOpenMax's h flag.
     */
    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.d("AppOpenMax", "onAdClicked: ");
        ((AppOpenMax) this.target).h = true;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d("AppOpenMax", "onAdDisplayFailed with error " + maxError.getMessage());
        ((AppOpenMax) this.target).getClass();
        throw null;
    }

    /**
     * Sets the AppOpenMax's i flag once the ad is shown.
     */
    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        ((AppOpenMax) this.target).i = true;
        Log.d("AppOpenMax", "onAdDisplayed: ");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.d("AppOpenMax", "onAdHidden: ");
        ((AppOpenMax) this.target).getClass();
        throw null;
    }

    /**
     * Logs the error, then calls b() on the AppOpenMax.
     */
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Log.d("AppOpenMax", "onAdDisplayFailed with error " + maxError.getMessage());
        ((AppOpenMax) this.target).b();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.d("AppOpenMax", "onAdLoaded: ");
    }

    /**
     * Builds the drawable from the given colors and three float values, then copies the CardView's
     * corner-overlap setting into it. It stores the drawable in the delegate's field a before
     * updatePadding, because updatePadding reads it back through getCardState.
     */
    @Override
    public final void initializeCard(androidx.cardview.widget.a_2 cardViewDelegate, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(context.getResources(), colorStateList, f, f2, f3);
        CardView cardView = cardViewDelegate.b;
        roundRectDrawable.preventCornerOverlap = cardView.getPreventCornerOverlap();
        roundRectDrawable.invalidateSelf();
        cardViewDelegate.a = roundRectDrawable;
        cardView.setBackgroundDrawable(roundRectDrawable);
        updatePadding(cardViewDelegate);
    }

    /**
     * A zero velocity returns false and leaves any running animation alone. Otherwise the running
     * animation stops and the velocity, truncated to int (2.9 becomes 2), is passed to e.
     */
    @Override
    public final boolean A(float f) {
        if (f == 0.0f) {
            return false;
        }
        E();
        ((NestedScrollView) this.target).e((int) f);
        return true;
    }

    /**
     * Hands the consent check result to the continuation held in target.
     */
    @Override
    public final void w(boolean isSuccess) {
        Log.d("FirstOpenSDK", "Check consent manager successfully with isSuccess:" + isSuccess);
        CancellableContinuation continuation = (CancellableContinuation) this.target;
        Ad_Lifecycle_ExtensionKt.b(isSuccess, continuation);
    }

    /**
     * Null becomes ColorStateList.valueOf(0), which is transparent. The paint takes the color for
     * the drawable's current state, or the list's default when that state has none.
     */
    @Override
    public final void setCardBackgroundColor(Marker3 marker3, ColorStateList colorStateList) {
        RoundRectDrawable cardState = getCardState(marker3);
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(0);
        }
        cardState.background = colorStateList;
        int colorForState = colorStateList.getColorForState(cardState.getState(), cardState.background.getDefaultColor());
        cardState.paint.setColor(colorForState);
        cardState.invalidateSelf();
    }

    /**
     * Invalidates the parent view of the action bar's e.
     */
    @Override
    public final void f() {
        ((View) ((WindowDecorActionBar) this.target).e.getParent()).invalidate();
    }

    /**
     * Negative values throw IllegalArgumentException. Others round to the nearest whole number by
     * adding 0.5 and truncating, so 3.4 becomes 3 and 3.6 becomes 4. The drawable is marked dirty
     * and redrawn only when the value changes, but padding is always updated.
     */
    @Override
    public final void setRadius(Marker3 marker3, float f) {
        RoundRectDrawable cardState = getCardState(marker3);
        if (f < 0.0f) {
            throw new IllegalArgumentException("Invalid radius ".concat(String.valueOf(f)).concat(". Must be >= 0"));
        }
        float f2 = (int) (f + 0.5f);
        if (cardState.cornerRadius != f2) {
            cardState.cornerRadius = f2;
            cardState.dirty = true;
            cardState.invalidateSelf();
        }
        updatePadding(marker3);
    }

    /**
     * Copies the CardView's current overlap setting into the drawable and recomputes padding.
     */
    @Override
    public final void syncPreventCornerOverlap(Marker3 marker3) {
        RoundRectDrawable cardState = getCardState(marker3);
        cardState.preventCornerOverlap = ((androidx.cardview.widget.a_2) marker3).b.getPreventCornerOverlap();
        cardState.invalidateSelf();
        updatePadding(marker3);
    }

    /**
     * Keeps the current shadow size and sets the maximum shadow size to f.
     */
    @Override
    public final void setCardInset(Marker3 marker3, float f) {
        RoundRectDrawable cardState = getCardState(marker3);
        cardState.setShadowSize(cardState.shadowSize, f);
        updatePadding(marker3);
    }

    /**
     * Minimum sizes are rounded up (31.2 becomes 32) before going to the delegate's a, and the
     * drawable's padding goes to its b.
     */
    @Override
    public final void updatePadding(Marker3 marker3) {
        Rect rect = new Rect();
        getCardState(marker3).getPadding(rect);
        int ceil = (int) Math.ceil(getMinWidth(marker3));
        int ceil2 = (int) Math.ceil(getMinHeight(marker3));
        androidx.cardview.widget.a_2 cardViewDelegate = (androidx.cardview.widget.a_2) marker3;
        cardViewDelegate.a(ceil, ceil2);
        cardViewDelegate.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Places the action mode view x and a status guard view F under the top system inset. It then
     * returns the insets, with the top removed when the guard is shown and K is false.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean layoutChanged;
        boolean showStatusGuard;
        // Kept to tell at the end whether the top inset was changed.
        int originalTop = windowInsetsCompat.d();
        androidx.appcompat.app.b delegate = (androidx.appcompat.app.b) this.target;
        int newTop = windowInsetsCompat.d();
        View actionModeView = delegate.x;
        // Without an action mode view that has margin params, only the guard's visibility is reset
        // further down.
        if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.x.getLayoutParams();
            if (delegate.x.isShown()) {
                // Rects are created once and reused on later calls.
                if (delegate.f0 == null) {
                    delegate.f0 = new Rect();
                    delegate.g0 = new Rect();
                }
                Rect rect = delegate.f0;
                Rect rect2 = delegate.g0;
                rect.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());
                ViewGroup viewGroup = delegate.D;
                // API 29 and up use WindowInsetsApi29; older versions call the hidden
                // computeFitSystemWindows by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    WindowInsetsApi29.computeSystemWindowInsets(viewGroup, rect, rect2);
                } else {
                    // The flag is set before the lookup, so a missing method is searched for once
                    // only. Lookup or call failures are only logged, and the rect then keeps the
                    // raw insets.
                    if (!ViewUtils.a) {
                        ViewUtils.a = true;
                        try {
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            ViewUtils.b = declaredMethod;
                            if (!declaredMethod.isAccessible()) {
                                ViewUtils.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException unused) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = ViewUtils.b;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int insetTop = rect.top;
                int insetLeft = rect.left;
                int insetRight = rect.right;
                ViewGroup viewGroup2 = delegate.D;
                WeakHashMap weakHashMap = ViewCompat.a;
                WindowInsetsCompat rootInsets = WindowInsetsLookup.getRootWindowInsets(viewGroup2);
                // Without root insets the guard's side margins are 0.
                int rootLeft = rootInsets == null ? 0 : rootInsets.b();
                int rootRight = rootInsets == null ? 0 : rootInsets.c();
                // Margins are written only when they differ, so a layout is requested only on a
                // real change.
                if (marginLayoutParams.topMargin != insetTop || marginLayoutParams.leftMargin != insetLeft || marginLayoutParams.rightMargin != insetRight) {
                    marginLayoutParams.topMargin = insetTop;
                    marginLayoutParams.leftMargin = insetLeft;
                    marginLayoutParams.rightMargin = insetRight;
                    layoutChanged = true;
                } else {
                    layoutChanged = false;
                }
                Context context = delegate.m;
                // The guard is made once, when there is a top inset. It starts hidden (8 is GONE),
                // full width (-1) and as tall as the top margin, with gravity 51 (TOP | LEFT) and
                // side margins from the root insets.
                if (insetTop > 0 && delegate.F == null) {
                    View statusGuard = new View(context);
                    delegate.F = statusGuard;
                    statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    delegate.D.addView(delegate.F, -1, layoutParams);
                } else {
                    // An existing guard is resized only when its height or margins changed.
                    View statusGuard = delegate.F;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.F.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.F;
                showStatusGuard = statusGuard != null;
                // The color is set only while the guard is not visible yet; flag 8192 (light
                // status bar) picks the light guard color.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    View guardView = delegate.F;
                    int guardColor;
                    if ((guardView.getWindowSystemUiVisibility() & 8192) != 0) {
                        guardColor = ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light);
                    } else {
                        guardColor = ContextCompat.getColor(context, R.color.abc_decor_view_status_guard);
                    }
                    guardView.setBackgroundColor(guardColor);
                }
                // With K false and a guard present, the top inset is consumed.
                if (!delegate.K && showStatusGuard) {
                    newTop = 0;
                }
            } else {
                // A hidden action mode view has its top margin reset to 0 and the guard hidden.
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    layoutChanged = true;
                } else {
                    layoutChanged = false;
                }
                showStatusGuard = false;
            }
            if (layoutChanged) {
                delegate.x.setLayoutParams(marginLayoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View statusGuard = delegate.F;
        if (statusGuard != null) {
            // 0 is VISIBLE and 8 is GONE.
            statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // New insets are built only when the top changed, and they keep the other three sides.
        if (originalTop != newTop) {
            int left = windowInsetsCompat.b();
            int right = windowInsetsCompat.c();
            int bottom = windowInsetsCompat.a();
            WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(windowInsetsCompat);
            builder.a.g(Insets.of(left, newTop, right, bottom));
            return ViewCompat.j(view, builder.a.b());
        }
        return ViewCompat.j(view, windowInsetsCompat);
    }
}
