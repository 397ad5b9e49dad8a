package search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The list of suggested queries shown over the results; a tapped row reports its text. */
class SuggestionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun interface ClickedListener {
        fun onClicked(text: String)
    }

    private var listener: ClickedListener? = null

    init {
        orientation = VERTICAL
    }

    fun setClickedListener(clicked: ClickedListener) {
        listener = clicked
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is TextView) child.setOnClickListener { listener?.onClicked(child.text.toString()) }
    }
}
