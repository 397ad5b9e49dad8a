package items

import com.google.gson.JsonObject

/** A row of the search screen's lists. */
sealed class SearchItem {
    /** A suggested query, read from a JSON object's "name". */
    class Suggestion(json: JsonObject) : SearchItem() {
        val name: String = json.get("name")?.takeIf { !it.isJsonNull }?.asString ?: ""
    }
}
