package app.users;

/** Resolves which user the per-user subjects of UserSubjectCache belong to. */
public interface UserIdResolver {
}
