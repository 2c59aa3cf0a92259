/*
 * Measures a square thumb and places it at an offset chosen from isExpanded and isEnd, with the
 * ToggleDefaults sizes scaled by measureScope.a(). Each measure compares the new width and offset
 * with the targets of their animatables and launches an AnimationLambda for each one that differs.
 * While a width animatable exists, its current value sets the measured size. lastWidth and
 * lastOffset keep the targets from the first measure.
 */
package app.widgets

import com.lanviren.taxi.design.composables.ToggleDefaults
import fb0.g0_2
import k4.b_2
import k4.h_2
import n3.b0_2
import n3.d0_2
import n3.e0_2
import p3.m0_2
import p3.t_2
import q2.m

class SizeAnimatingNode  :
  m(), t_2 {
  @JvmField var interaction: o1.i_2? = null
  @JvmField var isEnd = false
  @JvmField var isExpanded = false
  @JvmField var widthAnimatable: k1.d_2<*, *>? = null
  @JvmField var offsetAnimatable: k1.d_2<*, *>? = null

  /**
   * NaN means no measure has run yet; both fields are set together on the first pass and are not
   * changed by the code that follows.
   */
  @JvmField var lastWidth = Float.NaN
  @JvmField var lastOffset = Float.NaN

  override fun f0(
    measureScope: m0_2,
    measurable: b0_2,
    constraints: Long
  ): d0_2 {
    val width = ToggleDefaults.thumbSize * measureScope.a()
    val size =
      ((this.widthAnimatable?.let { it.d() as Number }?.toFloat()) ?: width).toInt()
    if (!((size >= 0) and (size >= 0))) {
      h_2.a("width and height must be >= 0")
    }
    val placeable = measurable.u(b_2.g(size, size, size, size))
    val scaleRatio = (ToggleDefaults.trackHeight - width / measureScope.a()) / 2 * measureScope.a()
    val endMargin = measureScope.a() *
      (ToggleDefaults.trackWidth - ToggleDefaults.thumbSize - ToggleDefaults.thumbPadding)

    // Example: expanded at the end gives endMargin minus 2 scaled units; expanded at the start
    // gives 2 scaled units; collapsed uses endMargin or scaleRatio.
    val offset =
      if (isExpanded && isEnd) endMargin - measureScope.a() * 2
      else if (isExpanded && !isEnd) measureScope.a() * 2
      else if (isEnd) endMargin
      else scaleRatio

    // A missing animatable reads as null, which never equals the target, so a launch still
    // happens, and kind 0 then returns at once.
    if ((widthAnimatable?.e?.value as Float?) != width) {
      g0_2.x(j0(), null, null, AnimationLambda(this, width, null, 0), 3)
    }
    if ((offsetAnimatable?.e?.value as Float?) != offset) {
      g0_2.x(j0(), null, null, AnimationLambda(this, offset, null, 1), 3)
    }
    if (lastWidth.isNaN() && lastOffset.isNaN()) {
      lastWidth = width
      lastOffset = offset
    }
    return e0_2.o(measureScope, size, size, n1.f1_2(placeable, this, offset))
  }

  override fun k0(): Boolean = false
  override fun n0() {
    g0_2.x(j0(), null, null, androidx.lifecycle.b_2(this, null, 15), 3)
  }
}
