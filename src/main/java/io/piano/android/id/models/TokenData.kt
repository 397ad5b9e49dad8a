package io.piano.android.id.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Id service Token data model.
 *
 * @property issuer Token issuer
 * @property expiration Token expiration time
 */
@JsonClass(generateAdapter = true)
data class TokenData(
    @Json(name = "iss")
    val issuer: String,
    @Json(name = "exp")
    val expiration: Long
)
