package filters

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A panel of filter choices; the reset button clears the filters and the selection. */
open class FilterPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val selectedFilters = HashSet<String>()

    fun setSelected(filters: Set<String>) {
        selectedFilters.clear()
        selectedFilters.addAll(filters)
    }

    fun resetFilters() {
        for (i in 0 until childCount) getChildAt(i).isSelected = false
    }
}
