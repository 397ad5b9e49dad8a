package app.hub.listeners

import app.newspapers.NewspaperViewModel
import bn.a_2
import com.evsanor.pressreader.android.core.catalog.Newspaper
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter

/** A publication search result's cell: the title's thumbnail with its name and date. */
class PublicationCellItem(newspaper: Newspaper, subscription: a_2, baseUrl: String, width: Int, height: Int) :
    NewspaperViewModel(newspaper, subscription, baseUrl, width, height, true, false, true, NewspaperFilter.Mode.All)
