package pages

import androidx.lifecycle.MutableLiveData

/** The page chosen in the pages list; a choice reaches the observers of selectedPage when the page menu closes. */
class PagesController {
    private var pending = -1
    val selectedPage = MutableLiveData<Int>()

    fun selectPage(pageNumber: Int) {
        pending = pageNumber
    }

    fun commit() {
        if (pending != -1 && selectedPage.value != pending) selectedPage.value = pending
    }
}
