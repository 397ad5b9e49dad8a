package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.account.Resource;
import java.util.Collections;
import java.util.List;

/** i: a loaded issue list's titles, none while there is no data. */
public final class i_2 implements cn.h_2<Resource<List<Object>>, List<Object>> {
    public static final i_2 i = new i_2();

    @Override
    public List<Object> apply(Resource<List<Object>> resource) {
        List<Object> titles = resource.getData();
        return titles == null ? Collections.emptyList() : titles;
    }
}
