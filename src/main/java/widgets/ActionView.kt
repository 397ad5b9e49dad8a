package widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A view with one action; taps go to its action listener. */
abstract class ActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface ActionListener {
        fun onAction()
    }

    abstract val actionListener: ActionListener
}
