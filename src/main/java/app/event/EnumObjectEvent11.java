/*
 * Adds nothing to TypedEvent; the constructor passes type and object up.
 */
package app.event;

public final class EnumObjectEvent11 extends app.bus.TypedEvent {
    public EnumObjectEvent11(Enum type, Object object) {
        super(type, object);
    }
}
