package modal;

/**
 * A modal dialog shown over a screen. A dialog host keeps the one shown now as its active dialog,
 * and a presenter sees it attach while it is visible.
 */
public interface Modal {
}
