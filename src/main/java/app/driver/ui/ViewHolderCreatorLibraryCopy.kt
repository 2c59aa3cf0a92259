/*
 * Library code that R8 had merged into ViewHolderCreator as selectors 3-6 of its invoke. Selector 3
 * is Compose foundation's FocusableNode.onFocusStateChange (pins the node's parent while focused,
 * emits a FocusInteraction Focus/Unfocus through the node's interaction source): it writes the
 * node's private pinnedHandle and focusedInteraction and calls its private emitWithFallback.
 * Selectors 4 and 5 are kotlin-reflect's strict-subtype check of NewKotlinTypeChecker, and 6 is
 * kotlinx-serialization's JsonElementMarker.readIfAbsent (marks an optional, nullable field that
 * was absent); neither library is on the class path. The libraries run their own copies, and
 * nothing in the app creates a ViewHolderCreator with these selectors (its only caller,
 * RecentOrderViewFactory, uses selector 1). Kept here unchanged, out of the build for good.
 */
package app.driver.ui

fun ViewHolderCreator.kind3(p1: Any?, p2: Any?): Any? {
    val previousState = p1 as v2.l
    val currentState = p2 as v2.l
    val node = receiver as m1.z_2
    // Nothing happens unless the node's x0 flag is set and a() differs between the
    // previous and current state. Repeated states with the same value are ignored.
    if (node.x0) {
        val isFocused = (currentState as v2.m).a()
        if (isFocused != (previousState as v2.m).a()) {
            val onFocusChange = node.B0
            onFocusChange?.invoke(isFocused)
            if (isFocused) {
                fb0.g0_2.x(node.j0(), null, null, androidx.lifecycle.b_2(node, null, 8), 3)
                // ref is filled, if at all, by the block handed to q. If it stays
                // empty, nothing is pinned and D0 ends up null.
                val ref = kotlin.jvm.internal.h0_2(0)
                p3.j_2.q(node, c8.b_2(8, ref, node))
                val pinned = ref.a as t1.v_2?
                pinned?.a()
                node.D0 = pinned
                val container = node.E0
                if (container != null && container.E0().x0) {
                    node.z0()?.v0(node.E0)
                }
            } else {
                // b() is called on the value stored when focus was gained, so each a()
                // call is paired with a b() call. Clearing D0 keeps a second loss from
                // releasing it twice.
                val pinned = node.D0
                pinned?.b()
                node.D0 = null
                node.z0()?.v0(null)
            }
            p3.j_2.m(node)
            val source = node.A0
            if (source != null) {
                if (isFocused) {
                    // Any outstanding C0 is ended with e_2 before a new d_2 is sent.
                    // This leaves at most one outstanding on the source. On loss it is
                    // ended without a replacement.
                    val previous = node.C0
                    if (previous != null) {
                        node.y0(source, o1.e_2(previous))
                        node.C0 = null
                    }
                    val focus = o1.d_2()
                    node.y0(source, focus)
                    node.C0 = focus
                } else {
                    val previous = node.C0
                    if (previous != null) {
                        node.y0(source, o1.e_2(previous))
                        node.C0 = null
                    }
                }
            }
        }
    }
    return Unit
}

fun ViewHolderCreator.kind4(p1: Any?, p2: Any?): Any? {
    val op1 = p1 as qa0.z_2
    val op2 = p2 as qa0.z_2
    val checker = ra0.j_2.b
    // True only when b holds one way and not the reverse. Two operands for which b
    // holds both ways give false.
    return checker.b(op1, op2) && !checker.b(op2, op1)
}

fun ViewHolderCreator.kind5(p1: Any?, p2: Any?): Any? {
    val item1 = p1 as qa0.z_2
    val item2 = p2 as qa0.z_2
    return (receiver as ra0.l).a(item1, item2)
}

fun ViewHolderCreator.kind6(p1: Any?, p2: Any?): Any? {
    val descriptor = p1 as rb0.g_2
    val fieldIndex = (p2 as Number).toInt()
    val marker = receiver as vb0.j_2
    // The same result is stored in marker.b and returned, so callers reading either
    // see the same value.
    val unmarkedNull = !descriptor.q(fieldIndex) && descriptor.p(fieldIndex).k()
    marker.b = unmarkedNull
    return unmarkedNull
}
