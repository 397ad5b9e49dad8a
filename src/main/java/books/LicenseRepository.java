package books;

/** Renews book licenses; replies are read by MultiStepFunction (kind 3) with serialization.JsonProvider. */
public final class LicenseRepository {
}
