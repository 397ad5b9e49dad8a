package ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** Builds a vertical screen from images, texts, switches and buttons, top to bottom. */
class LayoutBuilder(private val context: Context) {
    val rootView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private fun add(view: View, bottomMargin: Int, start: Int = 0, end: Int = 0) {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(start, 0, end, bottomMargin)
        rootView.addView(view, params)
    }

    fun addImage(resId: Int, margin: Int) = add(ImageView(context).apply { setImageResource(resId) }, margin)

    /** A centered title; gravity 0 keeps it centered. */
    fun addTitle(resId: Int, gravity: Int, margin: Int) = add(TextView(context).apply {
        setText(resId)
        textSize = 22f
        this.gravity = if (gravity == 0) Gravity.CENTER else gravity
    }, margin)

    /** A text with size below it and layoutWidth / layoutHeight as its start and end margins. */
    fun addText(resId: Int, size: Int, gravity: Int, layoutWidth: Int, layoutHeight: Int) = add(TextView(context).apply {
        setText(resId)
        this.gravity = if (gravity == 0) Gravity.CENTER else gravity
    }, size, layoutWidth, layoutHeight)

    /** A switch titled title with message below it; the switch gets id. */
    fun addSwitch(title: String, message: String, margin: Int, listener: CompoundButton.OnCheckedChangeListener, id: Int) {
        add(Switch(context).apply {
            this.id = id
            text = title
            setOnCheckedChangeListener(listener)
        }, 0)
        add(TextView(context).apply { text = message }, margin)
    }

    fun addButton(resId: Int, margin: Int, listener: () -> Unit, layoutId: Int) = add(Button(context).apply {
        id = layoutId
        setText(resId)
        setOnClickListener { listener() }
    }, margin)
}
