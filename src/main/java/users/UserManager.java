package users;

/** Keeps the signed-in user whose stored data the account cleanup clears. */
public interface UserManager {
}
