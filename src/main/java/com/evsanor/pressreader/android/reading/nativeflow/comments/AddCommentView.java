package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.comments.CommentAttachment;

/** The form for a new comment with its attachments; uploads report through handler messages. */
public class AddCommentView extends LinearLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final bn.a_2 disposables = new bn.a_2();
    public final List<CommentAttachment> attachments = new ArrayList<>();
    public final LinearLayout attachmentsContainer;
    public Params params;

    public AddCommentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        attachmentsContainer = new LinearLayout(context);
        attachmentsContainer.setVisibility(GONE);
        addView(attachmentsContainer);
    }

    /** Where the comment goes. */
    public static final class Params {
        public final Service service;

        public Params(Service service) {
            this.service = service;
        }
    }

    public boolean canAttachVideo() {
        return params != null && params.service != null && attachments.isEmpty();
    }

    public ImageView createAttachmentView(CommentAttachment attachment, ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        view.setTag(attachment.id);
        return view;
    }

    public void addAttachmentView(ImageView view) {
        attachmentsContainer.addView(view);
    }
}
