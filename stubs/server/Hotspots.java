// Stand-in server's part for the app's hotspot (sponsored Wi-Fi) status: get-hotspot-status is answered
// from the Wi-Fi addresses the device reports against the catalog's "hotspots".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class Hotspots {
    private Hotspots() {
    }

    /**
     * The account-status attributes of the first catalog hotspot whose BSSID the device reports as its
     * connection (CurrentMACAddress) or nearby (HotSpotMACAddresses, comma-separated); null for none.
     * Addresses travel as the decimal value of the 48-bit MAC.
     */
    static String status(JsonObject data, Element req) {
        List<String> reported = new ArrayList<>();
        for (String tag : new String[]{"CurrentMACAddress", "HotSpotMACAddresses"}) {
            NodeList list = req.getElementsByTagName(tag);
            for (int i = 0; i < list.getLength(); i++) {
                for (String mac : list.item(i).getTextContent().split(",")) reported.add(mac.trim());
            }
        }
        if (!data.has("hotspots")) return null;
        for (JsonElement e : data.getAsJsonArray("hotspots")) {
            JsonObject h = e.getAsJsonObject();
            String mac = new BigInteger(h.get("bssid").getAsString().replace(":", ""), 16).toString();
            if (reported.contains(mac)) {
                return String.format("mirovik-enabled=\"1\" is-active=\"1\" zone-id=\"%s\" message=\"%s\" sponsor-message=\"%s\"",
                        Server.esc(h.get("zone").getAsString()), Server.esc(h.get("message").getAsString()), Server.esc(h.get("sponsor").getAsString()));
            }
        }
        return null;
    }
}
