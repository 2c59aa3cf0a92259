package routerstate;

/** The navigation state a screen router keeps its screens in (the app module gives it). */
public interface RouterState {
}
