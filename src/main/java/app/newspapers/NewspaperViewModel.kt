package app.newspapers

import android.content.Context
import android.view.View
import app.catalog.item.CatalogItemBase
import bn.a_2
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.Newspaper
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter

/** A title's cell; the list's showTitle/showDate add the title and date, and a featured cell always shows its title. */
open class NewspaperViewModel(
    newspaper: Newspaper,
    subscription: a_2,
    baseUrl: String,
    width: Int,
    height: Int,
    val showTitle: Boolean,
    val featured: Boolean,
    val showDate: Boolean,
    mode: NewspaperFilter.Mode
) : CatalogItemBase(newspaper, subscription, baseUrl, width, height, mode) {
    override fun bindView(context: Context, holder: View, requirePortrait: Boolean) {
        if (showTitle || featured) holder.findViewById<View>(R.id.title)?.visibility = View.VISIBLE
        if (showDate) holder.findViewById<View>(R.id.date)?.visibility = View.VISIBLE
    }
}
