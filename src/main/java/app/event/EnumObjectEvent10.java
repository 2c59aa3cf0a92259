/*
 * Adds nothing to TypedEvent; the constructor passes type and object up.
 */
package app.event;

public final class EnumObjectEvent10 extends app.bus.TypedEvent {
    public EnumObjectEvent10(Enum type, Object object) {
        super(type, object);
    }
}
