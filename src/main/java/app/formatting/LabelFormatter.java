package app.formatting;

import java.util.function.Function;

/**
 * Makes the text a filter panel shows for one of its options (kind 24): the option's own text;
 * no option gives "". As the panel's row binder it puts a filter row (offers.ListRow) on its chip:
 * the group's title and count, selected while it is the chosen group.
 */
public final class LabelFormatter implements Function<Object, String>, app.binding.ItemBinder {

    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object option) {
        return option == null ? "" : option.toString();
    }

    @Override
    public void bind(Object item, app.binding.BoundView view) {
        offers.ListRow row = (offers.ListRow) item;
        app.driver.ui.DoubleTextChipHolder chip = (app.driver.ui.DoubleTextChipHolder) view;
        chip.getMainText().setText(row.title);
        chip.getSecondaryText().setText(row.subtitle);
        // ListRow's preorder flag is whether its group is the chosen one (MappingFunction 5).
        chip.itemView.setSelected(row.preorder);
    }
}
