/*
 * Once EmojiCompat finishes loading, reprocesses the text of a TextView that still carries a given
 * emoji input filter, then restores the selection. The view and the filter are both held weakly,
 * so this callback does not keep either alive. Nothing happens if either one has been collected,
 * if the filter is no longer on the view, or if the view is detached from its window.
 */
package Gallery;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextViewUpdater extends EmojiCompat.InitCallback {
    public final WeakReference<TextView> mViewRef;
    public final WeakReference<EmojiInputFilter> mFilterRef;

    public EmojiTextViewUpdater(TextView textView, EmojiInputFilter emojiInputFilter) {
        this.mViewRef = new WeakReference<>(textView);
        this.mFilterRef = new WeakReference<>(emojiInputFilter);
    }

    @Override // androidx.emoji2.text.EmojiCompat.InitCallback
    public final void onInitialized() {
        TextView textView = this.mViewRef.get();
        InputFilter inputFilter = (InputFilter) this.mFilterRef.get();
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                int length = filters.length;
                for (int i = 0; i < length; i++) {
                    // The comparison is by identity, so only this exact filter instance counts.
                    // The method returns after the first match, so a filter listed twice still
                    // triggers only one pass.
                    if (filters[i] == inputFilter) {
                        if (!textView.isAttachedToWindow()) {
                            return;
                        }
                        CharSequence text = textView.getText();
                        EmojiCompat compat = EmojiCompat.a();
                        int end;
                        // A null text gets an end of 0, so compat.f is called with the range 0 to
                        // 0.
                        if (text == null) {
                            end = 0;
                        } else {
                            compat.getClass();
                            end = text.length();
                        }
                        CharSequence processed = compat.f(0, end, text);
                        // If compat.f returns the same object, the view is left untouched and no
                        // setText happens.
                        if (text != processed) {
                            // Both ends are read from the processed text before setText, since
                            // setting the text can reset the selection. A value of -1 means that
                            // end is not set.
                            int selectionStart = Selection.getSelectionStart(processed);
                            int selectionEnd = Selection.getSelectionEnd(processed);
                            textView.setText(processed);
                            if (processed instanceof Spannable) {
                                Spannable spannable = (Spannable) processed;
                                // If both ends are known, the range is restored, e.g. 2 to 5. If
                                // only one end is known, the cursor is placed there. If both are
                                // -1, nothing is restored.
                                if (selectionStart >= 0 && selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    return;
                                } else if (selectionStart >= 0) {
                                    Selection.setSelection(spannable, selectionStart);
                                    return;
                                } else if (selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionEnd);
                                    return;
                                } else {
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
