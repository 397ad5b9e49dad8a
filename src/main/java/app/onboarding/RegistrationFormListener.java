/*
 * Handles the create-account and sign-in clicks of the registration screen. onCreateAccountClick
 * copies the typed text into the fragment's registrationForm. It then checks the fields in the
 * order of its id list: card expiry, empty required fields, email format, password match and card
 * number by card type. Errors are shown through the fragment's FormValidator. Only when every
 * check passes does it show a progress dialog and submit a copy of the form to the view model.
 * onSignInClick builds the sign-in screen's arguments and carries four boolean flags over from the
 * current ones.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import accounts.ProgressCancelListener;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.accounts.payment.view.EditTextSpinner;
import com.evsanor.pressreader.android.accounts.payment.view.LabeledEditTextLayout;
import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;

import databinding.RegistrationBinding;

import app.di4.AppContainer;

import fields.FieldValue;

import form.FieldState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Pattern;

import mo.d0;

import validation.FormValidator;

/**
 * Keeps no state of its own; all values are read from and written to the fragment's form, views
 * and arguments.
 */
public final class RegistrationFormListener implements CreateAccountView.Listener {
    public final RegistrationFragment fragment;

    @Override // com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView.Listener
    public final void onCreateAccountClick() {
        EditText editText;
        RegistrationFragment registrationFragment = this.fragment;
        View view = ((RegistrationBinding) registrationFragment.getBinding()).rootView;
        SparseArray<FieldState> sparseArray = registrationFragment.registrationForm;
        // Copy the entered texts into the form before validating it.
        for (int i : new int[]{R.id.user_email, R.id.user_pwd, R.id.user_confrim_pwd, R.id.user_first_name, R.id.user_last_name, R.id.payment_credit_card_number}) {
            // Each of these text fields needs both an entry in registrationForm and a view in the
            // layout. A missing one fails on this line.
            FieldValue fieldValue = sparseArray.get(i);
            View findViewById = view.findViewById(i);
            TextView textView;
            if (findViewById instanceof LabeledEditTextLayout) {
                textView = ((LabeledEditTextLayout) findViewById).getTextView();
            } else {
                textView = (TextView) findViewById;
            }
            // The raw text is stored untrimmed. The card type and expiry spinners are not in this
            // list; their values are written during validation below.
            fieldValue.value = textView.getText().toString();
        }
        FormValidator formValidator = registrationFragment.formValidator;
        Context context = registrationFragment.getActivity();
        View view2 = ((RegistrationBinding) registrationFragment.getBinding()).rootView;
        // The order of this list is the order of the checks. Card type must come before card
        // number so that str is already set when the number is checked.
        int[] ids = {R.id.user_email, R.id.user_pwd, R.id.user_confrim_pwd, R.id.user_first_name, R.id.user_last_name,
                R.id.payment_credit_card_type, R.id.payment_credit_card_number, R.id.payment_credit_card_expire_month};
        SparseArray<FieldState> sparseArray2 = registrationFragment.registrationForm;
        ArrayList<View> arrayList = new ArrayList<>();
        ArrayList<View> arrayList2 = new ArrayList<>(ids.length);
        // Ids with no view in this layout are dropped, so a layout without card views skips every
        // card check.
        for (int i2 = 0; i2 < ids.length; i2++) {
            View findViewById2 = view2.findViewById(ids[i2]);
            if (findViewById2 != null) {
                arrayList2.add(findViewById2);
            }
        }
        arrayList.addAll(arrayList2);
        // Overall result: any failed check clears it, and nothing sets it back to true.
        boolean z = true;
        // Password, confirmation and email fields and the card type are kept once their id is
        // reached, so later passes of the loop still see them.
        EditText editText2 = null;
        EditText editText3 = null;
        EditText editText4 = null;
        String str = null;
        for (View view3 : arrayList) {
            int id = view3.getId();
            FieldValue item = sparseArray2.get(id);
            // Ids that have a view but no form entry get no checks at all.
            if (item != null) {
                if (id == R.id.user_pwd) {
                    editText2 = (EditText) view2.findViewById(R.id.user_pwd);
                } else if (id == R.id.user_confrim_pwd) {
                    editText3 = (EditText) view2.findViewById(R.id.user_confrim_pwd);
                } else if (id == R.id.user_email) {
                    editText4 = (EditText) view2.findViewById(R.id.user_email);
                } else if (id == R.id.payment_credit_card_type) {
                    str = (String) ((Spinner) view2.findViewById(R.id.payment_credit_card_type)).getSelectedItem();
                    item.value = str;
                } else if (id == R.id.payment_credit_card_expire_month) {
                    View findViewById3 = view2.findViewById(R.id.payment_credit_card_expire_year);
                    // The year comes from the selected item's text; text that is not a number
                    // throws NumberFormatException.
                    int parseInt = Integer.parseInt(findViewById3 instanceof Spinner ? ((Spinner) findViewById3).getSelectedItem().toString() : ((EditTextSpinner) findViewById3).getSelectedItem().toString());
                    View findViewById4 = view2.findViewById(R.id.payment_credit_card_expire_month);
                    // Month is a zero-based index, taken from the item id for a Spinner and from
                    // the position for an EditTextSpinner; hence the + 1 below.
                    int selectedItemId = findViewById4 instanceof Spinner ? (int) ((Spinner) findViewById4).getSelectedItemId() : ((EditTextSpinner) findViewById4).getSelectedItemPosition();
                    // Sent as the month and year chosen, such as 07/2031.
                    item.value = String.format(java.util.Locale.US, "%02d/%d", selectedItemId + 1, parseInt);
                    Calendar instance = Calendar.getInstance();
                    View findViewById5 = view2.findViewById(R.id.invalid_expiration_date_error_label);
                    // The card must not expire before the current month.
                    boolean expirationValid = instance.get(1) <= parseInt && (instance.get(1) != parseInt || instance.get(2) <= selectedItemId);
                    if (expirationValid) {
                        if (findViewById5 != null) {
                            ((TextView) findViewById5).setText((CharSequence) null);
                        }
                    } else {
                        if (findViewById5 != null) {
                            ((TextView) findViewById5).setText(R.string.error_expiration_date);
                        } else {
                            // Without an inline error label, the expiry error is shown as an alert
                            // instead.
                            AppContainer.get().getDialogFactory().createAlert(context, AppContainer.get().appContext.getString(R.string.error_dialog_title), AppContainer.get().appContext.getString(R.string.error_expiration_date)).show();
                        }
                        z = false;
                    }
                }
                // The field's own message is used, or error_empty_required when it has none.
                int i3 = item.errorRes;
                if (item.required) {
                    // Required fields must be an EditText or a LabeledEditTextLayout; any other
                    // view fails the cast.
                    View findViewById6 = view2.findViewById(id);
                    if (findViewById6 instanceof EditText) {
                        editText = (EditText) findViewById6;
                    } else {
                        editText = ((LabeledEditTextLayout) findViewById6).getTextView();
                    }
                    EditText editText5 = editText;
                    String str2 = editText5.getText().toString();
                    boolean z2 = false;
                    // Visibility 0 is View.VISIBLE, so hidden fields pass even when empty and have
                    // their errors cleared; text made only of spaces is not empty here.
                    if (editText5.getVisibility() == 0 && TextUtils.isEmpty(str2)) {
                        // Each failure takes focus, so the last failing field ends up focused.
                        editText5.requestFocus();
                        if (i3 == 0) {
                            i3 = R.string.error_empty_required;
                        }
                        formValidator.setError(editText5, context.getString(i3));
                    } else {
                        formValidator.setError(editText5, null);
                        z2 = true;
                    }
                    if (!z2) {
                        z = false;
                    }
                }
                if (editText4 != null && !Pattern.matches("[a-zA-Z0-9+._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", editText4.getText().toString())) {
                    editText4.requestFocus();
                    formValidator.setError(editText4, context.getString(R.string.error_invalid_email));
                    z = false;
                } else if (editText4 != null) {
                    formValidator.setError(editText4, null);
                }
                // Runs on each pass once both password fields are known; the confirmation field
                // gets the error.
                if (editText2 != null && editText3 != null) {
                    boolean z3 = true;
                    if (!editText2.getText().toString().equals(editText3.getText().toString())) {
                        editText3.requestFocus();
                        formValidator.setError(editText3, context.getString(R.string.error_passwords_not_match));
                        z3 = false;
                    } else {
                        formValidator.setError(editText3, null);
                    }
                    if (!z3) {
                        z = false;
                    }
                }
                // Runs only on the card-number pass, and only if a card type was read earlier.
                if (id == R.id.payment_credit_card_number && str != null) {
                    EditText editText6 = (EditText) view2.findViewById(R.id.payment_credit_card_number);
                    String obj = editText6.getText().toString();
                    // z4 is true on a mismatch. Digit positions also accept # and *. A Visa number
                    // is 4 plus 12 characters, with 3 more allowed, so it has 13 or 16 characters.
                    // A card type not named here passes.
                    boolean z4 = "Visa".equals(str) ? !Pattern.matches("^4[0-9#*]{12}(?:[0-9]{3})?$", obj) : "MasterCard".equals(str) ? !Pattern.matches("^5[1-5][0-9#*]{14}$", obj) : "Amex".equals(str) ? !Pattern.matches("^3[47][0-9#*]{13}$", obj) : "Diners Club".equals(str) ? !Pattern.matches("^3(?:0[0-5]|[68][0-9#*])[0-9#*]{11}$", obj) : "Discover".equals(str) ? !Pattern.matches("^6(?:011|5[0-9]{2})[0-9#*]{12}$", obj) : "JCB".equals(str) ? !Pattern.matches("^(?:2131|1800|35\\d{3})[0-9#*]{11}$", obj) : false;
                    if (z4) {
                        view2.findViewById(R.id.payment_credit_card_number).requestFocus();
                        formValidator.setError(editText6, context.getString(R.string.error_credit_card_number_not_match));
                        z = false;
                    } else {
                        formValidator.setError(editText6, null);
                    }
                }
            }
        }
        // Nothing is submitted unless every check passed.
        if (z) {
            this.fragment.showProgressDialog(new ProgressCancelListener(this.fragment, 1), true);
            SparseArray<FieldState> sparseArray3 = this.fragment.registrationForm;
            // The request gets a new SparseArray with the same keys, but its entries are the same
            // FieldValue objects as in the form.
            SparseArray<FieldValue> sparseArray4 = new SparseArray<>(sparseArray3.size());
            for (int i4 = 0; i4 < sparseArray3.size(); i4++) {
                int keyAt = sparseArray3.keyAt(i4);
                sparseArray4.put(keyAt, (FieldValue) sparseArray3.get(keyAt));
            }
            this.fragment.getViewModel().submit(new RegistrationRequest.Submit(sparseArray4));
        }
    }

    @Override // com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView.Listener
    public final void onSignInClick() {
        Bundle bundle;
        RegistrationFragment registrationFragment = this.fragment;
        // With keepArguments set, the sign-in screen gets a copy of every current argument;
        // otherwise it starts empty.
        if (registrationFragment.getViewModel().keepArguments) {
            bundle = new Bundle(this.fragment.getArguments());
        } else {
            bundle = new Bundle();
        }
        Iterable iterable = d0.I(new String[]{"navigate_to_trial_dialog", "skip_registration_confirmation", "show_onboarding_text", "show_skip_button"});
        for (String str : (Iterable<String>) iterable) {
            Bundle arguments = this.fragment.getArguments();
            boolean z = false;
            if (arguments != null) {
                // A missing arguments bundle or key gives false, so all four flags are always
                // written, overriding any copied value.
                z = arguments.getBoolean(str, false);
            }
            bundle.putBoolean(str, z);
        }
        // The sign-in screen opens in the fragment's dialog router and reuses the fragment's
        // request code.
        this.fragment.getNavigator().showSignIn(this.fragment.getDialogRouter(), bundle, this.fragment.getRequestCode());
    }

    public RegistrationFormListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }
}
