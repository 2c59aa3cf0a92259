/*
 * Item key that matches and compares by its string alone, so the identity and content checks
 * always agree. Two null keys count as equal.
 */
package driver;

import java.util.Objects;

import app.items.ItemKeyBase;

public final class StringKeyMatcher extends ItemKeyBase {
   public final String key;

   public StringKeyMatcher(String key) {
      this.key = key;
   }

   @Override
   public final boolean isSameKey(ItemKeyBase other) {
      return Objects.equals(((StringKeyMatcher)other).key, this.key);
   }

   @Override
   public final boolean isEqualTo(ItemKeyBase other) {
      return this.isSameKey(other);
   }
}
