package app.topup;

import java.util.List;

/** The ways an account can be topped up, as the server lists them for it. */
public final class TopUpMethods {
    public List entries;
}
