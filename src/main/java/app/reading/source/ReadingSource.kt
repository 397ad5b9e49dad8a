package app.reading.source

import com.evsanor.pressreader.android.core.Service

/** Where the reader takes an opened article's neighbours from: the home feed, or one service's content. */
sealed class ReadingSource

/** The current service's content; null service reads as none signed in. */
class ServiceReadingSource(val service: Service?) : ReadingSource()

/** The home feed, the same source for every screen. */
class DefaultReadingSource private constructor() : ReadingSource() {
    companion object {
        private val INSTANCE = DefaultReadingSource()

        @JvmStatic
        fun create(): DefaultReadingSource = INSTANCE
    }
}
