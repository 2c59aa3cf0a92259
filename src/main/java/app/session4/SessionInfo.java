/*
 * Wraps a Session through WrapperBase and adds display texts and an action kind. All of them are
 * fixed at construction and read directly as public fields.
 */
package app.session4;

import app.dispatch2.WrapperBase;

import net.valsarex.Session;

import app.model.ActionKind;

public final class SessionInfo extends WrapperBase {

    public final String title;
    public final ActionKind action;
    public final String subtitle;
    public final String description;
    public final String tag;

    public SessionInfo(final Session session,
                       final String title,
                       final ActionKind action,
                       final String subtitle,
                       final String description,
                       final String tag) {
        // The values are stored exactly as given, with no null checks.
        super(session);
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
        this.description = description;
        this.tag = tag;
    }
}
