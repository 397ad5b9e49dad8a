/*
 * Reads and writes TokenData as a JSON object with the keys iss and exp, handing each value to the
 * Moshi adapter for its type. fromJson makes one pass over the object, matching names by index
 * against the options table, and builds TokenData only after endObject. Both keys must therefore
 * be present and non-null, and unknown keys are skipped.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TokenData].
 */
@OptIn(ExperimentalStdlibApi::class)
class TokenDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenData>() {
    /**
     * Order matters: selectName returns 0 for iss and 1 for exp.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("iss", "exp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "iss"
    )
    /**
     * Uses the primitive long type, so numbers are read straight into Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "exp"
    )

    override fun fromJson(reader: JsonReader): TokenData {
        var issuer: String? = null
        var expiration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; for example, two iss entries keep the
            // last one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull, while a missing key throws
                    // missingProperty after the loop.
                    issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iss", "iss", reader
                    )
                }
                1 -> {
                    expiration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "exp", "exp", reader
                    )
                }
                -1 -> {
                    // -1 means a name not in options, so both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TokenData(
            issuer = issuer ?: throw Util.missingProperty("iss", "iss", reader),
            expiration = expiration
                ?: throw Util.missingProperty("exp", "exp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenData?) {
        // nullSafe() wraps this adapter so that null can be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iss")
        stringAdapter.toJson(writer, value.issuer)
        writer.name("exp")
        longAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(TokenData).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("TokenData")
        append(')')
    }
}
