package ym;

/**
 * What a keys.TaggedKey is keyed on besides its tag, such as the network request a config entry
 * names. Implementers give equals and hashCode, which the tagged key uses.
 */
public interface KeyInfo {
}
