/*
 * Hands the AppCompatTextView and the constant 5 to MultiRoleHolder. Each of the two overridden
 * int callbacks is forwarded, with the stored view, to its own static AppCompatTextView helper.
 */
package Gallery;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAutoSizeCallback extends MultiRoleHolder {
    public final AppCompatTextView textView;

    public TextViewAutoSizeCallback(AppCompatTextView appCompatTextView) {
        super(appCompatTextView, 5);
        this.textView = appCompatTextView;
    }

    @Override
    public final void onScrollDirectionChanged(int i) {
        AppCompatTextView.access$1001(this.textView, i);
    }

    @Override
    public final void onAnimationDelta(int i) {
        AppCompatTextView.access$1101(this.textView, i);
    }
}
