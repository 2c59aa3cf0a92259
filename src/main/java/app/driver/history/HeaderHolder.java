/*
 * A marker type for the view holders that bindHeader fills with a day heading.
 */
package app.driver.history;

import qk.HeaderHolderBase;

public interface HeaderHolder extends HeaderHolderBase { }
