/*
 * Holds a named vector path as an array of PathParser nodes with a flags value, and lets it be
 * read, replaced or copied without sharing the caller's node objects.
 */
package Gallery;

import androidx.core.graphics.PathParser;

public abstract class AnimatedPathBase extends BooleanProbe {
    public int count = 0;
    public int flags;
    public PathParser.PathDataNode[] nodes = null;
    public String pathName;

    public PathParser.PathDataNode[] getPathData() {
        return this.nodes;
    }

    public String getPathName() {
        return this.pathName;
    }

    /**
     * When PathParser.a returns false for the current and new arrays, the field takes a deep copy;
     * otherwise each current node's a field and every entry of its b array are overwritten in
     * place, reusing the existing node objects.
     */
    public void setPathData(PathParser.PathDataNode[] newNodes) {
        PathParser.PathDataNode[] currentNodes = this.nodes;
        if (!PathParser.a(currentNodes, newNodes)) {
            this.nodes = PathParser.deepCopyNodes(newNodes);
            return;
        }
        for (int i = 0; i < newNodes.length; i++) {
            currentNodes[i].a = newNodes[i].a;
            int j = 0;
            while (true) {
                float[] params = newNodes[i].b;
                if (j < params.length) {
                    currentNodes[i].b[j] = params[j];
                    j++;
                } else {
                    break;
                }
            }
        }
    }

    public AnimatedPathBase() {
    }

    /**
     * Copies the name and flags and deep-copies the nodes.
     */
    public AnimatedPathBase(AnimatedPathBase other) {
        this.pathName = other.pathName;
        this.flags = other.flags;
        this.nodes = PathParser.deepCopyNodes(other.nodes);
    }
}
