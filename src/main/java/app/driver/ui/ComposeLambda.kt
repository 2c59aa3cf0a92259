/*
 * Packs two two-argument callbacks into one function class, picked by kind through the constructor
 * used. The padding-and-height constructor makes an insets listener that grows a view's height and
 * padding by the system insets. The height-and-string constructor makes a composable body that
 * emits a padded box holding an icon described by the string. invoke forwards both arguments to
 * the matching body, and each body returns Unit.
 */
package app.driver.ui

import android.view.View
import androidx.compose.foundation.layout.c_2
import boxlayout.BoxPolicies
import com.google.android.gms.internal.mlkit_vision_face_bundled.bc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.n0_2
import com.lanviren.taxi.driver.view.DriverMainActivity
import describers.IconDescriber
import descriptions.DescribedModifier
import dimens.Paddings
import icons.IconRenderer
import androidx.core.graphics.Insets as EdgeInsets
import keyhash.KeyHashes
import insets.InitialPadding as Spacing
import modifiers.Alignments
import modifiers.EmptyModifier
import nodes.NodeSetters
import uiruntime.EmptyMarker
import uiruntime.UiWriter
import uiruntime.Updates

class ComposeLambda private constructor(
    val kind: Int,
    val height: Int,
    val data: Any?,
) : (Any?, Any?) -> Any? {

    constructor(
        paddings: Spacing,
        height: Int
    ) : this(
        kind = 0,
        height = height,
        data = paddings,
    )

    constructor(
        height: Int,
        content: String
    ) : this(
        kind = 1,
        height = height,
        data = content,
    )

    /**
     * Any kind other than 0, which only the string constructor produces, goes to invoke_1.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return when (kind) {
            0 -> invoke_0(
                p1,
                p2
            )
            else -> invoke_1(
                p1,
                p2
            )
        }
    }

    /**
     * Expects a View and its Insets; for example a height of 56 with a bottom inset of 24 sets the
     * layout height to 80, and the bottom padding becomes the base bottom padding plus 24.
     */
    fun invoke_0(
        p1: Any?,
        p2: Any?
    ): Any? {
        val paddings = data as Spacing

        val view = p1 as View
        val insets = p2 as EdgeInsets

        val lp = view.layoutParams
        lp.height = height + insets.bottom
        view.layoutParams = lp

        val start =
            (paddings.left + insets.left)
        // The top padding is kept as the view already has it, so the top inset is never added.
        val top = view.paddingTop
        val end =
            (paddings.right + insets.right)
        val bottom =
            (paddings.bottom + insets.bottom)

        view.setPadding(
            start,
            top,
            end,
            bottom
        )

        return Unit
    }

    /**
     * Expects the UiWriter and the changed-flags Int; the same height value feeds the painter
     * lookup and the IconDescriber, and content is passed to IconRenderer as given.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun invoke_1(
        p1: Any?,
        p2: Any?
    ): Any? {
        val content = data as String

        val p1_ = p1 as UiWriter
        val p2_ = p2 as Int

        // The two low bits of p2 feed shouldExecute. When it returns false, the whole group is
        // skipped.
        if (p1_.shouldExecute(
                (p2_ and 3) != 2,
                (p2_ and 1)
            )
        ) {
            val boxPadding = Paddings.boxPadding
            val emptyModifier = EmptyModifier.INSTANCE
            val boxModifier = c_2.e(emptyModifier, boxPadding)
            val policy = BoxPolicies.policyFor(Alignments.DEFAULT, false)
            val keyHash = p1_.compoundKeyHash.hashCode()
            val locals = p1_.currentCompositionLocalMap
            val materialized = n0_2.d(p1_, boxModifier)
            val constructor = NodeSetters.CONSTRUCTOR

            // Create the box node, or reuse the existing one
            p1_.startNode()
            if (p1_.inserting) {
                p1_.createNode(constructor)
            } else {
                p1_.useNode()
            }
            Updates.set(p1_, policy, NodeSetters.SET_POLICY)
            Updates.set(p1_, locals, NodeSetters.SET_LOCALS)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            // The key hash is stored on insertion or when it differs from the remembered value, so
            // an unchanged hash costs no write on recomposition.
            if (p1_.inserting || p1_.rememberedValue() != keyHash) {
                KeyHashes.store(keyHash, p1_, keyHash, setKeyHash)
            }
            Updates.set(p1_, materialized, NodeSetters.SET_MODIFIER)

            val painter = bc_2.c(height, p1_)
            val iconModifier = c_2.e(emptyModifier, Paddings.iconPadding)
            val changed = p1_.changed(height)
            var describer = p1_.rememberedValue()
            // The describer is rebuilt only when height changed or nothing was remembered yet,
            // otherwise the remembered instance is reused.
            if (changed || describer === EmptyMarker.VALUE) {
                describer = IconDescriber(height, 2)
                p1_.updateRememberedValue(describer)
            }
            IconRenderer.render(
                painter,
                content,
                DescribedModifier.of(iconModifier, describer as (Any?) -> Any?),
                0L,
                p1_,
                0,
                8
            )
            // Closes the node opened by startNode; the two calls must stay paired on this path.
            p1_.endNode()
        } else {
            p1_.skipToGroupEnd()
        }

        return Unit
    }
}
