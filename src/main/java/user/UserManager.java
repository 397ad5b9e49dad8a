package user;

/** The signed-in user. */
public final class UserManager {
}
