/*
 * Adds nothing to TypedEvent; the constructor passes type and object up.
 */
package app.event;

public final class EnumObjectEvent4 extends app.bus.TypedEvent {
    public EnumObjectEvent4(Enum type, Object object) {
        super(type, object);
    }
}
