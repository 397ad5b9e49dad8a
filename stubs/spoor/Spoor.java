// Stand-in: the Spoor analytics SDK's client (outside service). instance is the set-up client (null until set up);
// id, deviceId and userId identify the sender; gson writes the events; config names the product. Nothing is sent anywhere:
// client answers every call itself (202).
package spoor;

import com.google.gson.Gson;

public final class Spoor {
    public static Spoor instance;
    public final Gson gson = new Gson();
    public String id;
    public String deviceId;
    public String userId;
    public final Config config = new Config();
    public final lr.w_2 client = localClient();

    public static final class Config {
        public String product = "ePaper Android app";
    }

    private static lr.w_2 localClient() {
        lr.w_2.a_2 builder = new lr.w_2.a_2();
        builder.c.add(chain -> new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                .code(202).message("Accepted").body(okhttp3.ResponseBody.create("", null)).build());
        return new lr.w_2(builder);
    }
}
