package search;

import app.dispatch6.AcsRequest;
import app.money.ValuePair;
import app.presentation.view.RegionPickerHeaderHolder;
import app.presentation.view.RegionPickerItemHolder;
import app.region.ParcelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import lists.HeaderBinder;
import lists.HeaderViewHolder;
import lists.ItemBinder;
import lists.ItemViewHolder;
import lists.ListItemState;

import query.filter.StringMatcher;

/**
 * The parts of the country search (FormPresenter's country search screen), told apart by kind:
 * 8 binds a country row of the list (its name and dialling code), 9 a section header; 10 turns a
 * search result (the items and the query they were found for) into the items, for the request
 * the search runs on; 11 keeps of those search items the ones that match the typed filter (a
 * dialling code prefix without its plus, or words of a country name, lower case; none keeps all).
 */
public final class Transformer implements ItemBinder, HeaderBinder, p60.h_2<Object, Object>, p60.c_2<Object, Object, Object> {
    public final int kind;
    public final AcsRequest request;

    public Transformer(int kind) {
        this(null, kind);
    }

    public Transformer(AcsRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    /** Kind 8: a country row shows the country's name and its dialling code. */
    @Override
    public void bindItem(Object item, ItemViewHolder holder) {
        ParcelUtils country = (ParcelUtils) item;
        RegionPickerItemHolder row = (RegionPickerItemHolder) holder;
        row.getCountryNameView().setText(country.label.get());
        row.getCodeView().setValue(country.value);
    }

    /** Kind 9: a section header row shows its header. */
    @Override
    public void bindHeader(ListItemState header, HeaderViewHolder holder) {
        // guess: the header state's text is what it prints as
        ((RegionPickerHeaderHolder) holder).getHeaderText().setValue(header);
    }

    /** Kind 10: the items of a search result, as one value. */
    @Override
    public Object apply(Object result) {
        // guess: the query the items were found for is not needed further on
        return Stream.of(((ValuePair) result).first);
    }

    /** Kind 11: the items that match the filter. */
    @Override
    public Object apply(Object items, Object filter) {
        Optional<?> typed = (Optional<?>) filter;
        if (!typed.isPresent()) {
            return items;
        }
        String text = (String) typed.get();
        // A dialling code prefix is matched against the items' keys, anything else against the
        // words of their names.
        StringMatcher matcher = new StringMatcher(text, text.matches("\\d+") ? 3 : 4);
        List<Object> matching = new ArrayList<>();
        for (Object item : (List<?>) items) {
            if (matcher.test(item)) {
                matching.add(item);
            }
        }
        return matching;
    }
}
