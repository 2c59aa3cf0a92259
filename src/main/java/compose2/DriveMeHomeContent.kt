/*
 * Composes the drive-me-home settings screen from one VehicleDetails snapshot. A vertically
 * scrollable column holds the title, the message, a tinted row with the hint and switch, an
 * optional daily-limit section and an optional home-or-destination address section. Each layout
 * node is emitted by the same composer sequence: measure policy, then locals, then key hash, then
 * modifier. ThemeVariant supplies the colors, and isHighlighted swaps the row background and the
 * hint color. User input leaves only through onSwitchChanged from the switch and onAddressClick
 * from the address element.
 */
package compose2

import app.actions.q_2
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.datastore.preferences.protobuf.m1_2
import app.theme2.ThemeVariant
import app.ui.LayoutDefinitions
import app.ui.ParcelUtils
import app.vehicleinfo.VehicleDetails
import com.google.android.gms.internal.mlkit_vision_face_bundled.g0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.l0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.n0_2
import com.lanviren.taxi.design.composables.DesignSwitchKt
import e2.m
import e2.t_2
import app.payment3.d9_2
import m1.w0_2
import app.flow.h0_2
import q1.a0_2
import q1.e_2
import q1.l
import q1.y_2
import q2.k_2

/**
 * Implements Function2 so it can be called with the composer and the changed-flags int as untyped
 * arguments; all screen data and both callbacks are captured as fields when the instance is built.
 */
class DriveMeHomeContent(
    val state: VehicleDetails,
    val messageColor: Long,
    val theme: ThemeVariant,
    val onAddressClick: () -> Unit,
    val onSwitchChanged: (Boolean) -> Unit,
) : Function2<Any?, Any?, Any?> {

    /**
     * Casts the two arguments to t_2 and Int before use, so any other argument types throw
     * ClassCastException; the method always returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Read once up front, so the row background and the hint color are always chosen from the
        // same value.
        val highlighted = theme.isHighlighted
        val composer = composerArg as t_2
        val changed = changedArg as Int
        // The whole body runs only when N returns true for bit 0 of changed and the test that the
        // low two bits are not 2; otherwise only Q is called.
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val fillModifier = androidx.compose.foundation.layout.c_2.c
            val spacingLarge = ParcelUtils.spacingLarge
            val spacingMedium = ParcelUtils.spacingMedium
            val paddedModifier = androidx.compose.foundation.layout.b_2.b(fillModifier, spacingLarge, spacingMedium)
            val saveableInputs = arrayOfNulls<Any>(0)
            val inputsChanged = composer.d(0)
            var scrollStateInit = composer.K()
            // A new factory is built from q_2(26) and stored with f0 only when d(0) reports a
            // change or K returns the m.a sentinel; otherwise the value read back from K is
            // reused.
            if (inputsChanged || scrollStateInit === m.a) {
                scrollStateInit = q_2(26)
                composer.f0(scrollStateInit)
            }
            val scrollStateFactory = scrollStateInit as Function0<*>
            // The empty inputs array and the factory are passed to d9_2.b together with w0_2.i,
            // and the result is cast to w0_2 for use below.
            val scrollState = d9_2.b(saveableInputs, w0_2.i, scrollStateFactory, composer, 0) as w0_2
            // Builds on the padded modifier with Vertical orientation and scrollState.c, then
            // chains a ScrollingLayoutElement bound to the same scrollState.
            val scrollModifier = androidx.compose.foundation.a_2.e(
                paddedModifier,
                scrollState,
                h0_2.Vertical,
                true,
                null,
                scrollState.c,
                true,
                null
            ).c(ScrollingLayoutElement(scrollState))

            // Emits the scrollable column node
            val columnMeasurePolicy = l.a(e_2.b, q2.c_2.Z, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = n0_2.d(composer, scrollModifier)
            val nodeConstructor = p3.e_2.b
            // A new node is created through k with nodeConstructor when S is true; otherwise i0 is
            // called and no node is constructed.
            composer.Y()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = p3.e_2.e
            e2.b_2.r(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocals = p3.e_2.d
            e2.b_2.r(composer, columnLocals, setLocals)
            val setKeyHash = p3.e_2.f
            // The key hash is written only when S is true or the value from K differs from
            // columnKeyHash, which avoids rewriting an unchanged value.
            if (composer.S || composer.K() != columnKeyHash) {
                f6.a_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = p3.e_2.c
            e2.b_2.r(composer, columnModifier, setModifier)

            val title = state.title
            val ridesUsed = state.ridesUsed
            val enabled = state.isEnabled
            val titleStyle = LayoutDefinitions.titleStyle
            val progressHeight = ParcelUtils.progressHeight
            val modifier = k_2.a
            i0_2.a(
                title,
                androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.b_2.c(modifier, 0.0f, 7),
                    "drive_me_home_title"
                ),
                false,
                0L,
                titleStyle,
                null,
                0,
                0,
                composer,
                0,
                236
            )
            val message = state.message
            val bodyStyle = LayoutDefinitions.bodyStyle
            val messageModifier = androidx.compose.ui.platform.a_2.a(modifier, "drive_me_home_message")
            // Unlike the title, which passes 0L, the message is drawn in messageColor.
            i0_2.a(message, messageModifier, false, messageColor, bodyStyle, null, 0, 0, composer, 48, 228)
            // l0_2.a receives modifier passed through c_2.e with spacingMedium; later sections
            // repeat this with spacingLarge or spacingSmall.
            l0_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacingMedium))

            // Row holding the switch hint and the switch
            val fullWidthModifier = androidx.compose.foundation.layout.c_2.a
            val neutralColor = theme.neutralColor
            // For example, with isHighlighted true the row uses highlightColor and the hint below
            // uses neutralColor; with it false the row uses neutralColor and the hint uses
            // hintColor.
            val rowBackground = if (highlighted) theme.highlightColor else neutralColor
            val cornerRadius = ParcelUtils.cornerRadius
            val rowModifier = androidx.compose.foundation.layout.b_2.b(
                androidx.compose.foundation.a_2.a(fullWidthModifier, rowBackground, w1.e_2.a(cornerRadius)),
                spacingMedium,
                cornerRadius
            )
            val verticalAlignment = q2.c_2.Y
            // The row repeats the column's emit sequence and reuses the same nodeConstructor and
            // setter references.
            val rowMeasurePolicy = y_2.a(e_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowNodeModifier = n0_2.d(composer, rowModifier)
            composer.Y()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.i0()
            }
            e2.b_2.r(composer, rowMeasurePolicy, setMeasurePolicy)
            e2.b_2.r(composer, rowLocals, setLocals)
            if (composer.S || composer.K() != rowKeyHash) {
                f6.a_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            e2.b_2.r(composer, rowNodeModifier, setModifier)
            val switchHint = state.switchHint
            val hintColor = if (!highlighted) theme.hintColor else neutralColor
            val hintModifier = a0_2.a(modifier)
            val spacingSmall = ParcelUtils.spacingSmall
            i0_2.a(
                switchHint,
                androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.b_2.c(hintModifier, spacingSmall, 11),
                    "drive_me_home_switch_hint"
                ),
                false,
                hintColor,
                bodyStyle,
                null,
                0,
                0,
                composer,
                0,
                228
            )
            val switchEnabled = state.isSwitchEnabled
            val checked = state.isEnabled
            val switchModifier = androidx.compose.ui.platform.a_2.a(modifier, "drive_me_home_switch")
            // checked mirrors state.isEnabled, while state.isSwitchEnabled is passed separately as
            // the enabled flag, so the switch can show on yet reject input.
            DesignSwitchKt.DesignSwitch(onSwitchChanged, checked, switchEnabled, switchModifier, null, composer, 3072)
            // p(true) follows the row's children, just as the p(true) near the end follows the
            // column's children.
            composer.p(true)

            // Daily limit section is shown when enabled or when rides were already used
            if (!enabled && ridesUsed <= 0) {
                composer.V(-1212442036)
                composer.p(false)
            } else {
                composer.V(-1208221944)
                l0_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacingLarge))
                val dailyLimitText = state.dailyLimitText
                val labelStyle = LayoutDefinitions.labelStyle
                i0_2.a(
                    dailyLimitText,
                    androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.b_2.c(modifier, spacingSmall, 11),
                        "drive_me_home_daily_limit"
                    ),
                    false,
                    0L,
                    labelStyle,
                    null,
                    0,
                    0,
                    composer,
                    0,
                    236
                )
                l0_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacingSmall))
                // g0_2.b receives the ridesUsed count and state.ridesLimit, with a modifier sized
                // by ParcelUtils.progressHeight and chained with the full-width modifier.
                g0_2.b(
                    ridesUsed,
                    state.ridesLimit,
                    androidx.compose.foundation.layout.c_2.b(modifier, progressHeight).c(fullWidthModifier),
                    composer,
                    0
                )
                l0_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacingSmall))
                val usageLimitText = state.usageLimitText
                i0_2.a(
                    usageLimitText,
                    androidx.compose.ui.platform.a_2.a(modifier, "drive_me_home_rides_used"),
                    false,
                    messageColor,
                    bodyStyle,
                    null,
                    0,
                    0,
                    composer,
                    48,
                    228
                )
                composer.p(false)
            }
            // The address section depends only on enabled, so ridesUsed never affects it; both
            // branches fall through to the shared p(false) below.
            if (enabled) {
                composer.V(-1207010247)
                l0_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacingLarge))
                val homeOrDestinationText = state.homeOrDestinationText
                val labelStyle = LayoutDefinitions.labelStyle
                i0_2.a(
                    homeOrDestinationText,
                    androidx.compose.ui.platform.a_2.a(modifier, "drive_me_home_home_or_destination"),
                    false,
                    0L,
                    labelStyle,
                    null,
                    0,
                    0,
                    composer,
                    48,
                    236
                )
                l0_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacingSmall))
                val addressText = state.addressText
                val addressModifier = androidx.compose.ui.platform.a_2.a(fullWidthModifier, "drive_me_home_address_button")
                // The address element spans the full width and is the only place onAddressClick is
                // wired.
                m1_2.a(addressText, onAddressClick, addressModifier, 3, composer, 199680)
            } else {
                composer.V(-1212442036)
            }
            composer.p(false)
            composer.p(true)
        } else {
            // Reached only when N returns false; no child is composed in that case.
            composer.Q()
        }
        return Unit
    }
}
