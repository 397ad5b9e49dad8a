package requests;

/** Runs a request and tells its callback the outcome. */
public final class RequestHandler {
    public interface Callback {
        void onSuccess(String result);

        void onFailure(String message);
    }
}
