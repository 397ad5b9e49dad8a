/*
 * Builds a vertical cell with a frame and three text rows under it. The frame holds the cover
 * image, a centred overlay text and a progress bar at the bottom-end corner; the rows are title,
 * date and author. The show and fake flags and the fake background are read only inside bind, so
 * they must be set before bind to apply to that item. bind sizes the frame from the item, fills
 * the texts and starts a Glide load of the item's issue url. It then sets the progress from the
 * device library's issue and installs a click that runs the item's action. recycle undoes the
 * load, the click and the item reference.
 */
package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.catalog.item.CatalogItemBase;
import app.catalog.item.ItemAction;
import app.di4.AppContainer;
import app.library.Issue;
import app.navigation.ActivityFinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;

/**
 * A catalog cell: the cover in a frame (a placeholder with the name and author over it when the
 * item has no cover), title, date and author under it, and the download control. Binds a
 * CatalogItemBase; a tap runs the item's action.
 */
public class ThumbnailView extends LinearLayout {
    public boolean showTitle = true;
    public boolean showDate = true;
    public boolean showDownload = true;
    public boolean showAuthor;
    public boolean isFakeThumbnailName;
    public boolean isFakeThumbnailAuthor;
    /**
     * The progress bar shows only while both this and showDownload are true. bind and
     * setShowControlPanel each apply that rule.
     */
    private boolean showControlPanel = true;
    /**
     * A drawable resource id; 0 means no placeholder and no error drawable are set.
     */
    private int fakeBackground;
    private final FrameLayout frame;
    private final ImageView image;
    private final TextView fakeName;
    private final TextView title;
    private final TextView date;
    private final TextView author;
    private final DownloadProgressView progress;
    private CatalogItemBase item;

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        frame = new FrameLayout(context);
        frame.setId(R.id.thumbnail_frame);
        image = new ImageView(context);
        image.setId(R.id.thumbnail);
        // -1 is MATCH_PARENT, so the image and the overlay text stack over the whole frame.
        frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
        fakeName = new TextView(context);
        fakeName.setGravity(Gravity.CENTER);
        frame.addView(fakeName, new FrameLayout.LayoutParams(-1, -1));
        progress = new DownloadProgressView(context, null);
        progress.setId(R.id.download_progress);
        // -2 is WRAP_CONTENT; the bar keeps its own size in the frame's bottom-end corner.
        frame.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        addView(frame);
        title = text(context, R.id.title);
        date = text(context, R.id.date);
        author = text(context, 0);
    }

    /**
     * Each row is appended to this layout in call order, which puts title, date and author under
     * the frame in that order. Each row is capped at two lines.
     */
    private TextView text(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setMaxLines(2);
        addView(view);
        return view;
    }

    public void setFakeThumbnailBackground(int drawableRes) {
        fakeBackground = drawableRes;
    }

    public void setThumbnailFitXy(boolean fitXy) {
        image.setScaleType(fitXy ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }

    public void setShowControlPanel(boolean show) {
        showControlPanel = show;
        progress.setVisibility(show && showDownload ? VISIBLE : GONE);
    }

    public void bind(CatalogItemBase item) {
        this.item = item;
        // Only the frame takes the item's size; the text rows below wrap their content.
        frame.setLayoutParams(new LayoutParams(item.getWidth(), item.getHeight()));
        // Only a Book carries an author; for any other item it stays null, which hides the author
        // row and leaves it out of the overlay.
        String bookAuthor = item.getNewspaper() instanceof Book ? ((Book) item.getNewspaper()).author : null;
        title.setText(item.getTitle());
        title.setVisibility(showTitle ? VISIBLE : GONE);
        date.setText(item.formatIssueDate(getContext()));
        date.setVisibility(showDate ? VISIBLE : GONE);
        author.setText(bookAuthor);
        author.setVisibility(showAuthor && bookAuthor != null ? VISIBLE : GONE);
        progress.setVisibility(showDownload && showControlPanel ? VISIBLE : GONE);
        Object model = item.buildIssueUrl();
        StringBuilder fake = new StringBuilder();
        // The overlay gets text only when the item has no issue url. For example, a Book with both
        // flags on gets "Title", a line break, then "Author". With only the author flag on, the
        // text starts with the line break.
        if (model == null && isFakeThumbnailName) fake.append(item.getTitle());
        if (model == null && isFakeThumbnailAuthor && bookAuthor != null) fake.append('\n').append(bookAuthor);
        fakeName.setText(fake);
        // With a null model Glide loads nothing and shows the drawable set on the next line behind
        // the overlay text.
        RequestBuilder<?> request = Glide.with(this).load(model);
        if (fakeBackground != 0) request = request.placeholder(fakeBackground).error(fakeBackground);
        request.into(image);
        item.bindView(getContext(), this, false);
        Issue issue = libraryIssue(item);
        // 0 when the item has no issue in the device library, for example one with no cid.
        progress.setProgress(issue == null ? 0 : issue.getDownloadProgress());
        ItemAction action = item.createActionHandler();
        setOnClickListener(v -> {
            NewspaperDownloadProgress state = new NewspaperDownloadProgress(getContext(), null);
            // The library issue is looked up at tap time, not bind time, so a download that
            // finished after bind is seen.
            state.myLibraryGroupItem = new app.newspaper.open.MyLibraryGroupItem(libraryIssue(item));
            action.getOnClick().invoke(ActivityFinder.findActivity(getContext()), v, state);
        });
    }

    /** The device library's issue of the item, null when it has none. */
    private static Issue libraryIssue(CatalogItemBase item) {
        // Without a cid the device info is never queried and the result is null.
        String cid = item.getNewspaper().getCid();
        return cid == null ? null : AppContainer.getInstance().getDeviceInfo().findIssue(cid, item.getNewspaper().getIssueDate());
    }

    /** Binds the item again when it is still this cell's (its state may have changed). */
    public void refresh(CatalogItemBase item) {
        // A reference check, so a different instance describing the same issue is ignored.
        if (item == this.item) bind(item);
    }

    public void recycle() {
        // Clearing the Glide target cancels a pending load, so a late cover cannot land in a cell
        // reused for another item.
        Glide.with(this).clear(image);
        setOnClickListener(null);
        item = null;
    }
}
