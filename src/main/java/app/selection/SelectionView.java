package app.selection;

/** A view that shows a selection and draws it again on refresh. */
public interface SelectionView {
    void refresh();
}
