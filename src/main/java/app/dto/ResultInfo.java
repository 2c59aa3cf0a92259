package app.dto;

import app.dispatch2.WrapperBase;

import net.valsarex.Session;

/**
 * Holds four immutable strings next to the session passed to WrapperBase. Nulls are stored as
 * given.
 */
public final class ResultInfo extends WrapperBase {

    public final String primaryText;

    public final String secondaryText;

    public final String detailText;

    public final String extraText;

    public ResultInfo(Session session, String primaryText, String secondaryText, String detailText, String extraText) {
        super(session);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.extraText = extraText;
    }
}
