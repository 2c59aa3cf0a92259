package app.strings;

/**
 * The labels of a transaction's detail rows.
 */
public interface LabelProvider {

    String dateLabel();

    String timeLabel();

    String priceLabel();

    String totalLabel();
}
