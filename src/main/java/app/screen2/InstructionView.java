package app.screen2;

/**
 * The view of the payment instruction screen: the instruction text and the toolbar (its close
 * icon and title).
 */
public final class InstructionView {
    public final Text instructionText;
    public final Toolbar toolbar;

    public InstructionView(Text instructionText, Toolbar toolbar) {
        this.instructionText = instructionText;
        this.toolbar = toolbar;
    }

    /** A text of the view. */
    public interface Text {
        void bind(String text);
    }

    /** The toolbar of the view: bind sets its navigation icon. */
    public interface Toolbar {
        void bind(Object icon);

        void setTitle(String title);
    }
}
