/*
 * Turns an XML selector resource into a set of shapes that depend on view state. inflate opens the
 * resource and, when the root tag is "selector", hands the parser to inflateItems, which converts
 * each direct "item" child into a shape plus a state set and adds both to a ShapeSelectorBuilder.
 * The constructor takes over the builder's results. build yields the default shape with any corner
 * overrides applied, and hasCustomCorners reports whether there is more than one item or any
 * corner value whose count exceeds one.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import app.dispatch6.PaymentFlow;
import app.styles.ShapeStyleables;

import express.libya.driver.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ShapeSelector {
  public final ShapeAppearanceModel[] shapes;
  public final ShapeAppearanceModel defaultShape;
  public final int[][] stateSets;
  public final int itemCount;
  public final ChallengeArgs bottomLeftCorner;
  public final ChallengeArgs bottomRightCorner;
  public final ChallengeArgs topRightCorner;
  public final ChallengeArgs topLeftCorner;

  /**
   * The arrays are assigned by reference, not copied, so this object shares them with the builder.
   */
  public ShapeSelector(ShapeSelectorBuilder builder) {
    itemCount = builder.itemCount;
    defaultShape = builder.defaultShape;
    stateSets = builder.stateSets;
    shapes = builder.shapes;
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
  }

  public static void inflateItems(ShapeSelectorBuilder builder, Context context, XmlResourceParser parser,
                                  AttributeSet attrs, Resources.Theme theme)
          throws IOException, XmlPullParserException {
    // delta is the depth of the current element's direct children; for a selector at depth 1 it is
    // 2, so items at depth 2 are read and the selector's own end tag at depth 1 ends the loop.
    int delta = parser.getDepth() + 1;
    while (true) {
      int type = parser.next();
      if (type == XmlPullParser.END_DOCUMENT) {
        return;
      }
      int depth = parser.getDepth();
      if (depth < delta && type == XmlPullParser.END_TAG) {
        return;
      }
      // Tags nested deeper than direct children are skipped, as are direct children named anything
      // other than item.
      if (type == XmlPullParser.START_TAG && depth <= delta) {
        if (parser.getName().equals("item")) {
          // Without a theme, plain resource attributes are read, so theme attribute references are
          // not resolved.
          TypedArray obtainAttributes =
              theme == null
                  ? context.getResources().obtainAttributes(attrs, ShapeStyleables.SHAPE_APPEARANCE)
                  : theme.obtainStyledAttributes(attrs, ShapeStyleables.SHAPE_APPEARANCE, 0, 0);

          // Missing resource ids default to 0, and the corner size falls back to zero.
          ShapeAppearanceModel shape =
              ShapeAppearanceModel.builder(
                      context,
                      obtainAttributes.getResourceId(0, 0),
                      obtainAttributes.getResourceId(1, 0),
                      new FixedCornerSize(0))
                  .toState();
          // Recycled once both ids are read; the TypedArray must not be used after this.
          obtainAttributes.recycle();

          // Every attribute except the two shape ones becomes a state entry. For shapeAppearance,
          // state_pressed=true and state_enabled=false, three slots are allocated, j ends at 2 and
          // the set is {pressed, -enabled} after trimming.
          int attributeCount = attrs.getAttributeCount();
          int[] stateSet = new int[attributeCount];
          int j = 0;
          for (int i = 0; i < attributeCount; ++i) {
            int attrResId = attrs.getAttributeNameResource(i);
            if (attrResId != R.attr.shapeAppearance && attrResId != R.attr.shapeAppearanceOverlay) {
              // A negative id marks a state that has to be false.
              stateSet[j++] = attrs.getAttributeBooleanValue(i, false) ? attrResId : -attrResId;
            }
          }
          stateSet = StateSet.trimStateSet(stateSet, j);
          builder.addStateShape(stateSet, shape);
        }
      }
    }
  }

  public static ShapeSelector inflate(
          Context context, TypedArray attributeArray, int index) {
    // A missing attribute or a resource whose type is not xml yields null without opening a
    // parser.
    int resourceId = attributeArray.getResourceId(index, 0);
    if (resourceId != 0 && Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
      ShapeSelectorBuilder builder = new ShapeSelectorBuilder();
      builder.reset();
      try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        while (true) {
          int type;
          // Skips events until the first start tag; reaching the end of the document first throws
          // instead.
          while ((type = parser.next()) != XmlPullParser.START_TAG
                  && type != XmlPullParser.END_DOCUMENT) {
          }
          if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
          }
          if (parser.getName().equals("selector")) {
            inflateItems(builder, context, parser, attrs, context.getTheme());
          }
          // Only the root tag is examined, so the outer loop runs once.
          break;
        }
      } catch (XmlPullParserException
              | IOException
              | Resources.NotFoundException exception) {
        // Parse, IO and missing-resource errors are swallowed and the builder is reset, discarding
        // any items added before the failure.
        builder.reset();
      }
      return builder.itemCount != 0 ? new ShapeSelector(builder) : null;
    } else {
      return null;
    }
  }

  /**
   * Maps top-left to ratioA, top-right to ratioB, bottom-right to ratioD and bottom-left to
   * ratioC; with no overrides the default shape is returned as it is.
   */
  public final ShapeAppearanceModel build() {
    ShapeAppearanceModel select = defaultShape;
    ChallengeArgs bottomLeft = bottomLeftCorner;
    ChallengeArgs bottomRight = bottomRightCorner;
    ChallengeArgs topRight = topRightCorner;
    ChallengeArgs topLeft = topLeftCorner;
    if (topLeft == null && topRight == null && bottomRight == null && bottomLeft == null) {
      return select;
    } else {
      PaymentFlow paymentFlow = select.toBuilder();
      if (topLeft != null) {
        paymentFlow.ratioA = topLeft.defaultValue;
      }
      if (topRight != null) {
        paymentFlow.ratioB = topRight.defaultValue;
      }
      if (bottomRight != null) {
        paymentFlow.ratioD = bottomRight.defaultValue;
      }
      if (bottomLeft != null) {
        paymentFlow.ratioC = bottomLeft.defaultValue;
      }
      return paymentFlow.toState();
    }
  }

  public final boolean hasCustomCorners() {
    return itemCount > 1
            || (topLeftCorner != null && topLeftCorner.count > 1)
            || (topRightCorner != null && topRightCorner.count > 1)
            || (bottomRightCorner != null && bottomRightCorner.count > 1)
            || (bottomLeftCorner != null && bottomLeftCorner.count > 1);
  }
}
