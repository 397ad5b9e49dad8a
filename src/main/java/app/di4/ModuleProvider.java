package app.di4;

import android.content.Context;

import app.account.AccountStore;
import app.shared.SharedModule;

/** Provides a new AccountStore on the shared module's context. */
public final class ModuleProvider implements yn.a_2<AccountStore> {
    public final SharedModule module;
    public final yn.a_2<Context> context;

    /** kind: the creator's number for this binding. */
    public ModuleProvider(SharedModule module, yn.a_2<Context> context, int kind) {
        this.module = module;
        this.context = context;
    }

    public static ModuleProvider create(SharedModule module, yn.a_2<Context> context) {
        return new ModuleProvider(module, context, 0);
    }

    @Override
    public AccountStore get() {
        return new AccountStore(context.get());
    }
}
