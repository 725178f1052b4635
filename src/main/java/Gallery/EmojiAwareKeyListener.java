/*
 * Wraps a KeyListener so that delete and forward-delete presses are first offered to emoji2
 * handling, while every other event goes unchanged to the delegate. When the emoji handling
 * consumes a key, meta state is adjusted as for a normal keypress, and the delegate never sees
 * that event. Key-up, other keys, input type and meta clearing all pass straight through.
 */
package Gallery;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiKeyListener$EmojiCompatHandleKeyDownHelper;

public final class EmojiAwareKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final EmojiKeyListener$EmojiCompatHandleKeyDownHelper emojiHelper = new EmojiKeyListener$EmojiCompatHandleKeyDownHelper();

    public EmojiAwareKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        Object emojiCompat = EmojiCompat.j;
        // DEL (67) and FORWARD_DEL (112) may remove a whole emoji at once
        boolean handled;
        if (keyCode == 67) {
            // The boolean argument is false for DEL and true for FORWARD_DEL. Any other key code
            // is never offered to the emoji handling.
            handled = androidx.emoji2.text.i.a(editable, keyEvent, false);
        } else if (keyCode == 112) {
            handled = androidx.emoji2.text.i.a(editable, keyEvent, true);
        } else {
            handled = false;
        }
        if (handled) {
            // Resets a non-held Shift or other meta state after the key is consumed, because the
            // delegate, which would normally do this, is skipped.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        return this.delegate.onKeyDown(view, editable, keyCode, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
