package screens;

import android.content.Context;

import app.icons.IconProvider;
import app.widgets.ViewProperty;

import express.libya.driver.R;

import strings.Strings;

/**
 * The documents screen: the driver's documents list (mode 0), the registration page (mode 1) or
 * the documents edit page (mode 2).
 * Posting to updateDocuments asks the screen to reload its documents; the value says whether to
 * show the loading state while it does. Its header model is binding; icons and texts come from
 * icons and localization.
 */
public class DocumentsScreen implements ui.ScreenView {
    public final ViewProperty updateDocuments = new ViewProperty();
    public final Context context;
    /** 0: the documents list, 1: the registration page, 2: the edit page. */
    public final int mode;
    public final DocumentsBinding binding = new DocumentsBinding();
    public final IconProvider icons = new IconProvider();
    public final Localization localization = new Localization();

    public DocumentsScreen(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /** The texts of the screen, read from the app's resources in the driver's language. */
    public final class Localization {
        public Strings getStrings() {
            return new Strings() {
                @Override
                public String documentsTitle() {
                    return context.getString(R.string.Profile_Button_Documents);
                }

                @Override
                public String documentsSubtitle() {
                    return context.getString(R.string.Documents_Subtitle);
                }
            };
        }
    }
}
