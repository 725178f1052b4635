/*
 * Sets a StaticLayout builder's text direction to the heuristic returned by the TextView's
 * getTextDirectionHeuristic, which is called reflectively, with FIRSTSTRONG_LTR given as the
 * default.
 */
package Gallery;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionHelperApi28 extends TextLayoutBuilderApi {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection((TextDirectionHeuristic) ReflectionHelper.invokeOrDefault(textView, TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic"));
    }
}
