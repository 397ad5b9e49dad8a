package app.users.store;

/** Where the users' data is kept; UserSubjectCache holds one beside its subjects. */
public interface UserStore {
}
