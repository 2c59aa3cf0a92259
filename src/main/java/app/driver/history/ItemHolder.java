/*
 * A marker type for the view holders that bindItem fills with one order row.
 */
package app.driver.history;

import qk.ItemHolderBase;

public interface ItemHolder extends ItemHolderBase { }
