package Gallery;

/**
 * Handed to ClubReclPreviewViewAdapter by the recycle-bin preview; the adapter keeps no use of it.
 */
public final class PageTransformerFactory {
}
