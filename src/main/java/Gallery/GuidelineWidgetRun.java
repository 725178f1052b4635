/*
 * Handles a Guideline in the constraint-layout dependency solver. d() links node h to a node of
 * the widget's W, chosen by w0: the value 1 uses the d side and any other value uses the e side.
 * It also registers the widget's own two nodes on that side as targets of h. update() computes h
 * from a ratio, and e() copies h's resolved g back into the widget.
 */
package Gallery;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class GuidelineWidgetRun extends WidgetRun {
    /**
     * Links the two nodes both ways: the given node is added to h.k, and h is added to that node's
     * l.
     */
    public final void addTarget(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.h;
        dependencyNode2.k.add(dependencyNode);
        dependencyNode.l.add(dependencyNode2);
    }

    @Override
    public final void update(Dependency dependency) {
        DependencyNode dependencyNode = this.h;
        // Only when h.c is set and h.j is not, h becomes the g of the first node in h.l times s0,
        // rounded. Example: g = 400 and s0 = 0.3 give 120 + 0.5 = 120.5, which the cast turns into
        // 120.
        if (dependencyNode.c && !dependencyNode.j) {
            Guideline guideline = (Guideline) this.b;
            DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.l.get(0);
            dependencyNode.d((int) ((((float) dependencyNode2.g) * guideline.s0) + 0.5f));
        }
    }

    @Override
    public final void f() {
        h.c();
    }

    @Override
    public final void d() {
        ConstraintWidget constraintWidget = this.b;
        Guideline guideline = (Guideline) constraintWidget;
        int i = guideline.t0;
        int i2 = guideline.u0;
        int i3 = guideline.w0;
        DependencyNode dependencyNode = this.h;
        // t0 takes precedence over u0. With t0 set, h links to the h node at offset t0. With only
        // u0 set, it links to the i node at offset -u0. With neither set, h.b is set and h links
        // to i with no offset.
        if (i3 == 1) {
            if (i != -1) {
                dependencyNode.l.add(this.b.W.d.h);
                this.b.W.d.h.k.add(dependencyNode);
                dependencyNode.f = i;
            } else if (i2 != -1) {
                dependencyNode.l.add(this.b.W.d.i);
                this.b.W.d.i.k.add(dependencyNode);
                dependencyNode.f = -i2;
            } else {
                dependencyNode.b = true;
                dependencyNode.l.add(this.b.W.d.i);
                this.b.W.d.i.k.add(dependencyNode);
            }
            addTarget(this.b.d.h);
            addTarget(this.b.d.i);
            return;
        }
        // These are the same three cases as the w0 == 1 branch, using W.e instead of W.d.
        if (i != -1) {
            dependencyNode.l.add(this.b.W.e.h);
            this.b.W.e.h.k.add(dependencyNode);
            dependencyNode.f = i;
        } else if (i2 != -1) {
            dependencyNode.l.add(this.b.W.e.i);
            this.b.W.e.i.k.add(dependencyNode);
            dependencyNode.f = -i2;
        } else {
            dependencyNode.b = true;
            dependencyNode.l.add(this.b.W.e.i);
            this.b.W.e.i.k.add(dependencyNode);
        }
        addTarget(this.b.e.h);
        addTarget(this.b.e.i);
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final void e() {
        ConstraintWidget constraintWidget = this.b;
        int i = ((Guideline) constraintWidget).w0;
        DependencyNode dependencyNode = this.h;
        if (i == 1) {
            constraintWidget.b0 = dependencyNode.g;
        } else {
            constraintWidget.c0 = dependencyNode.g;
        }
    }

    public GuidelineWidgetRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
