/*
 * Abstract ResourceCursorAdapter that is also a click listener; subclasses supply onClick and the
 * row binding, while the constructor only passes its arguments up.
 */
package Gallery;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

public abstract class ClickableCursorAdapter extends ResourceCursorAdapter implements View.OnClickListener {
    protected ClickableCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }
}
