/*
 * Oscillator that applies the value a(f) as a view's progress. A MotionLayout gets setProgress
 * directly, and any other view gets it through a reflectively found public setProgress(float).
 */
package Gallery;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.utils.ViewOscillator;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveViewOscillator extends ViewOscillator {
    public boolean reflectionFailed = false;

    @Override // androidx.constraintlayout.motion.utils.ViewOscillator
    public final void f(float f, View view) {
        Method method;
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(a(f));
            return;
        }
        // Other views are driven through a public setProgress(float), looked up once
        if (!this.reflectionFailed) {
            try {
                // getMethod runs on every call. Only a missing method sets reflectionFailed, after
                // which later calls skip non-MotionLayout views entirely.
                method = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException e) {
                this.reflectionFailed = true;
                method = null;
            }
            try {
                if (method != null) {
                    method.invoke(view, Float.valueOf(a(f)));
                    return;
                }
                return;
            } catch (IllegalAccessException e) {
                // Access and invocation errors are logged and leave reflectionFailed false, so the
                // next call tries again.
                Log.e("ViewOscillator", "unable to setProgress", e);
                return;
            } catch (InvocationTargetException e) {
                Log.e("ViewOscillator", "unable to setProgress", e);
                return;
            }
        }
    }
}
