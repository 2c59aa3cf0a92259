package actions;

/** A user action a view model handles; each view model casts it to its own action type. */
public interface Action {
}
