package app.onboarding;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

import forms.FormField;

/** The registration screen's state: its sign-up presenter and whether sign-in keeps the screen's arguments. */
public final class RegistrationViewModel extends ViewModel {
    public final SignUpPresenter presenter;
    public boolean keepArguments;

    public RegistrationViewModel(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    public void submit(RegistrationRequest request) {
        if (request instanceof RegistrationRequest.Submit) {
            SparseArray<? extends FormField> values = ((RegistrationRequest.Submit) request).fields;
            SparseArray<FormField> fields = new SparseArray<>(values.size());
            for (int i = 0; i < values.size(); i++) {
                fields.put(values.keyAt(i), values.valueAt(i));
            }
            presenter.handleEvent(new SignUpEvent.Send(fields));
        }
    }

    /** Stops a running sign-up; the presenter reports the cancel. */
    public void cancel() {
        presenter.onDispose();
        presenter.handleEvent(SignUpEvent.Cancel.INSTANCE);
    }

    @Override
    protected void onCleared() {
        presenter.onDispose();
    }
}
