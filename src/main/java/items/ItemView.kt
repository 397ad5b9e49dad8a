package items

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A tappable list item view that reports taps to its listener. */
open class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Listener {
        fun onItemClick()
    }

    var listener: Listener? = null
}
