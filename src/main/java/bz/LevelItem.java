package bz;

import java.util.List;

/**
 * A level as the levels page lists it: whether it is completed, the top one or the driver's
 * current one, its status text, name and badge, its details (LevelDetail), the title, message and
 * rules link of its card and its requirements (Requirement).
 */
public final class LevelItem {
    public final boolean completed;
    public final boolean last;
    public final boolean current;
    public final String status;
    public final String name;
    public final String badge;
    public final List details;
    public final String title;
    public final String message;
    public final List requirements;
    public final String link;

    public LevelItem(boolean completed, boolean last, boolean current, String status, String name, String badge, List details, String title, String message, List requirements, String link) {
        this.completed = completed;
        this.last = last;
        this.current = current;
        this.status = status;
        this.name = name;
        this.badge = badge;
        this.details = details;
        this.title = title;
        this.message = message;
        this.requirements = requirements;
        this.link = link;
    }
}
