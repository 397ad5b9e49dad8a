package popups

import androidx.fragment.app.DialogFragment

/** A popup shown as a dialog; its close button dismisses it. */
open class PopupDialogFragment : DialogFragment()
