package com.evsanor.pressreader.android.publications.model;

/** Which publications a section takes: all, or the comma-separated cids given. */
public abstract class CidFilter {
    public static final class All extends CidFilter {
        public static final All INSTANCE = new All();
    }

    public static final class Cid extends CidFilter {
        private final String cid;

        public Cid(String cid) {
            this.cid = cid;
        }

        public String getCid() {
            return cid;
        }
    }
}
