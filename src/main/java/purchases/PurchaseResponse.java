package purchases;

/** The answer of a store purchase. */
public final class PurchaseResponse {
    public enum Code {
        OK, CANCELED, FAILED, INVALID_PAYLOD
    }
}
