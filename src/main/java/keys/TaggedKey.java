/*
 * A value key pairing a String tag with a KeyInfo. Lombok generates a constructor taking tag then
 * key. equals requires the exact class and compares both fields with Objects.equals, so two nulls
 * match, and hashCode hashes the same two fields to stay consistent with equals.
 */
package keys;

import java.util.Objects;

import lombok.RequiredArgsConstructor;

import ym.KeyInfo;

@RequiredArgsConstructor
public final class TaggedKey {

    public final String tag;
    public final KeyInfo key;


    @Override
    public final boolean equals(Object obj) {
        if (obj == null || TaggedKey.class != obj.getClass()) {
            return false;
        }
        TaggedKey other = (TaggedKey) obj;
        return Objects.equals(tag, other.tag) && Objects.equals(key, other.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(tag, key);
    }
}
