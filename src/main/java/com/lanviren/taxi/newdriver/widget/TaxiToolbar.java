/*
 * A toolbar that shows either a title or a logo in a shared container, with a right button and a
 * cancel button around it. Whether the logo is shown comes from the theme when the toolbar is
 * built and is applied once inflation finishes. onMeasure looks up the buttons and the container,
 * caps each button's width, and shrinks the container to the width that is left. onLayout then
 * uses those same fields to slide the container out from under any button it overlaps, so it
 * relies on a measure pass having run first.
 */
package com.lanviren.taxi.newdriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import express.libya.driver.R;

public class TaxiToolbar
        extends Toolbar {

    /**
     * Fixed after construction; onFinishInflate turns it into visibility for the title and the
     * logo.
     */
    public boolean showLogo;
    public View    cancelButton;
    public View    rightButton;
    public View    titleLogoContainer;


    public TaxiToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The value is read from the theme only, not from the view's own attribute set, and
        // defaults to false.
        TypedArray tas = getContext().getTheme().obtainStyledAttributes(
            new int[] { R.attr.toolbarShowLogo });
        showLogo = tas.getBoolean(0, false);
        tas.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Exactly one of the title and the logo is visible, and the other is GONE.
        findViewById(R.id.toolbar_title).setVisibility(showLogo ? GONE : VISIBLE);
        findViewById(R.id.toolbar_logo).setVisibility(showLogo ? VISIBLE : GONE);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (titleLogoContainer.getVisibility() == VISIBLE) {
            final int top = titleLogoContainer.getTop();
            final int bot = titleLogoContainer.getBottom();

            // Shift the title away from the buttons it overlaps
            if (rightButton.getVisibility() == VISIBLE) {
                final int right      = titleLogoContainer.getRight();
                final int buttonLeft = rightButton.getLeft();
                if (right > buttonLeft) {
                    // The container moves left by the overlap and keeps its width; for example, a
                    // container at 100..600 with the button's left edge at 550 is laid out at
                    // 50..550.
                    final int left = titleLogoContainer.getLeft() - (right - buttonLeft);
                    titleLogoContainer.layout(left, top, buttonLeft, bot);
                }
            }

            if (cancelButton.getVisibility() == VISIBLE) {
                final int left        = titleLogoContainer.getLeft();
                final int buttonRight = cancelButton.getRight();
                if (left < buttonRight) {
                    // The container moves right by the overlap and keeps its width; for example, a
                    // container at 50..550 with the cancel button's right edge at 120 becomes
                    // 120..620.
                    final int right = titleLogoContainer.getRight() + (buttonRight - left);
                    titleLogoContainer.layout(buttonRight, top, right, bot);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthAvailable = getMeasuredWidth();
        // Each visible button may be at most one third of the toolbar's measured width; for
        // example, 900px allows 300px.
        int maxButtonWidth = widthAvailable/3;

        rightButton = findViewById(R.id.toolbar_button_right);
        if (rightButton.getVisibility() == VISIBLE) {
            final int widthSpec = MeasureSpec.makeMeasureSpec(
                maxButtonWidth, MeasureSpec.AT_MOST);
            rightButton.measure(widthSpec, heightMeasureSpec);
        }

        cancelButton = findViewById(R.id.toolbar_cancel);
        if (cancelButton.getVisibility() == VISIBLE) {
            final int widthSpec = MeasureSpec.makeMeasureSpec(
                maxButtonWidth, MeasureSpec.AT_MOST);
            cancelButton.measure(widthSpec, heightMeasureSpec);
        }

        // Every other child's measured width is subtracted, unless the child is gone.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getId() != R.id.toolbar_title_logo_container
                    && child.getVisibility() != GONE) {
                // The width subtracted here is the buttons' capped width from just above.
                widthAvailable -= child.getMeasuredWidth();
            }
        }

        titleLogoContainer = findViewById(R.id.toolbar_title_logo_container);
        // The container is only ever shrunk; for example, 900px minus buttons of 250 and 200
        // leaves 450, so a 500px container is measured again at most 450px wide.
        if (widthAvailable < titleLogoContainer.getMeasuredWidth()) {
            final int widthSpec = MeasureSpec.makeMeasureSpec(
                widthAvailable, MeasureSpec.AT_MOST);
            titleLogoContainer.measure(widthSpec, heightMeasureSpec);
        }
    }
}
