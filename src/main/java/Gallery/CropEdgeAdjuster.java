/*
 * Moves crop-window edges during a drag, in one of two modes fixed by the constructor. The
 * no-argument form (mode 0) shifts the LEFT, TOP, RIGHT and BOTTOM edges by the touch point's
 * offset from the window's center, then checks them against the image rect. The two-edge form
 * (mode 1) orders its horizontal and vertical edge by comparing the current aspect ratio with the
 * target. It then updates the two edges in that order. Both modes act on the shared static Edge
 * constants instead of on fields of their own.
 */
package Gallery;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.cropwindow.edge.EdgePair;

public final class CropEdgeAdjuster extends EdgeHandleHelper {

    /**
     * Set to 0 by the no-argument constructor and to 1 by the edge-pair constructor; no other
     * value is ever set.
     */
    public final int mode;

    public CropEdgeAdjuster() {
        super(null, null);
        this.mode = 0;
    }

    public CropEdgeAdjuster(Edge horizontalEdge, Edge verticalEdge) {
        super(horizontalEdge, verticalEdge);
        this.mode = 1;
    }

    @Override
    public final void moveEdges(Rect imageRect, float x, float y, float targetAspectRatio, float touchRadius) {
        // Mode 0 delegates to snapEdges, which in mode 0 performs the whole-window shift.
        switch (this.mode) {
            case 0:
                this.snapEdges(x, y, imageRect, touchRadius);
                return;
            default:
                // Edges not being dragged keep their current values, so the ratio below reflects
                // the drag. Example: left 0, top 0, bottom 200, dragging RIGHT to x 400 gives 400
                // / 200 = 2.0.
                float left = ((Edge) this.verticalEdge) == Edge.LEFT ? x : Edge.LEFT.b;

                float top = ((Edge) this.horizontalEdge) == Edge.TOP ? y : Edge.TOP.b;
                float right = ((Edge) this.verticalEdge) == Edge.RIGHT ? x : Edge.RIGHT.b;
                float bottom = ((Edge) this.horizontalEdge) == Edge.BOTTOM ? y : Edge.BOTTOM.b;
                float aspectRatio = (right - left) / (bottom - top);
                // Above the target, the vertical edge goes first in the pair; otherwise the
                // horizontal edge does. In the example, 2.0 against a target of 1.5 puts the
                // vertical edge first.
                if (aspectRatio > targetAspectRatio) {
                    ((EdgePair) this.activeEdges).a = ((Edge) this.verticalEdge);
                    ((EdgePair) this.activeEdges).b = ((Edge) this.horizontalEdge);
                } else {
                    ((EdgePair) this.activeEdges).a = ((Edge) this.horizontalEdge);
                    ((EdgePair) this.activeEdges).b = ((Edge) this.verticalEdge);
                }

                Edge fixingEdge = ((EdgePair) this.activeEdges).a;
                Edge movingEdge = ((EdgePair) this.activeEdges).b;
                // The first edge of the pair gets the touch point, the rect, the radius and the
                // ratio; the second gets only the ratio.
                fixingEdge.b(imageRect, x, y, touchRadius, targetAspectRatio);
                movingEdge.a(targetAspectRatio);

                // When the second edge's check against the image rect is true, it is given the
                // rect, and the first edge is then called again with the ratio.
                if (movingEdge.e(imageRect, touchRadius)) {

                    movingEdge.g(imageRect);

                    fixingEdge.a(targetAspectRatio);
                }
                return;
        }
    }

    @Override
    public final void snapEdges(float x, float y, Rect imageRect, float snapRadius) {
        switch (this.mode) {
            default:
                // Mode 1 falls back to the inherited EdgeHandleHelper behaviour.
                super.snapEdges(x, y, imageRect, snapRadius);
                break;
            case 0:
                Edge left = Edge.LEFT;
                float leftCoord = left.b;

                Edge top = Edge.TOP;
                float topCoord = top.b;
                Edge right = Edge.RIGHT;
                float rightCoord = right.b;
                Edge bottom = Edge.BOTTOM;
                float bottomCoord = bottom.b;
                // Example: left 100, right 300, top 50 and bottom 250 give the center (200, 150);
                // a touch at (220, 140) gives offsets 20 and -10, passed to both edges of each
                // axis.
                float centerX = (leftCoord + rightCoord) / 2.0F;
                float centerY = (topCoord + bottomCoord) / 2.0F;
                float offsetX = x - centerX;
                float offsetY = y - centerY;

                left.f(offsetX);
                top.f(offsetY);
                right.f(offsetX);
                bottom.f(offsetY);

                // Only one side per axis is adjusted: left is checked before right, and top before
                // bottom. The checked edge's g result is passed to the opposite edge's f.
                if (left.e(imageRect, snapRadius)) {

                    right.f(left.g(imageRect));
                } else if (right.e(imageRect, snapRadius)) {

                    left.f(right.g(imageRect));
                }

                if (top.e(imageRect, snapRadius)) {

                    bottom.f(top.g(imageRect));
                } else if (bottom.e(imageRect, snapRadius)) {

                    top.f(bottom.g(imageRect));
                }
        }
    }
}
