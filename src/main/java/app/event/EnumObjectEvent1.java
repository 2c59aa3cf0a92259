/*
 * Adds nothing to TypedEvent; the constructor passes type and object up.
 */
package app.event;

public final class EnumObjectEvent1 extends app.bus.TypedEvent {
    public EnumObjectEvent1(Enum type, Object object) {
        super(type, object);
    }
}
