/*
 * Attachable registered with a wizard screen that uses the attached ImageSourceView as its image
 * source. On attach it subscribes subject to the source. It then loads any request waiting in
 * pendingRequest and clears it. On detach it only drops the source.
 */
package ui;

import java.util.Objects;

public final class ImageSourceBinder implements Attachable {
    public final scheme.ValueExtractor host;
    public tj.ImageSource imageSource;
    public final m70.Subject subject = new m70.Subject();
    /**
     * A request waiting for the next attach; it is loaded once and then cleared.
     */
    public tj.ImageRequest pendingRequest;

    public ImageSourceBinder(app.flow2.WizardScreen wizardScreen, scheme.ValueExtractor valueExtractor) {
        this.host = valueExtractor;
        wizardScreen.addAttachable(this);
    }

    @Override
    public final void onDetach(Object obj) {
        this.imageSource = null;
    }

    @Override
    public final void onAttach(Object obj) {
        this.imageSource = (app.flow2.ImageSourceView)obj;
        tj.ImageSource imageSource = this.imageSource;
        if (imageSource != null) {
            m70.Subject subject = this.subject;
            Objects.requireNonNull(subject);
            imageSource.subscribe(new app.chat.ObserverConsumer(subject, 1));
            tj.ImageRequest imageRequest = this.pendingRequest;
            if (imageRequest != null) {
                this.imageSource.load(imageRequest);
                this.pendingRequest = null;
                return;
            }
            return;
        }
        // Reached when the attached object is null, since casting null yields null.
        throw new RuntimeException(app.money.StringTrimmer.concat("Failed to get image source for ", app.money.StringTrimmer.describe(obj)));
    }
}
