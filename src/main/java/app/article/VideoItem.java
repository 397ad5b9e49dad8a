/*
 * A page item for embedded media. When the item is not playing, or its player is full screen, the
 * base class draws it and the player is given the item's scaled screen bounds. While it plays
 * inline, draw positions the player view over the item instead. Closing the player, detach and a
 * qualifying tap all remove the view from its parent and clear playing.
 */
package app.article;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.ViewGroup;

import bb.MediaSource;

import com.evsanor.pressreader.android.view.BaseVideoView;

public final class VideoItem extends BaseItem {
    public MediaSource mediaInfo = null;
    /**
     * When the player closes, the view is removed from its parent, playing is cleared and the
     * parent is asked to redraw.
     */
    public BaseVideoView.CloseListener detachListener = new BaseVideoView.CloseListener() {
        @Override
        public final void onClose() {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (videoView != null) {
                parent.removeView(videoView);
                videoView.detach(parent);
            }
            playing = false;
            parent.postInvalidate();
        }
    };
    public BaseVideoView videoView;
    public boolean playing;
    public boolean tooSmall;
    public RectF bounds;

    /**
     * Copies placement fields from the given item. A frame narrower or shorter than 120 marks the
     * item tooSmall, so 200 by 100 is tooSmall.
     */
    public VideoItem(ItemBase item) {
        PageSize frame = item.frame;
        this.frame = frame;
        url = item.url;
        offsetX = item.offsetX;
        offsetY = item.offsetY;
        type = item.type;
        pageIndex = item.pageIndex;
        visible = item.visible;
        this.tooSmall = frame.width < 120 || frame.height < 120;
        this.bounds = new RectF();
    }

    @Override
    public final boolean isOpened() {
        return playing;
    }

    @Override
    public final void detach(ViewGroup parent) {
        if (videoView != null) {
            parent.removeView(videoView);
            videoView.detach(parent);
        }
        playing = false;
    }

    @Override
    public final boolean handleTap(ViewGroup parent) {
        // The tap is handled only for a tooSmall item whose player has completed. It removes the
        // player and redraws, and in every other case returns false so the caller handles the tap.
        if (tooSmall && videoView != null && videoView.completed) {
            if (videoView != null) {
                parent.removeView(videoView);
                videoView.detach(parent);
            }
            playing = false;
            parent.postInvalidate();
            return true;
        }
        return false;
    }

    @Override
    public final void draw(Canvas c, float z, RectF rect) {
        // bounds is the frame scaled by z from the rect's top-left. A 300 by 200 frame at z 1.5
        // with rect at (10, 20) gives (10, 20, 460, 320).
        if (!playing || (videoView != null && videoView.isFullScreen())) {
            bounds.left = rect.left;
            bounds.top = rect.top;
            bounds.right = rect.left + frame.width * z;
            bounds.bottom = rect.top + frame.height * z;
            if (videoView != null)
                videoView.updateRect(bounds);
            super.draw(c, z, rect);
        } else {
            // This branch runs only while playing inline, so videoView is expected to be set. Size
            // is the frame scaled by z. Audio places the top at rect.bottom minus frame.y plus
            // frame.height, while other types use rect.top.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
            lp.width = (int) (frame.width * z);
            lp.height = (int) (frame.height * z);
            lp.leftMargin = (int) rect.left;
            lp.topMargin = (int) (type == MediaType.audio ? rect.bottom - frame.y + frame.height : rect.top);
            videoView.setLayoutParams(lp);
        }
    }

    @Override
    public final void relayout() {
        // In full screen the player fills its parent: both margins are 0 and width and height are
        // -1, which is MATCH_PARENT.
        if (videoView != null && videoView.isFullScreen()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
            lp.leftMargin = 0;
            lp.topMargin = 0;
            lp.width = -1;
            lp.height = -1;
            videoView.setLayoutParams(lp);
        }
    }


    /**
     * A video url containing player.vimeo.com gives 2, and any other video gives 0. YouTube gives
     * 1, and every other type gives -1.
     */
    public final int getPlayerType() {
        if (type == MediaType.video) {
            if (url.contains("player.vimeo.com"))
                return 2;
            return 0;
        } else if (type == MediaType.youtube) {
            return 1;
        }
        return -1;
    }
}
