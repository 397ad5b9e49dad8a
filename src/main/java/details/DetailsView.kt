package details

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** A details panel laid over a screen; closing takes it off. */
open class DetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun close() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
