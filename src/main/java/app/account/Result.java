package app.account;

/**
 * Outcome of a purchase or receipt request: Success with its data or ErrorResult with the error.
 */
public abstract class Result {
}
