package headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A list header with an action button; taps go to the listener. */
open class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Listener {
        fun onActionClick()
    }

    var listener: Listener? = null
}
