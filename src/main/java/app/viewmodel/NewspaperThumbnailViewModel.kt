package app.viewmodel

import app.newspapers.NewspaperViewModel
import bn.a_2
import com.evsanor.pressreader.android.core.catalog.Newspaper
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter

/** A title's cell in a featured row: titles come from the featured flag, covers of the featured issue. */
class NewspaperThumbnailViewModel(newspaper: Newspaper, subscription: a_2, baseUrl: String, width: Int, height: Int, showDate: Boolean, featured: Boolean) :
    NewspaperViewModel(newspaper, subscription, baseUrl, width, height, false, featured, showDate, NewspaperFilter.Mode.Featured)
