/*
 * Maps one object to another according to kind. Kinds 0 to 3 and 16 to 28 read a LazyValue field
 * of a driver, auth or top-up activity and return its value. Kinds 4 and 5 unwrap and wrap a
 * SourceHolder. The code kinds turn an Item, Code, Mapping or Kind into the String of its code and
 * back, through lookup maps kept in static byCode fields. Any other kind reads a MoneyWrapper's
 * value.
 */
package app.wiring;

import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import app.factories.ValueSupplier;

import app.views.BaseModalActivity;

import codes.Code;

import items.Item;

import java.util.Map;
import java.util.function.Function;

import kinds.Kind;

import lazy.LazyValue;

import mappings.Mapping;

import parsing.Parser;

import sources.SourceInfo;

import util.LazyMaps;
import util.MoneyWrapper;

public final class FieldExtractor implements Function {
    /**
     * Chooses the extraction; the target given to apply must have the type this kind casts to, or
     * ClassCastException follows.
     */
    public final int kind;

    public FieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object target) {
        switch (kind) {
            case 0:
                // Returns the value held by the LazyValue field, not the LazyValue itself.
                return ((LazyValue) ((DriverMainActivity) target).firstButton).getValue();
            case 1:
                return ((LazyValue) ((DriverMainActivity) target).firstPrice).getValue();
            case 2:
                return ((LazyValue) ((DriverMainActivity) target).secondPrice).getValue();
            case 3:
                return ((LazyValue) ((DriverMainActivity) target).secondButton).getValue();
            case 4:
                // Kinds 4 and 5 are inverses: 5 wraps a SourceInfo in a new SourceHolder, and 4
                // returns the wrapped source.
                return ((SourceHolder) target).source;
            case 5:
                return new SourceHolder((SourceInfo) target);
            case 6:
                // Kinds 6 and 7 both turn an Item into its code's String, and kind 14 converts
                // back.
                return String.valueOf(((Item) target).code);
            case 7:
                return String.valueOf(((Item) target).code);
            case 8: {
                Integer code = Parser.toInteger((String) target);
                // The result of LazyMaps.getOrCreate is written back into Code.byCode, so each
                // call passes the last stored map together with a ValueSupplier(17). A parsed code
                // with no entry gives null from Map.get.
                return (Code.byCode = (Map) LazyMaps.getOrCreate(Code.byCode, new ValueSupplier(17))).get(code);
            }
            case 9: {
                Integer code = Parser.toInteger((String) target);
                return (Mapping.byCode = (Map) LazyMaps.getOrCreate(Mapping.byCode, new ValueSupplier(18))).get(code);
            }
            case 10: {
                Integer code = Parser.toInteger((String) target);
                return (Kind.byCode = (Map) LazyMaps.getOrCreate(Kind.byCode, new ValueSupplier(27))).get(code);
            }
            case 11:
                // Kinds 11 to 13 reverse 8 to 10, giving the code of a Code, Mapping or Kind as a
                // String.
                return String.valueOf(((Code) target).code);
            case 12:
                return String.valueOf(((Mapping) target).code);
            case 13:
                return String.valueOf(((Kind) target).code);
            case 14: {
                Integer code = Parser.toInteger((String) target);
                return (Item.byCode = (Map) LazyMaps.getOrCreate(Item.byCode, new ValueSupplier(26))).get(code);
            }
            case 15:
                // Kinds 15 and 26 both return the activity's exit state.
                return ((BaseModalActivity) target).getExitState();
            case 16:
                return ((LazyValue) ((AuthActivity) target).headerButton).getValue();
            case 17:
                return ((LazyValue) ((AuthActivity) target).footerClick).getValue();
            case 18:
                return ((LazyValue) ((AuthActivity) target).progress).getValue();
            case 19:
                return ((LazyValue) ((AuthActivity) target).primaryButton).getValue();
            case 20:
                return ((LazyValue) ((AuthActivity) target).icon).getValue();
            case 21:
                return ((LazyValue) ((AuthActivity) target).cardList).getValue();
            case 22:
                return ((LazyValue) ((AuthActivity) target).address).getValue();
            case 23:
                return ((LazyValue) ((AuthActivity) target).addressState).getValue();
            case 24:
                return ((LazyValue) ((AuthActivity) target).cancelButton).getValue();
            case 25:
                return ((LazyValue) ((AuthActivity) target).secondaryButton).getValue();
            case 26:
                return ((BaseModalActivity) target).getExitState();
            case 27:
                return ((LazyValue) ((SelectTopUpMethodActivity) target).button).getValue();
            case 28:
                return ((LazyValue) ((SelectTopUpMethodActivity) target).methodsList).getValue();
            default:
                // Any kind outside 0 to 28 reads MoneyWrapper.value.
                return ((MoneyWrapper) target).value;
        }
    }
}
