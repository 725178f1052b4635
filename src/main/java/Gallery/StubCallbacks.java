/*
 * Single class implementing several callback interfaces at once. Its methods return fixed
 * defaults, do nothing or throw, except e, h and k, which read from or call into their argument.
 * The kind number set by the constructors is stored but never read by any method here.
 */
package Gallery;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.method.TransformationMethod;

import androidx.collection.SparseArrayCompat;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$BoundsAdapter;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;
import androidx.media3.extractor.ExtractorOutput;

import com.airbnb.lottie.value.Keyframe;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.messaging.MessagePredicate;

public class StubCallbacks implements
    BridgeCallbacks,
    FocusStrategy$BoundsAdapter,
    FocusStrategy$CollectionAdapter,
    ExtractorOutput,
    ListenerCallbacks,
    MessagePredicate,
    CustomLogger {

    public int kind;

    public StubCallbacks() {
        // No-argument construction gives kind 19.
        this(19);
    }

    public StubCallbacks(int kind) {
        this.kind = kind;
    }

    // Any kind other than 12 falls back to 11.
    public StubCallbacks(int kind, int unused) {
        this(kind != 12 ? 11 : 12);
    }

    @Override
    public final boolean a(float f) {
        // a(float) and b() throw IllegalStateException, so any caller routed to them fails
        // immediately.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final Keyframe b() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final boolean c(float f) {
        return false;
    }

    @Override
    public final float d() {
        return 0.0f;
    }

    @Override
    public final int e(SparseArrayCompat sparseArrayCompat) {
        // Returns the argument's d field as it is.
        return sparseArrayCompat.d;
    }

    @Override
    public final boolean f(String str, PackageManager packageManager) {
        throw null;
    }

    @Override
    public final void g(String str, Object... objArr) {
    }

    @Override
    public final AccessibilityNodeInfoCompat h(int index, SparseArrayCompat sparseArrayCompat) {
        // Casts the element at index in the argument's c field; an index past c's length throws
        // ArrayIndexOutOfBoundsException, and a wrong element type throws ClassCastException.
        return (AccessibilityNodeInfoCompat) sparseArrayCompat.c[index];
    }

    @Override
    public final float i() {
        return 1.0f;
    }

    @Override
    public final boolean isEmpty() {
        // Always true, whatever the kind value.
        return true;
    }

    @Override
    public final void j(Throwable th, String str, Object... objArr) {
    }

    @Override
    public final void k(Object obj, Rect rect) {
        ((AccessibilityNodeInfoCompat) obj).f(rect);
    }

    /**
     * The text-related methods from here on leave their input as it was: the setters ignore their
     * flag, isSingleLine reports false, and the wrap methods return their argument.
     */
    public void setAllCaps(boolean z) {
    }

    public boolean isSingleLine() {
        return false;
    }

    public void setSingleLine(boolean z) {
    }

    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    public InputFilter[] withFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public boolean isPrecomputed(Spannable spannable) {
        // True only for PrecomputedTextCompat instances; null gives false.
        return spannable instanceof PrecomputedTextCompat;
    }
}
