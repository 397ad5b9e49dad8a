package push;

/** Gets the push token once the messaging service issued it. */
public interface TokenReceiver {
    void onToken(String token);
}
