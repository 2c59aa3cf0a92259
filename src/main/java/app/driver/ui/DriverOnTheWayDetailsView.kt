package app.driver.ui

import app.binders.ContainerViewBinder
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

/**
 * The cards with the trip details on the on-the-way screen, shown and hidden as one block.
 */
class DriverOnTheWayDetailsView(activity: DriverOnTheWayActivity) :
    ContainerViewBinder(activity, R.id.driver_on_the_way_cards_container)
