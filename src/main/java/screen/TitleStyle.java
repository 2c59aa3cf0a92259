package screen;

/** How a title event is shown (BaseController.onEvent); no style is defined yet. */
public enum TitleStyle {
}
