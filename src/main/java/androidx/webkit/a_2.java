/*
 * Stores a domain, a path and a path handler together, and refuses to build if the path is
 * malformed.
 */
package androidx.webkit;

public final class a_2 {
    public final String b;
    public final String c;
    public final WebViewAssetLoader.PathHandler d;
    public final boolean a;

    public a_2(String domain, String path, WebViewAssetLoader.PathHandler handler) {
        // An empty path fails this check too, so "/assets/" passes both checks while "assets/" or
        // "/assets" throws.
        if (path.isEmpty() || path.charAt(0) != '/') {
            throw new IllegalArgumentException("Path should start with a slash '/'.");
        }
        if (!path.endsWith("/")) {
            throw new IllegalArgumentException("Path should end with a slash '/'");
        }
        this.b = domain;
        this.c = path;
        this.a = false;
        this.d = handler;
    }
}
