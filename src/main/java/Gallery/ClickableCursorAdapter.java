package Gallery;

import android.view.View;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

/**
 * Subclasses supply both cursor binding and the click handler themselves.
 */
public abstract class ClickableCursorAdapter extends ResourceCursorAdapter implements View.OnClickListener {
}
