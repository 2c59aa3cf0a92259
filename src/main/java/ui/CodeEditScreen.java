/*
 * Binds a CodeEdit held in a ScreenBindings to properties for label, line count, enabled, text,
 * focus and change. Binding first runs the base bind. It then installs a code-change listener that
 * dispatches to an ActionConsumer on this screen, and a focus listener built over subject.
 * Unbinding swaps both listeners for ones built with null consumers, and only then runs the base
 * unbind. changeSubject is exposed through SubjectSource.
 */
package ui;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import java.util.Objects;
import java.util.function.Function;

public final class CodeEditScreen extends PropertyScreen implements SubjectSource {
    public final m70.Subject changeSubject = new m70.Subject();
    public final ValueProperty changeProperty;
    public final ValueProperty enabledProperty;
    public final ValueProperty focusProperty;
    public final ValueProperty labelProperty = createProperty(new bz.PropertyBinder(26));
    public final ValueProperty lineCountProperty;
    public final ValueProperty textProperty;
    public final m70.Subject subject = new m70.Subject();

    public CodeEditScreen(app.driver.flow.ScreenPresenter screenPresenter, Function function) {
        super(screenPresenter, function);
        // Line count starts at 0 and enabled starts at false, rather than the null that
        // createProperty gives.
        this.lineCountProperty = new ValueProperty(this, 0, new bz.PropertyBinder(27));
        this.enabledProperty = new ValueProperty(this, false, new bz.PropertyBinder(28));
        this.textProperty = createProperty(new bz.PropertyBinder(29));
        this.focusProperty = createProperty(new view.binding.PropertySetter(0));
        createProperty(new view.binding.PropertySetter(1));
        this.changeProperty = new ValueProperty(this, false, new bk.ActionBinder(this, 10));
    }

    @Override
    public final void onBind(Object obj) {
        yv.ScreenBindings screenBindings = (yv.ScreenBindings)obj;
        super.onBind(screenBindings);
        presentation.callbacks.ActionConsumer actionConsumer = new presentation.callbacks.ActionConsumer(this, 6);
        ((CodeEdit)screenBindings.view).setOnCodeChangeListener(new app.widgets.DispatchLambda(14, screenBindings, actionConsumer));
        m70.Subject subject = this.subject;
        // Fails at once on a null subject, before subject is captured into the focus listener.
        Objects.requireNonNull(subject);
        // The focus listener receives an ObserverConsumer over subject, so this screen's subject
        // is what it is tied to.
        yv.FocusObserver focusObserver = new yv.FocusObserver(new app.chat.ObserverConsumer(subject, 2), 0);
        ((CodeEdit)screenBindings.view).setOnFocusChangeListener(focusObserver);
    }

    @Override
    public final void onUnbind(Object obj) {
        // Both listeners are replaced with null-consumer versions rather than set to null, and the
        // base unbind runs after them.
        yv.ScreenBindings screenBindings = (yv.ScreenBindings)obj;
        ((CodeEdit)screenBindings.view).setOnCodeChangeListener(new app.widgets.DispatchLambda(14, screenBindings, null));
        ((CodeEdit)screenBindings.view).setOnFocusChangeListener(new yv.FocusObserver(null, 0));
        super.onUnbind(screenBindings);
    }

    @Override
    public final m70.Subject getChangeSubject() {
        return this.changeSubject;
    }
}
