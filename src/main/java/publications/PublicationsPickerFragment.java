package publications;

import base.BaseDialogFragment;

/** Picks the publications of a list; opened for edit with MODE_KEY "MODE_EDIT_PUBLICATIONS". */
public class PublicationsPickerFragment extends BaseDialogFragment {
    public static final String MODE_KEY = "MODE_KEY";
}
