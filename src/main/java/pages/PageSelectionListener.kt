package pages

import pagemodels.SectionItem

/** A section chosen in the section menu: its page is selected and the list scrolls to it. */
class PageSelectionListener(private val controller: PagesController, val fragment: PagesFragment) {
    fun onSectionSelected(section: SectionItem) {
        controller.selectPage(section.pageNumber)
        fragment.layoutManager.scrollToPositionWithOffset(fragment.adapter.data.indexOf(section), 0)
    }
}
