package Gallery;

import com.brilevia.gallery.stickerassets.ClubSticker;
import com.brilevia.gallery.stickerassets.ClubStickerView;

/**
 * Adds the sticker once the sticker view has been laid out, at the same place as a direct add.
 */
public final class AddStickerRunnable implements Runnable {
    public final ClubStickerView stickerView;
    public final ClubSticker sticker;

    public AddStickerRunnable(ClubStickerView stickerView, ClubSticker sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        stickerView.addSticker(sticker, 200, 200);
    }
}
