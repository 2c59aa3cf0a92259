/*
 * Maps marker type names to small integer layer codes and applies them to markers. accept takes a
 * Marker and reads its key name. It maps three driver-location key names onto MY_LOCATION or
 * DRIVER_LOCATION and converts the name with markerTypeOf. It then writes the code to the marker's
 * zoomLevel and, when a navigation object is attached, passes the same code to its setZoom.
 */
package app.ride;

import app.cancel.DriverNavigation;

import app.ui.listeners.Marker;

import ui.visibility.CacheKey;

import java.util.function.Consumer;

public final class MarkerTypeMapper implements Consumer {
   // Drawing layer for a marker type; unknown types go to layer 0.
   public static int markerTypeOf(String type) {
      byte code;
      // This is a string switch written out in full: each case compares hashCode first and then
      // equals, so a different string that shares one of these hashes still returns 0. A null type
      // throws NullPointerException here.
      switch(type.hashCode()) {
      case -2112353378:
         if (type.equals("STOP_WAYPOINT")) {
            code = 2;
            return code;
         }
         return 0;
      case -1771876840:
         if (type.equals("PICKUP_LOCATION")) {
            code = 1;
            return code;
         }
         return 0;
      case -1363355842:
         if (type.equals("DRIVER_HOME_LOCATION")) {
            code = 0;
            return code;
         }
         return 0;
      case -1252415686:
         if (type.equals("CURRENT_DROPOFF_LOCATION")) {
            break;
         }
         return 0;
      case -689806868:
         if (type.equals("DRIVER_LOCATION")) {
            code = 4;
            return code;
         }
         return 0;
      case -492583462:
         if (type.equals("PASSENGER_LOCATION")) {
            code = 6;
            return code;
         }
         return 0;
      case -392743677:
         if (type.equals("FINAL_DROPOFF_CURRENT_LOCATION")) {
            break;
         }
         return 0;
      case -389117044:
         if (type.equals("TEXT_MARKER")) {
            break;
         }
         return 0;
      case -313622307:
         if (type.equals("FINAL_DROPOFF_LOCATION")) {
            break;
         }
         return 0;
      case -53435778:
         if (type.equals("MIDDLE_DROPOFF_LOCATION")) {
            code = 2;
            return code;
         }
         return 0;
      case 799422816:
         if (type.equals("DROPOFF_WAYPOINT")) {
            break;
         }
         return 0;
      case 911513406:
         if (type.equals("PICKUP_CURRENT_LOCATION")) {
            code = 1;
            return code;
         }
         return 0;
      case 1322563172:
         if (type.equals("PICKUP_WAYPOINT")) {
            code = 1;
            return code;
         }
         return 0;
      case 1470292172:
         if (type.equals("NEXT_PICKUP_LOCATION")) {
            code = 1;
            return code;
         }
         return 0;
      case 1538054376:
         if (type.equals("MY_LOCATION")) {
            code = 5;
            return code;
         }
         return 0;
      case 1735533988:
         if (type.equals("MIDDLE_DROPOFF_CURRENT_LOCATION")) {
            code = 2;
            return code;
         }
         return 0;
      case 1879751689:
         if (type.equals("STOP_WAYPOINT_SINGLE")) {
            code = 2;
            return code;
         }
         return 0;
      case 1903006101:
         if (type.equals("REAL_DROPOFF_LOCATION")) {
            break;
         }
         return 0;
      default:
         code = 0;
         return code;
      }

      // Only the six cases that break instead of returning reach this line:
      // CURRENT_DROPOFF_LOCATION, FINAL_DROPOFF_CURRENT_LOCATION, TEXT_MARKER,
      // FINAL_DROPOFF_LOCATION, DROPOFF_WAYPOINT and REAL_DROPOFF_LOCATION.
      code = 3;
      return code;
   }

   @Override
   public final void accept(Object item) {
      Marker marker = (Marker) item;
      CacheKey key = marker.key;
      // A marker without a key keeps its current zoomLevel, and its navigation zoom is left
      // untouched.
      if (key != null) {
         String name = key.name;
         int code;
         // Example: key name DRIVER_LOCATION_BUSY is looked up as DRIVER_LOCATION and gives 4, and
         // DRIVER_LOCATION_WORKING_RADIUS gives 5 through MY_LOCATION. Any other name is passed
         // through as it is, so PICKUP_WAYPOINT gives 1. A null name throws NullPointerException
         // from the switch.
         switch(name) {
         case "DRIVER_LOCATION_WORKING_RADIUS":
            code = markerTypeOf("MY_LOCATION");
            break;
         case "DRIVER_LOCATION_BUSY":
         case "DRIVER_LOCATION_ONLINE":
            code = markerTypeOf("DRIVER_LOCATION");
            break;
         default:
            code = markerTypeOf(name);
         }

         // The code is stored on the marker even when no navigation is attached.
         marker.zoomLevel = code;
         DriverNavigation navigation = marker.navigation;
         if (navigation != null) {
            navigation.setZoom(code);
         }

      }
   }
}
