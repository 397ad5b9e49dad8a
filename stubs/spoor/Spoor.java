// Stand-in: the Spoor analytics SDK's client (outside service). instance is the set-up client (null until set up);
// id, deviceId and userId identify the sender; gson writes the events. Nothing is sent anywhere.
package spoor;

import com.google.gson.Gson;

public final class Spoor {
    public static Spoor instance;
    public final Gson gson = new Gson();
    public String id;
    public String deviceId;
    public String userId;
}
