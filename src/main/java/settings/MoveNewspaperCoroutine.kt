/*
 * Moves the device storage to the given file on an RxJava io thread, with progress signals on the
 * view model's channel before and after; a failed move is only logged, not rethrown.
 */
package settings

import java.io.File
import app.di4.AppContainer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.logging.Logger

class MoveNewspaperCoroutine(
    private val viewModel: SettingsAllViewModel,
    private val file: File
) {

    suspend fun run() {
        viewModel.progressChannel.send(true)
        // blockingGet returns the error of the move, or null on success.
        val error = Single
            .just(AppContainer.getInstance().getDeviceInfo().getStorage())
            .flatMapCompletable { storage -> storage.moveTo(file) }
            .subscribeOn(Schedulers.io())
            .blockingGet()
        // blockingGet blocks the calling thread until the io-thread move finishes.
        viewModel.progressChannel.send(false)
        if (error != null) Logger.d(error)
    }
}
