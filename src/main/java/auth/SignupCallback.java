/*
 * Handles the result of an Auth0 sign-up for SignupFragment. On failure it finishes the fragment.
 * On success it shows a spinner dialog and logs in to the current service with the returned
 * credentials. The login result goes through MultiStepFunction to ResultConsumer, or on error to
 * ConsumerDispatcher, and both receive the dialog. The subscription is kept in the fragment's
 * disposables.
 */
package auth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import api.AuthApi;

import authflow.AuthCallback;

import app.auth.ResultConsumer;

import di.Components;

import app.onboarding.ConsumerDispatcher;

import kotlin.jvm.internal.Intrinsics;
import app.util.DisplayUtils;

import app.welrizo.MultiStepFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class SignupCallback implements AuthCallback {
    public final SignupFragment fragment;

    public SignupCallback(SignupFragment signupFragment) {
        this.fragment = signupFragment;
    }

    @Override
    public final void onFailure(Auth0Exception auth0Exception) {
        // The cast expects an AuthenticationException; any other Auth0Exception subtype throws
        // ClassCastException here.
        AuthenticationException authenticationException = (AuthenticationException) auth0Exception;
        Intrinsics.checkNotNullParameter(authenticationException, "error");
        this.fragment.finish();
    }

    @Override
    public final void onSuccess(Object result) {
        Credentials credentials = (Credentials) result;
        Intrinsics.checkNotNullParameter(credentials, "result");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        ProgressBar progressBar = new ProgressBar(this.fragment.getActivity());
        // 16dp of padding around the spinner
        int rInt = (int) (16 * DisplayUtils.density);
        // For example, density 2.5 gives 40 px; the int cast truncates, so density 1.33 gives 21.
        progressBar.setPadding(rInt, rInt, rInt, rInt);
        Dialog show = builder.setView(progressBar).create();
        show.show();
        String token = credentials.a();
        // Logs in with the "auth0" provider and the "signup" source. Results are observed on the
        // main thread because the consumers work with the dialog.
        this.fragment.disposables.add(AuthApi.login(Components.get().serviceManager().getCurrentService(), "auth0", token, "signup", false).observeOn(AndroidSchedulers.mainThread()).flatMap(new MultiStepFunction(this.fragment, 6)).subscribe(new ResultConsumer(show, this.fragment, 3), new ConsumerDispatcher(show, 14)));
    }
}
