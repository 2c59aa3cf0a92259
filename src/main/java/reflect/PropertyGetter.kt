/*
 * Wraps a PropertyImpl as its getter reference: invoking it reads the property, and both accessors
 * return that same property.
 */
package reflect

import reflectapi.BasePropertyRef
import reflectapi.PropertyGetterRef

class PropertyGetter(@JvmField val property: PropertyImpl) : PropertyReferenceBase(), PropertyGetterRef {
    override fun invoke(): Any? = property.get()
    override fun owningProperty(): AbstractPropertyImpl = property
    override fun reflectedProperty(): BasePropertyRef = property
}
