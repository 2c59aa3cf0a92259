/*
 * Adds nothing to TypedEvent; the constructor passes type and object up.
 */
package app.event;

public final class EnumObjectEvent5 extends app.bus.TypedEvent {
    public EnumObjectEvent5(Enum type, Object object) {
        super(type, object);
    }
}
