/*
 * A Moshi adapter that reads licence dates from ISO 8601 strings and writes them back. When
 * reading, an offset given in the string is honoured and a missing one means UTC. When writing,
 * the date is always printed in UTC with milliseconds.
 */
package com.evsanor.pressreader.android.core.catalog.books.drm.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import org.joda.time.format.ISODateTimeFormat;

import java.io.IOException;
import java.util.Date;

/** Licence dates: ISO 8601 in UTC (a date without an offset is a UTC time). */
public final class LicenseMoshiDateAdapter extends JsonAdapter<Date> {
    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        // dateTimeParser also accepts a date with no time part; such a date gives midnight UTC.
        return ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(reader.nextString()).toDate();
    }

    @Override
    public void toJson(JsonWriter writer, Date value) throws IOException {
        writer.value(ISODateTimeFormat.dateTime().withZoneUTC().print(value.getTime()));
    }
}
