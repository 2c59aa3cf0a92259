package routerconfig;

/** The settings a screen router is built with (the app module gives it to the side menu's router). */
public interface RouterConfig {
}
