package app.address;

import app.model.Address;

/** Turns addresses into the short labels shown in order lists and previews. */
public interface AddressFormatter {

    /** The label of the address: its title line and the line shown under it. */
    Label format(Address address);

    /** A formatted address: the title and the subtitle under it, either of which may be null. */
    final class Label {
        public final String title;
        public final String subtitle;

        public Label(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
