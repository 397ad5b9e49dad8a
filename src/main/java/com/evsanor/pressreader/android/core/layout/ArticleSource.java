package com.evsanor.pressreader.android.core.layout;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import json.JsonHelper;

/** Where an article comes from: its publication or author (name, avatar, user id) and date. */
public class ArticleSource {
    @SerializedName("Name")
    public String name;
    @SerializedName("UserId")
    public String userId;
    @SerializedName("AvatarUrl")
    public String avatarUrl;
    @SerializedName("Date")
    public String dateText;

    /** From the lowercase shape of the article JSON. */
    public static ArticleSource fromJson(JsonObject json) {
        ArticleSource source = new ArticleSource();
        source.name = JsonHelper.getString(json, "name", null);
        source.userId = JsonHelper.getString(json, "userId", null);
        source.avatarUrl = JsonHelper.getString(json, "avatarUrl", null);
        source.dateText = JsonHelper.getString(json, "date", null);
        return source;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDateText() {
        return dateText;
    }

    /** The date (given as yyyy-MM-dd, time after it ignored) in another pattern; as given when it is not such a date. */
    public String formatDate(String pattern, Locale locale) {
        if (dateText == null) return null;
        try {
            return new SimpleDateFormat(pattern, locale).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateText));
        } catch (ParseException e) {
            return dateText;
        }
    }
}
