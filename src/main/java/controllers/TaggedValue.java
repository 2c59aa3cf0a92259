/*
 * Pairs an int tag with any object; both fields are final.
 */
package controllers;

public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
