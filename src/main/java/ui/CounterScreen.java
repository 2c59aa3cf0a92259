/*
 * ValueScreen whose counter property starts as a Pair of two 0L values; a second property,
 * starting at 5, registers with it too.
 */
package ui;

public final class CounterScreen extends view.binding.ValueScreen {

    public final ValueProperty counter;

    public CounterScreen(ls.StateSource stateSource, app.state2.ValueExtractor valueExtractor) {
        super(stateSource, valueExtractor);
        Long zero = 0L;
        counter = new ValueProperty(this, new app.money.Pair(zero, zero), new view.binding.PropertySetter(15));
        new ValueProperty(this, 5, new view.binding.PropertySetter(16));
    }
}
