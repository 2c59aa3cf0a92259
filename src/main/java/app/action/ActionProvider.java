package app.action;

/** A destination that a navigation action can be built for. */
public interface ActionProvider {
}
