/*
 * Stateless callback for a FragmentTransaction that only applies the fade animation via
 * AppUtils.applyFadeAnimation. It keeps no state, so the single INSTANCE can be shared by every
 * caller.
 */
package app.launch;

import androidx.fragment.app.FragmentTransaction;

import app.util.AppUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import zn.m_2;

public final class FragmentSetupInitializer extends Lambda<m_2> implements Function1<FragmentTransaction, m_2> {

    public static final FragmentSetupInitializer INSTANCE = new FragmentSetupInitializer();

    public FragmentSetupInitializer() {
        super(1);
    }

    @Override
    public final m_2 invoke(FragmentTransaction receiver) {
        AppUtils.applyFadeAnimation(receiver);
        return m_2.a;
    }
}
