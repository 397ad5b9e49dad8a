package forms

import app.base.ReaderFragment

/** A form screen; its send button submits the form through the view model. */
abstract class FormFragment : ReaderFragment() {
    interface Model {
        fun submit()
    }

    abstract val viewModel: Model
}
