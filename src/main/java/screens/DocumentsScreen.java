package screens;

import app.widgets.ViewProperty;

/**
 * The documents screen (the driver's documents list). Posting to updateDocuments asks the screen
 * to reload its documents; the value says whether to show the loading state while it does.
 */
public class DocumentsScreen {
    public final ViewProperty updateDocuments = new ViewProperty();
}
