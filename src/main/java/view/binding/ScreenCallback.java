package view.binding;

import java.math.BigDecimal;
import java.util.Optional;

import app.expiry.ExpiryDate;

/**
 * The steps of RouteScreen.buildRoute, which turns the typed amount into minor units: kind 0 parses
 * a typed text into an Optional amount (empty when it is no number), kind 1 lets through only a
 * pair whose amount is there, kind 2 replaces the pair's first value by the amount in minor units
 * of the screen's currency (two decimals when it has none).
 */
public final class ScreenCallback implements p60.h_2, p60.i_2 {
    public final ui.RouteScreen screen;
    public final int kind;

    public ScreenCallback(ui.RouteScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            String text = value == null ? "" : value.toString().trim().replace(',', '.');
            try {
                return text.isEmpty() ? Optional.empty() : Optional.of(new BigDecimal(text));
            } catch (NumberFormatException e) {
                return Optional.empty();
            }
        }
        ExpiryDate pair = (ExpiryDate) value;
        BigDecimal amount = (BigDecimal) ((Optional) pair.second).get();
        int digits = 2;
        if (screen.currency != null) {
            java.util.Currency iso = java.util.Currency.getInstance(screen.currency.name());
            digits = Math.max(iso.getDefaultFractionDigits(), 0);
        }
        return new ExpiryDate(amount.movePointRight(digits).longValue(), pair.second);
    }

    @Override
    public boolean test(Object value) {
        return ((Optional) ((ExpiryDate) value).second).isPresent();
    }
}
