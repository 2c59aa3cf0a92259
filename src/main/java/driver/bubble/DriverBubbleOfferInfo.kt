package driver.bubble

import route.RouteInfo
import app.camera.DeviceCategory

/**
 * Display data for one driver offer bubble. Almost every text field is nullable, but
 * bonusForDriverHint must always be supplied. As a data class, equality and copy() cover every
 * field, including isProcessing and isPreorder.
 */
internal data class DriverBubbleOfferInfo(
  /**
   * The timeline information.
   */
  val timelineInfo: RouteInfo?,

  /**
   * The type of the cost.
   */
  val costType: String?,

  /**
   * The cost.
   *
   * @see costType
   */
  val cost: String?,

  /**
   * The Estimation Time Of Arrival.
   */
  val estimationTimeOfArrival: String?,

  /**
   * The Estimation Distance Of Arrival.
   */
  val estimationDistanceOfArrival: String?,

  /**
   * The price multiplier.
   */
  val priceMultiplier: String?,

  /**
   * The name of the channel.
   */
  val channelName: String?,

  /**
   * The notes of the order.
   */
  val notes: String?,

  /**
   * Additional information.
   */
  val additionalInfo: String?,

  /**
   * The order pickup point.
   */
  val pickupPoint: String?,

  /**
   * The order stop point.
   */
  val stopPoint: String?,

  /**
   * The order dropoff point.
   */
  val dropoffPoint: String?,

  val acceptText: String?,

  val isProcessing: Boolean,

  /**
   * Whether the order is preorder type.
   */
  val isPreorder: Boolean,

  /**
   * The name of the customer
   */
  val customerName: String?,

  /**
   * The rating of the customer.
   */
  val customerRating: String?,

  /* Bonus properties */

  /**
   * The hint of the bonus for the driver.
   */
  val bonusForDriverHint: String,

  /**
   * The bonus for the driver.
   *
   * @see bonusForDriverHint
   */
  val bonusForDriver: String?,

  /**
   * The cost per measurement.
   */
  val perMeasurementCost: String?,

  /**
   * The payment methods shown in the bubble.
   */
  val paymentMethodsForBubble: List<*>,

  /**
   * The text about toll roads.
   */
  val tollRoadsText: String?,

  /**
   * Time and distance of arrival.
   */
  val arriveTimeAndDistance: String?,

  /**
   * Time and distance of the trip.
   */
  val tripTimeAndDistance: String?,

  val driveMeHomeHint: String?,
  val assignedByOperatorHint: String?
)
