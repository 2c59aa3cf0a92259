/*
 * A script value that pairs a required instruction name with a list of items, and whose value is
 * its own text form.
 */
package tagmanager;

import common.Preconditions;
import java.util.ArrayList;
import app.camera3.StringFormatter;

public final class NamedList extends Value {

    public final String name;

    public final ArrayList items;

    public NamedList(String name, ArrayList values) {
        super();
        Preconditions.checkNotNull(name, "Instruction name must be a string.");
        this.name = name;
        this.items = values;
    }

    @Override
    public Object getValue() {
        return toString();
    }

    @Override
    public String toString() {
        String from;
        // The text is built from an asterisk, the name, ": " and the list's own toString.
        from = items.toString();
        return StringFormatter.join(new StringBuilder("*"), name, ": ", from);
    }
}
