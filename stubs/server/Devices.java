package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in backend: the devices signed in to each account, known by the client name they
 * sign in with and given a client number here. An account's "deviceLimit" (none: no limit) caps
 * them; a sign-in from one more device is refused with code 201 and the account's devices listed,
 * and unregistering one (by its client number) frees its place.
 */
final class Devices {
    private Devices() {
    }

    private static int numbers = 100;

    /** Registers the device (by client name) on the account, or refuses it when the account is full. */
    static void signIn(JsonObject account, String clientName, String activationNumber) {
        if (clientName == null || clientName.isEmpty()) return;
        JsonArray devices = devices(account);
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : devices) {
            JsonObject device = e.getAsJsonObject();
            if (clientName.equals(device.get("clientName").getAsString())) {
                device.addProperty("lastActiveAt", now);
                return;
            }
        }
        if (account.has("deviceLimit") && devices.size() >= account.get("deviceLimit").getAsInt()) {
            StringBuilder list = new StringBuilder("<devices>");
            for (JsonElement e : devices) {
                JsonObject d = e.getAsJsonObject();
                list.append("<device activation-number=\"").append(attr(d, "activationNumber"))
                        .append("\" client-number=\"").append(attr(d, "clientNumber"))
                        .append("\" client-name=\"").append(attr(d, "clientName"))
                        .append("\" last-active-at=\"").append(d.get("lastActiveAt").getAsLong())
                        .append("\" created-at=\"").append(d.get("createdAt").getAsLong()).append("\"/>");
            }
            throw new Server.Failure(201, "The account's device limit is reached", list.append("</devices>").toString());
        }
        JsonObject device = new JsonObject();
        device.addProperty("activationNumber", activationNumber);
        device.addProperty("clientNumber", String.valueOf(++numbers));
        device.addProperty("clientName", clientName);
        device.addProperty("lastActiveAt", now);
        device.addProperty("createdAt", now);
        devices.add(device);
    }

    /** Takes the device with this client number off the account. */
    static void unregister(JsonObject account, String clientNumber) {
        JsonArray devices = devices(account);
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getAsJsonObject().get("clientNumber").getAsString().equals(clientNumber)) {
                devices.remove(i);
                return;
            }
        }
    }

    private static JsonArray devices(JsonObject account) {
        if (!account.has("devices")) account.add("devices", new JsonArray());
        return account.getAsJsonArray("devices");
    }

    private static String attr(JsonObject o, String key) {
        String value = o.has(key) ? o.get(key).getAsString() : "";
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
