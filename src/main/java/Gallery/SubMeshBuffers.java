/*
 * Turns a projection sub-mesh into drawing data: a vertex count, two buffers made by GlUtil.d, and
 * a mode code.
 */
package Gallery;

import com.google.android.exoplayer2.util.GlUtil;
import com.google.android.exoplayer2.video.spherical.Projection$SubMesh;

public final class SubMeshBuffers {
    public final int mode;
    public final int vertexCount;
    public final Object vertexBuffer;
    public final Object textureBuffer;

    public SubMeshBuffers(Projection$SubMesh subMesh) {
        float[] vertices = subMesh.c;
        // Three floats make one vertex, so 12 floats give a count of 4.
        this.vertexCount = vertices.length / 3;
        this.vertexBuffer = GlUtil.d(vertices);
        this.textureBuffer = GlUtil.d(subMesh.d);
        int meshMode = subMesh.b;
        // Mesh mode 1 maps to 5, mode 2 maps to 6, and any other value maps to 4.
        if (meshMode != 1) {
            if (meshMode != 2) {
                this.mode = 4;
                return;
            } else {
                this.mode = 6;
                return;
            }
        }
        this.mode = 5;
    }
}
