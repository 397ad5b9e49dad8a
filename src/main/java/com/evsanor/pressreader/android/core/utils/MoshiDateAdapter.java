/*
 * A Moshi adapter that converts Date to and from ISO 8601 text through Joda-Time's
 * ISODateTimeFormat.
 */
package com.evsanor.pressreader.android.core.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import org.joda.time.format.ISODateTimeFormat;

import java.io.IOException;
import java.util.Date;

/** The API's dates: ISO 8601, read with the offset they carry. */
public final class MoshiDateAdapter extends JsonAdapter<Date> {
    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        // dateTimeParser accepts date-only as well as date-time text. A JSON null makes nextString
        // throw.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(reader.nextString()).toDate();
    }

    @Override
    public void toJson(JsonWriter writer, Date value) throws IOException {
        writer.value(ISODateTimeFormat.dateTime().print(value.getTime()));
    }
}
