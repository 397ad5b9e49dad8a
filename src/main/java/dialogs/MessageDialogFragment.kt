package dialogs

import androidx.fragment.app.DialogFragment

/** A message dialog; its button dismisses it. */
open class MessageDialogFragment : DialogFragment()
