package gg;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.launch.SplashStep;
import app.launch.SplashViewModel;

/**
 * A splash that stays until the activity's SplashViewModel has left the Loading step.
 */
public class ExtendedSplashFragment extends ListenerHolder {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SplashViewModel viewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
        viewModel.stepState.observe(getViewLifecycleOwner(), step -> {
            if (step != SplashStep.Loading) {
                view.post(() -> complete());
            }
        });
    }
}
