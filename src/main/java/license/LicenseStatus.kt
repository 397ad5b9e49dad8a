package license

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book

/** Whether a book has an effective licence. */
sealed class LicenseStatus {
    object NotFound : LicenseStatus()
    data class Licensed(val book: Book, val license: License) : LicenseStatus()
    /** The book's licences have all run out; it can be renewed. */
    data class Expired(val book: Book, val license: License) : LicenseStatus()

    companion object {
        /** A licence that hasn't run out makes the book licensed; else an expired one makes it renewable. */
        fun of(book: Book, licenses: List<License>?): LicenseStatus =
            licenses?.firstOrNull { !it.isExpired() }?.let { Licensed(book, it) }
                ?: licenses?.firstOrNull()?.let { Expired(book, it) } ?: NotFound
    }
}
