/*
 * Builds the new-comment form as a vertical stack: an attachments row and an upload spinner, both
 * hidden at first. Whether an image or video may be attached is read from imagesAllowed and
 * videosAllowed, which callers set. Attachment views are made by createAttachmentView and then
 * placed by addAttachmentView.
 */
package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.comments.CommentAttachment;

/**
 * The form for a new comment with its attachments; images and videos can be attached where the
 * comment service takes them, and uploads report through handler messages.
 */
public class AddCommentView extends LinearLayout {
    public boolean imagesAllowed;
    public boolean videosAllowed;
    /**
     * Bound to the main looper, so its messages run on the UI thread whichever thread posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final bn.a_2 disposables = new bn.a_2();
    public final List<CommentAttachment> attachments = new ArrayList<>();
    public final LinearLayout attachmentsContainer;
    /** Shown while an attachment uploads. */
    public final ProgressBar progressView;
    public Params params;
    public community.CommentInfo comment;

    public AddCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        attachmentsContainer = new LinearLayout(context);
        attachmentsContainer.setVisibility(GONE);
        addView(attachmentsContainer);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView);
    }

    public AddCommentView(Context context) {
        this(context, null);
    }

    /** Where the comment goes. */
    public static final class Params {
        public final Service service;

        public Params(Service service) {
            this.service = service;
        }
    }

    /**
     * Reports the flag as last set; it stays false until a caller sets it.
     */
    public boolean canAttachImage() {
        return imagesAllowed;
    }

    public boolean canAttachVideo() {
        return videosAllowed;
    }

    /**
     * Only the parent's context is used here. The new view is not added to parent, and it carries
     * the attachment's id as its tag.
     */
    public ImageView createAttachmentView(CommentAttachment attachment, ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        view.setTag(attachment.id);
        return view;
    }

    public void addAttachmentView(ImageView view) {
        attachmentsContainer.addView(view);
    }
}
