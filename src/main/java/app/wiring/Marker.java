/*
 * Tagged under another name; it adds no members of its own.
 */
package app.wiring;

import lists.Tagged;

public interface Marker extends Tagged { }
