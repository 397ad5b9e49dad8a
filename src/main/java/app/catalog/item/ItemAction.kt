package app.catalog.item

import android.app.Activity
import android.view.View
import app.account.ServiceConfig
import app.books.BooksRepository
import bn.a_2
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress

/** What a tap on a catalog cell does: onClick gets the activity, the tapped view and the cell's download state. */
class ItemAction(
    val newspaper: ServiceConfig,
    val subscription: a_2,
    val opener: BooksRepository?,
    val onClick: (Activity, View, NewspaperDownloadProgress) -> Unit
)
