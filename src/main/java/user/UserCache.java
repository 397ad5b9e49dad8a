package user;

/** The signed-in user's cached data. */
public final class UserCache {
}
