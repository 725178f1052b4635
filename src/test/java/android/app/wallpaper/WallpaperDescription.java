// Host support, not app code: an empty stand-in for the Android 16 class that Robolectric 4.18.1's
// ShadowWallpaperManager names in its method signatures. Android 15 (sdk 35) has no such class, so
// without it WallpaperManager can't even initialize under Robolectric. Nothing calls it on sdk 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
