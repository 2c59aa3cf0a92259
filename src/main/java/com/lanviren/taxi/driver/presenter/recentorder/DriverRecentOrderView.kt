package com.lanviren.taxi.driver.presenter.recentorder

/**
 * The view of a past order's details. Its data fields are list rows of two styles.
 */
interface DriverRecentOrderView {

    /** One data field row: a title and its value. */
    interface FieldItemView {

        /** How a field lays out its value: on one line, or wrapped over several. */
        enum class FieldStyle {
            SINGLE_LINE,
            MULTILINE
        }
    }
}
