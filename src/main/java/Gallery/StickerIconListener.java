package Gallery;

import android.view.MotionEvent;

import com.brilevia.gallery.stickerassets.ClubStickerView;

/**
 * What a sticker's control icon does with the touch that lands on it.
 */
public interface StickerIconListener {
    void onActionDown(ClubStickerView stickerView, MotionEvent motionEvent);

    void onActionMove(ClubStickerView stickerView, MotionEvent motionEvent);

    void onActionUp(ClubStickerView stickerView, MotionEvent motionEvent);
}
