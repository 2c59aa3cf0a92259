/*
 * Marker interface that adds no members to OrderView, so implementers supply only OrderView's
 * contract.
 */
package app.radius.model;

import app.driver.flow.OrderView;

public interface RadiusViewModelContract extends OrderView {

}
