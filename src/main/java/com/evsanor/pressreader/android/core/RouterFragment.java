package com.evsanor.pressreader.android.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.ReaderFragment;

import java.util.List;

/**
 * Hosts a stack of screens in its child fragment manager; each shown screen is one back-stack
 * entry, the last added is the top.
 */
public class RouterFragment extends Fragment {

    /** The screens' container takes this fragment's own id, so restored screens find it again. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(getId());
        return layout;
    }

    public void addRouterListener(FragmentManager.FragmentLifecycleCallbacks listener) {
        getChildFragmentManager().registerFragmentLifecycleCallbacks(listener, false);
    }

    public void removeRouterListener(FragmentManager.FragmentLifecycleCallbacks listener) {
        getChildFragmentManager().unregisterFragmentLifecycleCallbacks(listener);
    }

    public List<Fragment> fragments() {
        return getChildFragmentManager().getFragments();
    }

    public List<Fragment> getFragments() {
        return fragments();
    }

    public List<Fragment> getChildFragments() {
        return fragments();
    }

    public int fragmentCount() {
        return fragments().size();
    }

    public boolean hasFragments() {
        return fragmentCount() > 0;
    }

    public Fragment getTopFragment() {
        List<Fragment> list = fragments();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public ReaderFragment getTopBaseFragment() {
        List<Fragment> list = fragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof ReaderFragment) {
                return (ReaderFragment) list.get(i);
            }
        }
        return null;
    }

    /** Adds fragment on top; onShown runs once the transaction is committed. */
    public void showFragment(Fragment fragment, String tag, Runnable onShown) {
        FragmentManager manager = getChildFragmentManager();
        manager.beginTransaction().add(getId(), fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        manager.executePendingTransactions();
        onShown.run();
    }

    public void openFragment(Fragment fragment) {
        showFragment(fragment, null, () -> { });
    }

    public void clearFragments() {
        FragmentManager manager = getChildFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        for (Fragment fragment : manager.getFragments()) {
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    /** Pops the top screen (a router on top with more than one screen pops its own top); false when there is nothing to pop. */
    public boolean handleBack() {
        FragmentManager manager = getChildFragmentManager();
        Fragment top = getTopFragment();
        if (top instanceof RouterFragment && top.getChildFragmentManager().getBackStackEntryCount() > 1) {
            return top.getChildFragmentManager().popBackStackImmediate();
        }
        if (manager.getBackStackEntryCount() == 0) {
            return false;
        }
        manager.popBackStackImmediate();
        return true;
    }

    /** The router this one is shown in, or null. */
    public RouterFragment getRouterFragment() {
        Fragment parent = getParentFragment();
        return parent instanceof RouterFragment ? (RouterFragment) parent : null;
    }

    /** Back within this router: its top screen goes. */
    public void navigateBack() {
        handleBack();
    }

    /** The screens on the stack with the base screen under them (the pages, the home): 1 when none is over it. */
    public int getBackStackCount() {
        return getChildFragmentManager().getBackStackEntryCount() + 1;
    }

    /** A reading flow screen is on the stack. */
    public boolean hasActiveFlow() {
        for (Fragment fragment : fragments()) {
            if (fragment instanceof com.evsanor.pressreader.android.flow.base.FlowFragment) return true;
        }
        return false;
    }

    /** Pops screens until no reading flow screen is left. */
    public void closeFlow() {
        FragmentManager manager = getChildFragmentManager();
        while (hasActiveFlow() && manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
        }
    }

    /** Drops the reading flow so that it is built again. */
    public void resetFlow() {
        closeFlow();
    }

    /** Makes the restored screens visible again after the activity was recreated. */
    public void restoreFragments() {
        FragmentManager manager = getChildFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isHidden()) {
                manager.beginTransaction().show(fragment).commitAllowingStateLoss();
            }
        }
    }

    /** Closes the screen shown as a dialog in this router (its top screen). */
    public void dismissDialog() {
        handleBack();
    }

    /** Takes every screen off the stack. */
    public void clearBackStack() {
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void clearHistory() {
        clearBackStack();
    }

    /** Pops back to the first screen. */
    public void popToRoot() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 1) manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), 0);
    }
}
