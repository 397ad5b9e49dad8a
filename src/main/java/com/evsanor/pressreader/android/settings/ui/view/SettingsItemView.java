/*
 * Builds a settings row in code: a weighted column with title and description, then a switch. The
 * title comes from the settingTitle attribute; the description and switch stay hidden until
 * setDescription or a checked or listener call shows them. Row taps go either to a click action or
 * to the switch, whichever was set last.
 */
package com.evsanor.pressreader.android.settings.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.appboy.ui.inappmessage.c_2;
import com.evsanor.chinapress.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A settings row: its title (settingTitle), a description when one is set, and a switch for toggles. */
public class SettingsItemView extends LinearLayout {
    public final TextView titleView;
    public final TextView descriptionView;
    public final SwitchCompat checkBox;
    public Function0<Unit> clickAction;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
        titleView.setText(a.getText(R.styleable.SettingsItemView_settingTitle));
        // The TypedArray is recycled once the title is read; it must not be used after this.
        a.recycle();
        descriptionView = new TextView(context);
        descriptionView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(descriptionView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkBox = new SwitchCompat(context);
        checkBox.setVisibility(GONE);
        addView(checkBox);
    }

    public CharSequence getDescription() {
        return descriptionView.getText();
    }

    public void setDescription(CharSequence text) {
        descriptionView.setText(text);
        // A null or empty text hides the line, so the title alone fills the column.
        descriptionView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setItemClickListener(Function0<Unit> action) {
        clickAction = action;
        setOnClickListener(new c_2(this, 26));
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setVisibility(VISIBLE);
        // CompoundButton calls its change listener when setChecked changes the state, so setting
        // the initial value before setCheckBoxChangedListener avoids a callback for it.
        checkBox.setChecked(checked);
    }

    /** A tap on the row toggles the switch; the listener hears each new state. */
    public void setCheckBoxChangedListener(Function1<Boolean, Unit> listener) {
        checkBox.setVisibility(VISIBLE);
        checkBox.setOnCheckedChangeListener((button, checked) -> listener.invoke(checked));
        // This replaces any row click listener, including the one from setItemClickListener, and
        // the reverse holds too.
        setOnClickListener(v -> checkBox.toggle());
    }

    /** A disabled row is dimmed and ignores taps. */
    public void setSettingEnabled(boolean enabled) {
        setEnabled(enabled);
        checkBox.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
