/*
 * Draws a full-screen overlay column with a back icon, a title, a message in a caller-given
 * colour, and a rounded card holding a hint beside a switch. The texts and icon come from
 * DriverScreenOverlayState, and the colours and switch value are plain constructor parameters.
 * Back taps and switch changes leave only through the two callbacks. Nothing here is mutable, so
 * showing different content takes a new instance.
 */
package driver.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2
import com.lanviren.taxi.design.composables.MBSwitch
import components.MBIcon
import platform.AndroidResourceImageData
import theme.Dimens
import theme.TextStyles

/**
 * Implementing the composable function type lets an instance be passed wherever a composable
 * lambda is expected, and calling it runs invoke.
 */
class DriverScreenOverlayContent(
    val state: DriverScreenOverlayState,
    val onBackClick: (Unit) -> Unit,
    val messageColor: Color,
    val backgroundColor: Color,
    val switchChecked: Boolean,
    val onSwitchChanged: (Boolean) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke(): Unit {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = Dimens.screenHorizontalPadding,
                    vertical = Dimens.spacing,
                ),
        ) {

            Spacer(Modifier.height(Dimens.spacing))

            // backButtonIcon must be an AndroidResourceImageData, because any other ImageData
            // makes this cast throw. The tag lets UI tests find the icon.
            MBIcon(
                (state.backButtonIcon as AndroidResourceImageData).resId,
                Modifier.testTag("backButton"),
                onClick = { onBackClick(Unit) },
            )

            Spacer(Modifier.height(Dimens.spacing))

            i0_2.a(
                text = state.pageTitle,
                style = TextStyles.title,
            )

            Spacer(Modifier.height(Dimens.titleBottomSpacing))

            // Only the message gets the caller's colour; the title and hint pass no colour, only
            // their text style.
            i0_2.a(
                text = state.message,
                color = messageColor,
                style = TextStyles.body,
            )
            Spacer(Modifier.height(Dimens.messageBottomSpacing))

            // The background is applied before the padding, so the rounded colour covers the
            // padded area. cardRadius sets both the corner radius and the vertical inner padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(Dimens.cardRadius),
                    )
                    .padding(horizontal = Dimens.spacing, vertical = Dimens.cardRadius),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // weight(1f) gives the hint all the width left after the spacer and switch, which
                // keeps the switch at the row's end.
                i0_2.a(
                    text = state.switchHint,
                    modifier = Modifier.weight(1f),
                    style = TextStyles.body,
                )

                Spacer(Modifier.width(Dimens.switchSpacing))

                // The checked value is the constructor's switchChecked, and each change is handed
                // straight to onSwitchChanged.
                MBSwitch(
                    switchChecked,
                    Modifier.testTag("driver_screen_overlay_switch"),
                    false,
                    { onSwitchChanged(it) },
                    null,
                )
            }
        }

    }
}
