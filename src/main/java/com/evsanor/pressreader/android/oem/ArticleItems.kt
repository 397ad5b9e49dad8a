package com.evsanor.pressreader.android.oem

import app.article.Article
import article.feed.ArticleParser
import com.google.gson.JsonElement

/** The first article of an articles/GetItems reply, which holds them in "Articles". */
internal fun JsonElement.firstItem(): Article =
    ArticleParser.parseArticle(asJsonObject.getAsJsonArray("Articles")[0].asJsonObject)
