package app.consumers;

import app.account.Resource;

/** Combine functions. TITLES_AND_BUNDLES: whether the user's titles and the bundles have both finished loading. */
public final class Combiners implements cn.c_2<Resource<?>, Resource<?>, Boolean> {
    public static final Combiners TITLES_AND_BUNDLES = new Combiners();

    @Override
    public Boolean g(Resource<?> titles, Resource<?> bundles) {
        return mo.h_2.j1(titles) && mo.h_2.j1(bundles);
    }
}
