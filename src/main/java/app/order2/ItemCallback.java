/*
 * Declares no members of its own beyond ListCallback.
 */
package app.order2;

import app.list.ListCallback;

public interface ItemCallback extends ListCallback {

}
