/*
 * Emits the result screen as a full-size column. The column holds a header image box of
 * headerHeight, a back button, the title, an optional description in descriptionColor and the
 * model's actions, with spacers in between. With id 0, it wraps an id 1 instance through m2.j_2.d
 * and hands it to k0_2.a. Back clicks and action results both end up in onEvent. Each layout node
 * follows one sequence: read the key hash, locals and modifier, call Y, create or not, then apply
 * the policy, locals, key hash and modifier.
 */
package resultscreen

import androidx.compose.foundation.layout.FillElement

import b2.k0_2

import com.google.android.gms.internal.mlkit_vision_face_bundled.bc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.l0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.n0_2

import components.HeaderImages
import components.IconButtons

import e2.m
import e2.r1_2
import e2.t_2
import e2.y0_2

import n3.c0_2

import p3.w_2

import platform.AndroidResourceImageData

import q1.l
import q1.n_2

import q2.k_2

import theme.Dimens
import theme.TextStyles

import z3.h0_2

// id 0 hosts the content lambda (id 1); any other id draws the header, back button, texts and actions.
class ResultScreenContent(
    @JvmField val model: ResultScreenModel,
    @JvmField val onEvent: Function1<Any?, Any?>,
    @JvmField val descriptionColor: Long,
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (id) {
            0 -> {
                val composer = o as t_2
                val changed = o1 as Int
                // The second argument is false only when the low two bits equal 2. For example,
                // changed = 2 gives N(0, false). When N returns false, nothing is emitted and Q is
                // called instead.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The id 1 instance gets the same model, callback and color, so the inner
                    // content renders from the same data.
                    k0_2.a(m2.j_2.d(-183971624, ResultScreenContent(model, onEvent, descriptionColor, 1), composer), composer)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                val composer = o as t_2
                val changed = o1 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val columnFill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy: n_2 = l.a(q1.e_2.b, q2.c_2.Z, composer, 0)
                    // The key hash, locals and modifier are read before Y, then applied in the
                    // fixed order below.
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals: r1_2 = composer.l()
                    val columnModifier: q2.n_2 = n0_2.d(composer, columnFill)
                    val nodeFactory: w_2 = p3.e_2.b
                    composer.Y()
                    // When S is true, a node is made from nodeFactory. Otherwise i0 is called
                    // instead.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: p3.d_2 = p3.e_2.e
                    e2.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: p3.d_2 = p3.e_2.d
                    e2.b_2.r(composer, columnLocals, setLocals)
                    val setKeyHash: p3.d_2 = p3.e_2.f
                    // The key hash is reapplied only when S is true or when the stored value from
                    // K() differs from the hash just read.
                    if (composer.S || composer.K() != columnKeyHash) {
                        f6.a_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier: p3.d_2 = p3.e_2.c
                    e2.b_2.r(composer, columnModifier, setModifier)
                    val widthFill: FillElement = androidx.compose.foundation.layout.c_2.a
                    val headerHeight = Dimens.headerHeight
                    // The header box reuses nodeFactory and the same four setters as the column,
                    // with the modifier built from widthFill and headerHeight.
                    val headerModifier: q2.n_2 = androidx.compose.foundation.layout.c_2.b(widthFill, headerHeight)
                    val boxPolicy: c0_2 = q1.h_2.d(q2.c_2.a, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals: r1_2 = composer.l()
                    val boxModifier: q2.n_2 = n0_2.d(composer, headerModifier)
                    composer.Y()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    e2.b_2.r(composer, boxPolicy, setMeasurePolicy)
                    e2.b_2.r(composer, boxLocals, setLocals)
                    if (composer.S || composer.K() != boxKeyHash) {
                        f6.a_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    e2.b_2.r(composer, boxModifier, setModifier)
                    val model = this.model
                    HeaderImages.headerImage(model.headerImage, null, composer, 0)
                    composer.p(true)
                    val headerSpacing = Dimens.headerSpacing
                    val modifier: k_2 = k_2.a
                    // The spacer height is headerSpacing - headerHeight, which is negative
                    // whenever the header is taller than the spacing. For example, 24 - 160 =
                    // -136.
                    l0_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, headerSpacing - headerHeight))
                    val backIcon = model.backIcon
                    // The cast throws ClassCastException if backIcon is any other image type.
                    val backIconRes = (backIcon as AndroidResourceImageData).resId
                    val spacingLarge = Dimens.spacingLarge
                    val spacingSmall = Dimens.spacingSmall
                    val backButtonModifier: q2.n_2 = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.c(modifier, spacingSmall,
                            10), "backButton")
                    val backEnabled = model.backEnabled
                    val backContentDescription = model.backContentDescription
                    val callback = onEvent
                    val callbackChanged = composer.f(callback)
                    // The handler is cached. f reports whether the callback changed, and K()
                    // returns the stored slot. A new ClickHandler is built and stored with f0 only
                    // when the callback changed or the slot still holds m.a, so recompositions
                    // with the same callback reuse the handler.
                    var backClick = composer.K()
                    val empty: y0_2 = m.a
                    if (callbackChanged || backClick === empty) {
                        backClick = ClickHandler(callback, 1)
                        composer.f0(backClick)
                    }
                    IconButtons.iconButton(backIconRes, backButtonModifier, backEnabled, backContentDescription, backClick as Function0<*>, composer, 0, 24)
                    l0_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, headerSpacing))
                    val title = model.title
                    val titleStyle: h0_2 = TextStyles.title
                    val noPadding = 0f
                    i0_2.a(title,
                            androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.b(modifier, spacingLarge, noPadding),
                            "title"), false, 0L, titleStyle, null, 0, 0, composer, 0, 236)
                    // When description is null, no spacer or text is emitted. Each branch passes
                    // its own constant to V, and p(false) follows both.
                    if (model.description != null) {
                        composer.V(865347589)
                        l0_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacingSmall))
                        val description = model.description
                        val bodyStyle: h0_2 = TextStyles.body
                        i0_2.a(description,
                                androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.b(modifier, spacingLarge,
                                noPadding), "description"), false, descriptionColor, bodyStyle, null, 0, 0, composer, 0, 228)
                    } else {
                        composer.V(861648948)
                    }
                    composer.p(false)
                    val actions = model.actions
                    val actionCallbackChanged = composer.f(callback)
                    var actionClick = composer.K()
                    if (actionCallbackChanged || actionClick === empty) {
                        // Action results go through ResultCallbackLambda id 0, so an enum value
                        // reaches onEvent wrapped in an EnumValueEvent. It is cached the same way
                        // as the back handler.
                        actionClick = ResultCallbackLambda(callback, 0)
                        composer.f0(actionClick)
                    }
                    bc_2.b(actions, actionClick as Function1<*, *>, composer, 0)
                    // A spacer of spacingLarge follows the actions before the final p(true).
                    l0_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacingLarge))
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
