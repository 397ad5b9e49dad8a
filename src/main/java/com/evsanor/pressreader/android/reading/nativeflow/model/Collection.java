/*
 * Holds one bookmark collection and carries it across a Parcel, so it can travel in a Bundle or
 * Intent. writeToParcel and CREATOR walk the same four fields in the same order: id, name, the
 * public flag and localId.
 */
package com.evsanor.pressreader.android.reading.nativeflow.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A user's bookmark collection of articles. */
public class Collection implements Parcelable {
    public String id;
    public String name;
    public boolean isPublic;
    /** The id of a collection only kept on the device, -1 for one the server holds. */
    public long localId = -1;

    public Collection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        // The flag goes as an int, 1 for public and 0 otherwise; reading treats only 1 as true.
        out.writeInt(isPublic ? 1 : 0);
        out.writeLong(localId);
    }

    public static final Creator<Collection> CREATOR = new Creator<Collection>() {
        @Override
        public Collection createFromParcel(Parcel in) {
            Collection c = new Collection();
            c.id = in.readString();
            c.name = in.readString();
            c.isPublic = in.readInt() == 1;
            c.localId = in.readLong();
            return c;
        }

        @Override
        public Collection[] newArray(int size) {
            return new Collection[size];
        }
    };
}
