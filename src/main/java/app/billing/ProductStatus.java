package app.billing;

/** State of a user's bundle product; the server's user-bundle list gives it. */
public enum ProductStatus {
    ACTIVE
}
