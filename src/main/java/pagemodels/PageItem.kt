package pagemodels

/** A row of the pages list: a page of the issue, by number. */
open class PageItem(val pageNumber: Int)

/** The row that starts a section, at the section's first page. */
class SectionItem(pageNumber: Int, val title: String) : PageItem(pageNumber)
