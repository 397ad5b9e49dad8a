package com.appboy.ui.inappmessage;

/** The shrinker's name of IndexedClickListener. */
public final class d_2 extends IndexedClickListener {
    public d_2(Object target, int kind) {
        super(target, kind);
    }
}
