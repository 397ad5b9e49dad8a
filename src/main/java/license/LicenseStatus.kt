package license

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book

/** Whether a book has an effective licence. */
sealed class LicenseStatus {
    object NotFound : LicenseStatus()
    data class Licensed(val book: Book, val license: License) : LicenseStatus()

    companion object {
        fun of(book: Book, licenses: List<License>?): LicenseStatus =
            licenses?.firstOrNull()?.let { Licensed(book, it) } ?: NotFound
    }
}
