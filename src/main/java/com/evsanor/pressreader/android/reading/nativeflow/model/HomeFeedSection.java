/*
 * Names one home feed section and carries it across a Parcel. A section built from a tag takes the
 * tag's name as its own, so the parcel stores the name only once and rebuilds the tag from it.
 */
package com.evsanor.pressreader.android.reading.nativeflow.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.article.Tag;

/** A section of the home feed: a newspaper section by name, or a tag. */
public class HomeFeedSection implements Parcelable {
    public final String name;
    public final Tag tag;

    public HomeFeedSection(String name) {
        this(name, null);
    }

    public HomeFeedSection(Tag tag) {
        this(tag.tagName, tag);
    }

    private HomeFeedSection(String name, Tag tag) {
        this.name = name;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        // A 1 or 0 marker says whether the tag's id and weight follow, so the reader knows how
        // much to read.
        out.writeInt(tag != null ? 1 : 0);
        if (tag != null) {
            out.writeInt(tag.tagId);
            out.writeDouble(tag.weight);
        }
    }

    public static final Creator<HomeFeedSection> CREATOR = new Creator<HomeFeedSection>() {
        @Override
        public HomeFeedSection createFromParcel(Parcel in) {
            String name = in.readString();
            // Java evaluates arguments left to right, so the id is read before the weight,
            // matching the write order.
            return new HomeFeedSection(name, in.readInt() == 1 ? new Tag(in.readInt(), name, in.readDouble()) : null);
        }

        @Override
        public HomeFeedSection[] newArray(int size) {
            return new HomeFeedSection[size];
        }
    };
}
