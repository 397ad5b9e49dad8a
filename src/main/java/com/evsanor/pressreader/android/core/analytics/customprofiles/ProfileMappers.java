package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.account.ValueHolder;

/** Map functions. STATUS: a fetched status into a holder (errors become ValueHolder.EMPTY beside it). */
public final class ProfileMappers implements cn.h_2<Object, ValueHolder<Object>> {
    public static final ProfileMappers STATUS = new ProfileMappers();

    @Override
    public ValueHolder<Object> apply(Object status) {
        return new ValueHolder<>(status);
    }
}
