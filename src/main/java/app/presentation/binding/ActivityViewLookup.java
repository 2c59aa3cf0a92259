/*
 * Maps an object to the value of one of its lazily held fields, chosen by a kind fixed at
 * construction. The kind decides both which activity type the argument is cast to and which field
 * is read. An argument of another type fails with ClassCastException.
 */
package app.presentation.binding;

import com.lanviren.taxi.android.presentation.view.SelectAddressActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity;

import java.util.function.Function;

import lazy.LazyValue;

public final class ActivityViewLookup implements Function {
    /**
     * Selects both the cast and the field. Kinds 0 to 9 are listed, and every other value reaches
     * the default branch.
     */
    public final int kind;

    public ActivityViewLookup(int i) {
        this.kind = i;
    }

    /**
     * Kinds 0-2 read SelectAddressActivity, 3-5 DriverEnterAmountActivity, 6-10
     * DriverWorkingRadiusActivity. Any kind outside 0-9, negative included, returns the working
     * radius minus step button.
     */
    public final Object apply(Object obj) {
        // Each branch forces the chosen lazy field and returns its value. For example, kind 4
        // applied to a DriverEnterAmountActivity returns its lazyKeypadView value, and the same
        // kind applied to a SelectAddressActivity throws.
        switch (kind) {
            case 0:
                return ((LazyValue) ((SelectAddressActivity) ((Presenter) obj)).dependency2).getValue();
            case 1:
                return ((LazyValue) ((SelectAddressActivity) ((Presenter) obj)).dependency3).getValue();
            case 2:
                return ((LazyValue) ((SelectAddressActivity) ((Presenter) obj)).dependency4).getValue();
            case 3:
                // These three fields are kotlin.Lazy, whose getValue computes the value on first
                // access and returns that same value afterwards. Kinds 0 to 2 and 6 and up use
                // LazyValue instead.
                return ((kotlin.Lazy) ((DriverEnterAmountActivity) ((amount.AmountEntryView) obj)).lazyAmountView).getValue();
            case 4:
                return ((kotlin.Lazy) ((DriverEnterAmountActivity) ((amount.AmountEntryView) obj)).lazyKeypadView).getValue();
            case 5:
                return ((kotlin.Lazy) ((DriverEnterAmountActivity) ((amount.AmountEntryView) obj)).lazySubmitView).getValue();
            case 6:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((zz.WorkingRadiusHost) obj)).lazySecond).getValue();
            case 7:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((zz.WorkingRadiusHost) obj)).lazySixth).getValue();
            case 8:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((zz.WorkingRadiusHost) obj)).lazyFifth).getValue();
            case 9:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((zz.WorkingRadiusHost) obj)).lazyThird).getValue();
            // Reached by 10, by any larger kind and by any negative kind.
            default:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((zz.WorkingRadiusHost) obj)).lazyFourth).getValue();
        }
    }
}
