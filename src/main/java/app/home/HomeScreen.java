package app.home;

/**
 * A page of the home screen, shown inside its parent screen.
 */
public final class HomeScreen {

    public final Parent parent;

    public HomeScreen(Parent parent) {
        this.parent = parent;
    }

    /** The screen that holds the page and its content. */
    public static final class Parent {

        public final Content content;

        public Parent(Content content) {
            this.content = content;
        }
    }

    /** The content of the parent screen. */
    public interface Content {

        void refresh();
    }
}
