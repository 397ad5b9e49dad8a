/*
 * Suspends while emitting true to the view model's events.
 */
package app.accounts

class ProfileUpdatedSuspendLambda(
        private val viewModel: AccountsViewModel
) {
    suspend operator fun invoke() {
        viewModel.events.emit(true)
    }
}
