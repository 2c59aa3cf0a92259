/*
 * Adds no members of its own to BaseContract.
 */
package app.ui.taxi;

import base.BaseContract;

public interface ComparableItem extends BaseContract {}
