/*
 * Holds one target value: either a given descriptor or an object built by a DeviceCategory
 * resolver from holder pairs made from expressions. Separately, it walks a class scope to gather
 * nested classes that have a given owner's own type among their supertypes. The walk looks at the
 * classifier descriptors of the scope. It resolves entries that need a lookup to a class or to an
 * alias's target class, and it can recurse into each class's inner-classes scope.
 */
package app.reflect.descriptors

import app.camera.DeviceCategory
import app.expressions.ExpressionItem
import app.payment3.ScopeUtils
import app.reflect.aliases.AliasEntryImpl
import app.reflect.lookup.LookupMode
import app.reflect.model.AliasEntry
import app.reflect.model.ClassEntry
import app.reflect.scopes.ClassScope
import app.reflect.scopes.DescriptorFilters
import app.reflect.types.TypeMatcher
import app.collections.ListUtils
import com.google.android.gms.internal.mlkit_vision_face_bundled.s9_2
import holders.ValueHolder
import java.util.stream.Collectors

class ClassDescriptorCollector {
    val target: Any?

    constructor(descriptor: s9_2) {
        target = descriptor
    }

    constructor(expressions: ArrayList<ExpressionItem>, resolver: DeviceCategory) {
        // When isEmptyList reports no expressions, target stays null and the resolver is never
        // called.
        if (ListUtils.isEmptyList(expressions)) {
            target = null
        } else {
            // Each expression yields a HolderPair of ValueHolder(expr, 0) and ValueHolder(expr,
            // 1), in the expressions' order.
            val pairs = ArrayList(
                expressions.stream()
                    .map { expr ->
                        HolderPair(
                            ValueHolder(expr, 0),
                            ValueHolder(expr, 1)
                        )
                    }
                    .collect(Collectors.toList())
            )
            target = resolver.create(pairs)
        }
    }

    companion object {
        @JvmStatic
        fun collectNestedClasses(
            owner: ClassEntry,
            result: LinkedHashSet<ClassEntry>,
            memberScope: ClassScope,
            includeNested: Boolean
        ) {
            // Only ClassEntry descriptors are handled, and any other classifier is skipped.
            for (member in ScopeUtils.collectDescriptors(memberScope, DescriptorFilters.CLASSIFIERS, 2)) {
                if (member !is ClassEntry) continue

                // Entries that need a lookup are resolved by name in the same scope first.
                val nestedClass = if (member.needsLookup()) {
                    val classifier = memberScope.findClassifier(member.getName(), LookupMode.WHEN_GET_ALL_DESCRIPTORS)
                    // A lookup result that is neither a class nor an alias becomes null, and the
                    // member is skipped.
                    when (classifier) {
                        is ClassEntry -> classifier
                        is AliasEntry -> (classifier as AliasEntryImpl).getTargetClass()
                        else -> null
                    }
                } else {
                    member
                }
                if (nestedClass == null) continue

                // The loop stops at the first matching supertype; the LinkedHashSet also drops
                // repeats and keeps first-seen order.
                for (supertypeRef in nestedClass.getTypeHead().getSupertypes()) {
                    if (TypeMatcher.matches(supertypeRef, owner.getOwnType())) {
                        result.add(nestedClass)
                        break
                    }
                }

                // Recursion runs whether or not this class matched, and always compares against
                // the same owner, so with owner A, a class B extending A whose inner class C
                // extends A puts both B and C in result.
                if (includeNested) {
                    collectNestedClasses(owner, result, nestedClass.getUnsubstitutedInnerClassesScope(), includeNested)
                }
            }
        }
    }
}
