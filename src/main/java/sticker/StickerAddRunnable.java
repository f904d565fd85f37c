/*
 * Runnable that delays adding one sticker to a StickerView until the view's message queue runs it,
 * holding the view and the sticker from construction.
 */
package sticker;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.stickerView.StickerView;

/**
 * Posted to a sticker view that is not attached yet; adds the sticker at the centre once it runs.
 */
public final class StickerAddRunnable implements Runnable {
    public final StickerView view;
    public final Sticker sticker;

    public StickerAddRunnable(StickerView view, Sticker sticker) {
        this.view = view;
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        view.addSticker(sticker, 1);
    }
}
