package view.binding;

import java.util.function.Function;

/**
 * An input field of a form: the text field of TextField2 whose typed texts also go out on subject
 * (valueChanges); currency is the currency an amount typed here is in, null when none.
 */
public class FormScreen extends ui.TextField2 {
    public final m70.Subject subject = new m70.Subject();
    public app.model.Currency currency;

    public FormScreen(j3.ScreenHost host, Function function) {
        super(host, function);
        textChanges.subscribe(subject::onNext);
    }

    public final m70.Subject valueChanges() {
        return subject;
    }
}
