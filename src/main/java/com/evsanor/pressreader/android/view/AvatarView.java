package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/** A person's round picture, loaded from its URL; without one the view is left empty. */
public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String name, String url) {
        setContentDescription(name);
        if (TextUtils.isEmpty(url)) {
            Glide.with(this).clear(this);
            setImageDrawable(null);
        } else {
            Glide.with(this).load(url).circleCrop().into(this);
        }
    }
}
