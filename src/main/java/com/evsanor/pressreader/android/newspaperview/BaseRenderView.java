/*
 * Subclasses fix the number of slots and supply spreadOf and step. setCurrentPage fills the slots
 * from spreadOf, and load binds each slot's ImageView to a Glide request through pdfProvider. That
 * same provider is read by the nested RenderView, PageRenderer and getCacheDir, so a page must
 * have been loaded first. Zoom and pan are the scale and translation of the single content layout,
 * always set through applyZoom, which clamps them. Hit tests and the highlight map page-unit
 * frames through pageRect and then toView into view coordinates.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.article.Article;
import app.article.Page;
import app.documents.PdfDocumentProvider;
import ep.odyssey.PdfDocument;
import app.pdf.PdfImageLoaderModel;
import ic.ReadingMap;
import nm.PdfDocumentController;

/**
 * The reader's page view: shows the current page or spread as the page images the app renders through
 * Glide (PdfImageLoaderModel), turns pages by swipe, zooms by pinch or double tap, pans when zoomed,
 * marks the highlighted article and reports taps, long presses and page changes to its listener.
 */
public abstract class BaseRenderView extends FrameLayout {
    /**
     * Static and overwritten by each constructor with 8 dp for that context's density, so it is
     * shared by every instance. setPaddingTop reads it.
     */
    public static int horizontalPadding;

    /** Page, zoom and pan of a render view, to carry over to another one. */
    public static final class RenderState {
        public Page page;
        /**
         * The scale and offsets are content's scale and translation. restoreState passes them back
         * through applyZoom, which clamps them again.
         */
        public float scale = 1f;
        public float offsetX;
        public float offsetY;
    }

    public interface Listener {
        void onPositionChanged();

        void onMediaViewsChanged();

        void onArticleSelected(Article article);

        void onPageChanged(Page page);

        void onArticleLongClick(Article article, PointF point, int page);

        void onSingleTap();

        void onLinkClicked(Object item);
    }

    /** A page's rendered layer: the page it shows, its bitmap and the page units per bitmap pixel. */
    public static final class PageLayer {
        public final BaseRenderView outer;
        public Page page;
        public android.graphics.Bitmap bitmap;
        public float scale = 1f;

        public PageLayer(BaseRenderView outer) {
            this.outer = outer;
        }
    }

    /** A render request for the page with this index. */
    public static final class RenderTask {
        public final int pageIndex;

        public RenderTask(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

    /** The slots of the shown pages and their sizes. */
    public final class DisplayBox {
        /**
         * Returns the live array, not a copy.
         */
        public DisplaySlot[] getSlots() {
            return slots;
        }

        /**
         * Only a two-slot view can answer true: slot 0 has a page and slot 1 has none.
         */
        public boolean hasLeftOnly() {
            return slots.length == 2 && slots[0].page != null && slots[1].page == null;
        }

        public boolean hasRightOnly() {
            return slots.length == 2 && slots[0].page == null && slots[1].page != null;
        }

        public int getContentWidth() {
            return content.getWidth();
        }

        /**
         * For example, a width of 400 at scale 2.5 gives 1000.
         */
        public int getScaledWidth(float scale) {
            return Math.round(content.getWidth() * scale);
        }

        public void resetHighlights() {
            highlighted = null;
            invalidate();
        }
    }

    /**
     * All slots sit in this one layout, so scaling or moving it zooms and pans the whole spread
     * together.
     */
    final LinearLayout content;
    final DisplaySlot[] slots;
    private final DisplayBox displayBox = new DisplayBox();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private final Paint highlightPaint = new Paint();
    boolean rightToLeft;
    private boolean pdf;
    private PdfDocumentController controller;
    /**
     * Replaced in load whenever the page's issue differs. It is null until the first load and
     * again after release.
     */
    public PdfDocumentProvider pdfProvider;
    private Listener listener;
    private Runnable readingMapListener;
    /**
     * Drawn by dispatchDraw and returned by getCurrentArticle.
     */
    private Article highlighted;

    BaseRenderView(Context context, AttributeSet attrs, int slotCount) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 2.0 gives 16 px and density 1.5 gives 12 px.
        horizontalPadding = Math.round(8 * density);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        // A pivot at the top-left corner lets the translation alone place the scaled content. The
        // clamping in applyZoom and the math in zoomAt assume this.
        content.setPivotX(0);
        content.setPivotY(0);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slots = new DisplaySlot[slotCount];
        for (int i = 0; i < slotCount; i++) {
            ImageView image = new ImageView(context);
            // In a two-slot view the left image hugs its right edge and the right image hugs its
            // left edge, so the pages meet in the middle. A single slot is centred.
            image.setScaleType(slotCount == 1 ? ImageView.ScaleType.FIT_CENTER : i == 0 ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
            // Zero width with weight 1 gives every slot an equal share of the width.
            content.addView(image, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            slots[i] = new DisplaySlot(image);
        }
        highlightPaint.setColor(0x403F8FD2);
        setWillNotDraw(false);
        setFocusable(true);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector reports scrolls, flings and taps for a gesture only when onDown
                // returns true.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A link or medium under the tap wins over an article. A tap on neither reaches
                // onSingleTap.
                Object item = itemAt(e.getX(), e.getY());
                if (item != null && listener != null) {
                    listener.onLinkClicked(item);
                    return true;
                }
                Article article = articleAt(e.getX(), e.getY());
                if (listener != null) {
                    if (article != null) listener.onArticleSelected(article);
                    else listener.onSingleTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // pageAt falls back to the current page when x is outside every page, so a long
                // press in the margin is still reported. The article passed may be null.
                Page page = pageAt(e.getX());
                if (listener != null && page != null) {
                    listener.onArticleLongClick(articleAt(e.getX(), e.getY()), new PointF(e.getX(), e.getY()), page.number);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles between full view and 2.5 times zoom around the tapped
                // point.
                zoomAt(isZoomed() ? 1f : 2.5f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Unzoomed drags are not consumed. At scale 1, applyZoom would clamp any pan to 0
                // anyway.
                if (!isZoomed()) return false;
                // dx and dy are the distance moved since the previous scroll event, positive when
                // the finger moves left or up, hence the subtraction.
                applyZoom(content.getScaleX(), content.getTranslationX() - dx, content.getTranslationY() - dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Only unzoomed flings that are more horizontal than vertical turn the page.
                if (isZoomed() || Math.abs(vx) < Math.abs(vy)) return false;
                // A left fling (vx < 0) gives 1, forward, in left-to-right reading, and -1 in
                // right-to-left reading.
                turn((vx < 0) != rightToLeft ? 1 : -1);
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it multiplies the
                // current scale.
                zoomAt(content.getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public abstract boolean isSinglePageMode();

    /** The pages shown together with the page, one a slot (null for an empty slot). */
    abstract Page[] spreadOf(Page page);

    /** The page number reached from the shown page number by one turn forward (1) or back (-1). */
    abstract int step(int number, int direction);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event. The other detector is skipped during a pinch so the
        // pinch is not also read as a scroll or fling.
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) gestures.onTouchEvent(event);
        // Every finger lift reports the position and runs the reading-map listener, taps included.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (listener != null) listener.onPositionChanged();
            if (readingMapListener != null) readingMapListener.run();
        }
        return true;
    }

    /**
     * For example, 0x336699 becomes 0xFF336699. Zero, or any value with the top bit set (which is
     * negative as an int), becomes opaque white.
     */
    @Override
    public void setBackgroundColor(int rgb) {
        // The issue's colour is RGB without alpha; none set means white, as for the page images.
        super.setBackgroundColor(rgb > 0 ? rgb | 0xFF000000 : 0xFFFFFFFF);
    }

    public void setPdf(boolean pdf) {
        this.pdf = pdf;
    }

    /**
     * Clears the highlight and the zoom but keeps the pages shown.
     */
    public void initialize() {
        highlighted = null;
        applyZoom(1f, 0, 0);
    }

    public void setRightToLeftOrientation(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public void setController(PdfDocumentController controller) {
        this.controller = controller;
    }

    public void setReadingMapListener(Runnable listener) {
        readingMapListener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPaddingTop(int top, int bottom) {
        setPadding(horizontalPadding, top, horizontalPadding, bottom);
    }

    public DisplayBox getDisplayBox() {
        return displayBox;
    }

    /** The lowest-numbered page shown. */
    public Page getCurrentPage() {
        // Scans every slot instead of taking slot 0, because which slot holds the lower number
        // depends on spreadOf.
        Page current = null;
        for (DisplaySlot slot : slots) {
            if (slot.page != null && (current == null || slot.page.number < current.number)) current = slot.page;
        }
        return current;
    }

    public void setCurrentPage(Page page) {
        setCurrentPage(page, false);
    }

    /** Shows the page's spread, loading the images again when reload is set or the pages differ. */
    public void setCurrentPage(Page page, boolean reload) {
        if (page == null) return;
        Page[] pages = spreadOf(page);
        // With reload, same starts false and every slot is reloaded. Otherwise the pages are
        // compared by identity. spreadOf must return at least one entry per slot.
        boolean same = !reload;
        for (int i = 0; i < slots.length; i++) same &= slots[i].page == pages[i];
        if (!same) {
            // The zoom is reset before the new pages arrive.
            applyZoom(1f, 0, 0);
            for (int i = 0; i < slots.length; i++) {
                slots[i].page = pages[i];
                load(slots[i]);
            }
        }
        // The listener is told even when the spread did not change.
        if (listener != null) {
            listener.onPageChanged(getCurrentPage());
            listener.onMediaViewsChanged();
        }
    }

    private void load(DisplaySlot slot) {
        Page page = slot.page;
        ImageView image = slot.image;
        // INVISIBLE keeps the slot's share of the width, so a lone page stays on its own half.
        image.setVisibility(page == null ? INVISIBLE : VISIBLE);
        // A page the PDF lacks (restricted) stays empty.
        if (page == null || page.issue == null || pdf && controller != null && controller.getPage(page.number, false) == null) {
            // Clearing cancels any pending request, so a late image cannot fill the emptied slot.
            Glide.with(getContext().getApplicationContext()).clear(image);
            image.setImageDrawable(null);
            return;
        }
        // The provider is kept for pages of the same issue (compared by reference) and replaced
        // for another issue.
        if (pdfProvider == null || pdfProvider.currentIssue != page.issue) pdfProvider = new PdfDocumentProvider(page.issue, true);
        Glide.with(getContext().getApplicationContext()).load(new PdfImageLoaderModel(pdfProvider, page)).into(image);
    }

    /**
     * Forgets the pages so the next setCurrentPage loads again. pdfProvider stays null until then.
     */
    public void release() {
        for (DisplaySlot slot : slots) {
            Glide.with(getContext().getApplicationContext()).clear(slot.image);
            slot.page = null;
        }
        pdfProvider = null;
        highlighted = null;
    }

    public boolean isZoomed() {
        // The threshold lies slightly above 1, so a scale such as 1.005 still counts as unzoomed.
        return content.getScaleX() > 1.01f;
    }

    public RenderState getRenderViewState() {
        RenderState state = new RenderState();
        state.page = getCurrentPage();
        state.scale = content.getScaleX();
        state.offsetX = content.getTranslationX();
        state.offsetY = content.getTranslationY();
        return state;
    }

    public void restoreState(RenderState state) {
        // The page is compared by reference, so a different Page object re-shows the spread.
        if (state.page != null && state.page != getCurrentPage()) setCurrentPage(state.page);
        // Before layout the width is 0, and applyZoom would clamp the translation to the range [0,
        // 0] and lose the offsets. Posting waits for the layout pass.
        if (content.getWidth() == 0) post(() -> applyZoom(state.scale, state.offsetX, state.offsetY));
        else applyZoom(state.scale, state.offsetX, state.offsetY);
    }

    /** For each shown page, the share of it that is on screen. */
    public ReadingMap.Entry[] getRenderViewReadingMapData() {
        java.util.List<ReadingMap.Entry> entries = new java.util.ArrayList<>();
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        for (DisplaySlot slot : slots) {
            RectF page = pageRect(slot);
            // pageRect is null before the image is laid out.
            if (slot.page == null || page == null || page.isEmpty()) continue;
            toView(page);
            RectF shown = new RectF(page);
            // intersect trims shown in place and returns false when the page is entirely off
            // screen.
            if (!shown.intersect(view)) continue;
            // Fractions are of the page's on-screen rectangle. For a page spanning x from 100 to
            // 900 in a view 600 wide, the shown part is 100 to 600, which gives left 0 and right
            // 0.625.
            entries.add(new ReadingMap.Entry(slot.page.number, (shown.left - page.left) / page.width(), (shown.top - page.top) / page.height(),
                    (shown.right - page.left) / page.width(), (shown.bottom - page.top) / page.height()));
        }
        return entries.toArray(new ReadingMap.Entry[0]);
    }

    public Article getCurrentArticle() {
        return highlighted;
    }

    public void setHighlightCurrentArticle(boolean highlight, Article article) {
        highlighted = highlight ? article : null;
        invalidate();
    }

    /** Marks the article and zooms so that it fills the view. */
    public void showArticle(Article article) {
        highlighted = article;
        RectF rect = articleRect(article);
        if (rect != null && !rect.isEmpty()) {
            // The rectangle is in unscaled content units. For example, content 1000×1500 with an
            // article 400×300 gives min(2.5, 5) = 2.5, which applyZoom then caps to the range 1 to
            // 5.
            float scale = Math.min(content.getWidth() / rect.width(), content.getHeight() / rect.height());
            // Centres the article. With centreX 300, scale 2.5 and width 1000, the x offset is
            // -750 + 500 = -250, which lies within the clamp range [-1500, 0].
            applyZoom(scale, -rect.centerX() * scale + content.getWidth() / 2f, -rect.centerY() * scale + content.getHeight() / 2f);
        }
        invalidate();
    }

    /** Where the previous spread lies: one view width before this one. */
    public float getSiblingPrevX() {
        // Assumes the neighbouring views are the same width as this one.
        return getX() - getWidth();
    }

    public float getSiblingNextX() {
        return getX() + getWidth();
    }

    public int getSiblingNextWidth() {
        return getWidth();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so it lies over the page images. It is mapped again on every
        // draw, so it follows the zoom and pan.
        super.dispatchDraw(canvas);
        RectF rect = highlighted != null ? articleRect(highlighted) : null;
        if (rect != null) {
            toView(rect);
            canvas.drawRect(rect, highlightPaint);
        }
    }

    void turn(int direction) {
        Page page = getCurrentPage();
        // A null from getPage, for example a step past the last page, is ignored by
        // setCurrentPage.
        if (page != null && page.builder != null) setCurrentPage(page.builder.getPage(step(page.number, direction)));
    }

    void zoomAt(float scale, float x, float y) {
        float old = content.getScaleX();
        // cx and cy are the point under the finger in unscaled content units, and the new
        // translation keeps that point under the finger. For example, with scale 1, x 200 and no
        // offset, zooming to 2 gives a translation of 200 - 400 = -200, and content point 200
        // lands at 200 × 2 - 200 = 200.
        float cx = (x - content.getLeft() - content.getTranslationX()) / old;
        float cy = (y - content.getTop() - content.getTranslationY()) / old;
        // Clamped here as well, so the translation is computed for the scale that is actually
        // applied.
        scale = Math.max(1f, Math.min(scale, 5f));
        applyZoom(scale, x - content.getLeft() - cx * scale, y - content.getTop() - cy * scale);
    }

    /** Scales the pages and moves them, keeping the view covered. */
    void applyZoom(float scale, float x, float y) {
        scale = Math.max(1f, Math.min(scale, 5f));
        float w = content.getWidth(), h = content.getHeight();
        content.setScaleX(scale);
        content.setScaleY(scale);
        // The translation stays between w - w×scale and 0, so the scaled pages always cover the
        // view. For example, with w 1000 and scale 2, 100 becomes 0 and -1500 becomes -1000.
        content.setTranslationX(Math.max(w - w * scale, Math.min(0, x)));
        content.setTranslationY(Math.max(h - h * scale, Math.min(0, y)));
        invalidate();
        // Runs on every call, pans included.
        if (listener != null) listener.onPositionChanged();
    }

    /** The slot's page image in the pages' own coordinates, or null before it is shown. */
    private RectF pageRect(DisplaySlot slot) {
        ImageView image = slot.image;
        Drawable drawable = image.getDrawable();
        // With a drawable, its intrinsic size is mapped through the image matrix (the fit scale
        // type), giving the area the bitmap really occupies inside the slot.
        RectF rect = drawable == null ? new RectF(0, 0, image.getWidth(), image.getHeight())
                : new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (drawable != null) image.getImageMatrix().mapRect(rect);
        // Offsetting by the image's position in content gives unscaled content coordinates.
        rect.offset(image.getLeft(), image.getTop());
        return image.getWidth() == 0 ? null : rect;
    }

    /** The article's area (page units, against the page size) on its shown page, in the pages' coordinates. */
    private RectF articleRect(Article article) {
        for (DisplaySlot slot : slots) {
            Page page = slot.page;
            Rect bounds = article.getBounds(false);
            RectF image = pageRect(slot);
            // The article counts on this slot if it starts or ends on the page or is in the page's
            // list. The first matching slot wins, so an article spanning both pages of a spread
            // gets the rectangle of the first slot only.
            if (page == null || image == null || bounds == null || page.size == null || page.size.width == 0 || page.size.height == 0
                    || page != article.startPage && page != article.endPage && (page.articles == null || !page.articles.contains(article))) {
                continue;
            }
            // For example, an image 500 px wide for a page 1000 units wide gives sx = 0.5, so
            // bounds.left 200 lies 100 px right of image.left.
            float sx = image.width() / page.size.width, sy = image.height() / page.size.height;
            return new RectF(image.left + bounds.left * sx, image.top + bounds.top * sy, image.left + bounds.right * sx, image.top + bounds.bottom * sy);
        }
        return null;
    }

    /** Maps a rectangle in the pages' coordinates to this view's. */
    private void toView(RectF rect) {
        // The view matrix holds the scale, about the top-left pivot, and the translation but not
        // the layout position, which is added next.
        Matrix matrix = content.getMatrix();
        matrix.mapRect(rect);
        rect.offset(content.getLeft(), content.getTop());
    }

    private Page pageAt(float x) {
        for (DisplaySlot slot : slots) {
            RectF rect = pageRect(slot);
            if (slot.page == null || rect == null) continue;
            toView(rect);
            // Both edges are inclusive, so a point on the shared edge goes to the earlier slot.
            if (x >= rect.left && x <= rect.right) return slot.page;
        }
        return getCurrentPage();
    }

    /** The link or medium of a shown page whose frame (page units, against the page size) holds the point. */
    private Object itemAt(float x, float y) {
        for (DisplaySlot slot : slots) {
            Page page = slot.page;
            RectF image = pageRect(slot);
            if (page == null || page.items == null || image == null || page.size == null || page.size.width == 0 || page.size.height == 0) continue;
            float sx = image.width() / page.size.width, sy = image.height() / page.size.height;
            for (Object item : page.items) {
                // Any item that is not a LinkAction is cast to ItemBase, so a page's items must be
                // of those two kinds or a ClassCastException is thrown.
                app.article.PageSize f = item instanceof app.article.LinkAction ? ((app.article.LinkAction) item).frame : ((app.article.ItemBase) item).frame;
                if (f == null) continue;
                RectF rect = new RectF(image.left + f.x * sx, image.top + f.y * sy, image.left + (f.x + f.width) * sx, image.top + (f.y + f.height) * sy);
                toView(rect);
                // The first hit, in slot order and then item order, wins.
                if (rect.contains(x, y)) return item;
            }
        }
        return null;
    }

    private Article articleAt(float x, float y) {
        for (DisplaySlot slot : slots) {
            if (slot.page == null || slot.page.articles == null) continue;
            for (Article article : slot.page.articles) {
                RectF rect = articleRect(article);
                if (rect == null) continue;
                toView(rect);
                if (rect.contains(x, y)) return article;
            }
        }
        return null;
    }

    /** A page to render: its PDF page index, display mode and scale. */
    public static final class PageRequest {
        public final int page;
        public final int mode;
        public final float scale;

        public PageRequest(int page, int mode, float scale) {
            this.page = page;
            this.mode = mode;
            this.scale = scale;
        }
    }

    /** The cache folder of the rendered pages of the view's issue. */
    public static File getCacheDir(BaseRenderView view) {
        // The path is the app cache folder, then "pages", then the issue id. pdfProvider must
        // already be set by load.
        return new File(new File(view.getContext().getCacheDir(), "pages"), view.pdfProvider.currentIssue.getIssueId());
    }

    /** Renders its owner's current page off the main thread (see DispatchCallback.d); a request stays wanted while it is current. */
    public static final class RenderView {
        public final BaseRenderView owner;
        public PageRequest current;

        public RenderView(BaseRenderView owner, PageRequest current) {
            this.owner = owner;
            this.current = current;
        }

        public boolean isCurrent(PageRequest request, zm.j_2 emitter) {
            // Apart from the emitter check, page and scale must exactly equal those of current.
            // mode is not compared.
            return !emitter.d() && current.page == request.page && current.scale == request.scale;
        }

        /** What the emitter hands on: the request with its bitmap. */
        public android.util.Pair<PageRequest, Bitmap> toResult(zm.j_2 emitter, PageRequest request, Bitmap bitmap) {
            return new android.util.Pair<>(request, bitmap);
        }

        /** A copy of the page's image as now shown, as a preview, or null. */
        public Bitmap getCachedBitmap(int page) {
            for (DisplaySlot slot : owner.slots) {
                // Page numbers are one-based while the request index is zero-based, so page number
                // 3 matches index 2. A slot still loading, or showing a drawable that is not a
                // bitmap, yields null.
                if (slot.page != null && slot.page.number - 1 == page && slot.image.getDrawable() instanceof BitmapDrawable) {
                    // The copy is immutable RGB_565, at 2 bytes a pixel.
                    return ((BitmapDrawable) slot.image.getDrawable()).getBitmap().copy(Bitmap.Config.RGB_565, false);
                }
            }
            return null;
        }

        /** Renders the page into the bitmap on white and writes it to the cache file; false when the page could not be rendered. */
        public boolean renderPage(zm.j_2 emitter, PageRequest request, Bitmap bitmap, File file) throws IOException {
            PdfDocument document = owner.pdfProvider.getDocument(request.page, true);
            // A missing document or a failed render returns false without touching the file.
            if (document == null || emitter.d() || !document.renderPageToBitmapWithBackground(bitmap, request.page, request.scale, request.scale, Color.WHITE)) {
                return false;
            }
            // A folder that cannot be created makes FileOutputStream throw FileNotFoundException,
            // an IOException.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return true;
        }
    }

    /** Told when the view must be drawn again. */
    public interface RenderListener {
        void refreshView();
    }

    /** A request to render the page with this index. */
    public static final class RenderRequest {
        public final int pageIndex;

        public RenderRequest(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

    /** Renders its owner's pages whole, at their own size, on white; null when the page can't be rendered. */
    public static final class PageRenderer extends RenderLayer {
        /** Read to load the class before rendering starts. */
        public static int flags;
        public final BaseRenderView owner;

        public PageRenderer(BaseRenderView owner) {
            this.owner = owner;
        }

        @Override
        public Bitmap render(int pageIndex) {
            PdfDocument document = owner.pdfProvider.getDocument(pageIndex, true);
            if (document == null) return null;
            // The bitmap is sized to the document's page at scale 1. RGB_565 has no alpha, hence
            // the white background.
            Bitmap bitmap = Bitmap.createBitmap(document.getWidth(pageIndex), document.getHeight(pageIndex), Bitmap.Config.RGB_565);
            return document.renderPageToBitmapWithBackground(bitmap, pageIndex, 1f, 1f, Color.WHITE) ? bitmap : null;
        }
    }
}
