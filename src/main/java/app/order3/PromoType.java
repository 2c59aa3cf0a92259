/*
 * PromoScreen maps these constants to a PromoKind by ordinal, so reordering them changes which
 * kind is requested.
 */
package app.order3;

public enum PromoType {
   BUBBLE_PROMO,
   DRIVE_ME_HOME_PROMO;

   private PromoType() {
   }
}
