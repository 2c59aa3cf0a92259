package viewstate;

import java.util.List;

/**
 * The phone codes the country picker lists, and the search text it opens with (may be null).
 */
public final class PhoneCodesModel {
    public final List codes;
    public final String searchQuery;

    public PhoneCodesModel(List codes, String searchQuery) {
        this.codes = codes;
        this.searchQuery = searchQuery;
    }
}
