// Stand-in part of the app's backend (see Server): what the server adds to its "get-issues" answer, the store
// products that sell the issue, computed from the catalog's bundles that list the title.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Orders {
    private Orders() {
    }

    /** The products of the bundles listing cid: {@code <products><product bundle-id product-id title price type trial-days/></products>}. */
    static String products(JsonObject data, String cid) {
        StringBuilder sb = new StringBuilder("<products>");
        for (JsonElement e : data.getAsJsonArray("bundles")) {
            JsonObject b = e.getAsJsonObject();
            boolean lists = false;
            for (JsonElement c : b.getAsJsonArray("cids")) lists |= c.getAsString().equals(cid);
            if (!lists) continue;
            sb.append(String.format("<product bundle-id=\"%s\" product-id=\"%1$s\" title=\"%s\" price=\"%s\" type=\"%s\" trial-days=\"%s\"/>",
                    b.get("id").getAsString(), b.get("title").getAsString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"),
                    b.get("price").getAsString(), b.has("type") ? b.get("type").getAsString() : "subs", b.has("trialDays") ? b.get("trialDays").getAsString() : "0"));
        }
        return sb.append("</products>").toString();
    }
}
