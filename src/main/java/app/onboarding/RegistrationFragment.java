/*
 * Keeps the form's field states keyed by view id, fills the card expiry pickers and shows the
 * presenter's sign-up errors in an alert. An event-bus subscription to AuthEvent runs
 * AccountCreatedTask on the main thread; it lasts from onCreateView to onDestroyView. The outcome
 * reaches the opener through getRequestCode and deliverResult, or the screen hands over to e-mail
 * consent through finishToEmailConsent.
 */
package app.onboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;

import app.auth.AuthEvent;
import app.bus.EventBus;
import app.di4.AppContainer;
import app.navigation.ActivityFinder;
import base.BaseFragment;
import databinding.RegistrationBinding;
import di.AccountsComponent;
import di.DaggerAccountsComponent;
import form.FieldState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import navigation.ResultDispatcher;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import of.NavigationListener;
import validation.FormValidator;

/**
 * Creates an account: the form is checked by RegistrationFormListener and sent through the
 * sign-up presenter; when the new account is signed in the result goes to the opener.
 */
public class RegistrationFragment extends BaseFragment {
    /**
     * Maps each form view id to its FieldState. Email, password and password confirmation are
     * built with the flag true, and the other fields with false.
     */
    public final SparseArray<FieldState> registrationForm = new SparseArray<>();
    public final FormValidator formValidator = new FormValidator();
    private RegistrationBinding binding;
    private RegistrationViewModel viewModel;
    private ProgressDialog progressDialog;
    private Disposable signedIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These entries are put again on every onCreateView. SparseArray.put replaces the value
        // for an existing id, so a recreated view does not add duplicates.
        registrationForm.put(R.id.user_email, new FieldState("email", 0, true));
        registrationForm.put(R.id.user_pwd, new FieldState("password", 0, true));
        registrationForm.put(R.id.user_first_name, new FieldState("first-name", 0, false));
        registrationForm.put(R.id.user_last_name, new FieldState("last-name", 0, false));
        registrationForm.put(R.id.user_confrim_pwd, new FieldState("password-confirmation", 0, true));
        registrationForm.put(R.id.payment_credit_card_type, new FieldState("credit-card-type", 0, false));
        registrationForm.put(R.id.payment_credit_card_number, new FieldState("credit-card-number", 0, false));
        registrationForm.put(R.id.payment_credit_card_expire_month, new FieldState("credit-card-expiration", 0, false));
        binding = RegistrationBinding.inflate(inflater, container, false);
        // The card's expiry starts at this month; the years offered are this one and the next ten.
        Calendar now = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        for (int year = now.get(Calendar.YEAR); year <= now.get(Calendar.YEAR) + 10; year++) {
            years.add(String.valueOf(year));
        }
        ((Spinner) binding.rootView.findViewById(R.id.payment_credit_card_expire_year))
                .setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_item, years));
        ((Spinner) binding.rootView.findViewById(R.id.payment_credit_card_expire_month)).setSelection(now.get(Calendar.MONTH));
        binding.rootView.listener = new RegistrationFormListener(this);
        // Observing with the view lifecycle owner stops delivery after onDestroyView. Only Error
        // states are handled: the progress dialog is hidden before the alert shows the error's
        // message.
        getViewModel().presenter.state.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof SignUpState.Error) {
                hideProgressDialog();
                Throwable error = ((SignUpState.Error) state).error;
                new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(R.string.error_dialog_title)
                        .setMessage(error.getMessage()).setPositiveButton(R.string.btn_ok, null).show();
            }
        });
        // Any AuthEvent, whatever it carries, runs AccountCreatedTask with created true on the
        // main thread. The subscription is disposed in onDestroyView, so no event reaches a
        // destroyed view.
        signedIn = EventBus.INSTANCE.listen(AuthEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> new AccountCreatedTask(this, true).run());
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        signedIn.dispose();
        hideProgressDialog();
        super.onDestroyView();
    }

    public RegistrationBinding getBinding() {
        return binding;
    }

    public RegistrationViewModel getViewModel() {
        // The view model is built once and then cached. It comes from a ViewModelProvider scoped
        // to this fragment with the accounts component's factory. keepArguments is read from the
        // arguments only on this first call; missing arguments or a missing key both give false.
        if (viewModel == null) {
            DaggerAccountsComponent component = (DaggerAccountsComponent) AccountsComponent.Holder.getComponent();
            viewModel = new ViewModelProvider(this, component.viewModelFactoryProvider.get()).get(RegistrationViewModel.class);
            viewModel.keepArguments = getArguments() != null && getArguments().getBoolean("keep_arguments", false);
        }
        return viewModel;
    }

    public ActivityFinder getNavigator() {
        return AppContainer.get().getNavigator();
    }

    public RouterFragment getDialogRouter() {
        Activity activity = getActivity();
        // Null when there is no host activity or the activity is not a NavigationListener.
        return activity instanceof NavigationListener ? ((NavigationListener) activity).getDialogRouter() : null;
    }

    /** The request code the opener put in the arguments, -1 when none. */
    public int getRequestCode() {
        return getArguments() != null ? getArguments().getInt("requestForResult", -1) : -1;
    }

    public void showProgressDialog(DialogInterface.OnCancelListener onCancel, boolean cancelable) {
        // Any open progress dialog is dismissed first, so at most one is held. onCancel can fire
        // only when cancelable lets the user cancel the dialog.
        hideProgressDialog();
        progressDialog = ProgressDialog.show(requireContext(), null, getString(R.string.progress_creating_account), true, cancelable, onCancel);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** Hands resultCode to the opener (an activity taking dialog results); close also leaves the screen. */
    public void deliverResult(int resultCode, boolean close) {
        int requestCode = getRequestCode();
        // Nothing is sent when no request code was given or the activity is not a
        // ResultDispatcher, and the Intent is always empty. Example: requestForResult 5 with
        // RESULT_OK sends (5, RESULT_OK, an empty Intent).
        if (requestCode != -1 && getActivity() instanceof ResultDispatcher) {
            ((ResultDispatcher) getActivity()).dispatchResult(requestCode, resultCode, new Intent());
        }
        if (close) {
            finish();
        }
    }

    /** Closes registration, and the new account gets the e-mail consent over the main screens (as a new user of a sign-in does). */
    public void finishToEmailConsent() {
        // The consent screen is requested on the main router with null as its second argument,
        // before this fragment finishes.
        getNavigator().openEmailConsent(getMainRouter(), null);
        finish();
    }

    /** Ends registration: with close the result goes at once, else the account-created message first. */
    public void completeRegistration(boolean created, boolean close) {
        // Example: created true with close true delivers RESULT_OK and finishes, while created
        // false delivers RESULT_CANCELED. Without close, AccountCreatedTask gets created as given
        // and nothing is delivered here.
        if (close) {
            deliverResult(created ? Activity.RESULT_OK : Activity.RESULT_CANCELED, true);
        } else {
            new AccountCreatedTask(this, created).run();
        }
    }
}
