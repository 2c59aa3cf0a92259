/*
 * Wallet screen that shows payment cards as overlapping views in a LinearLayout; selecting a card
 * expands it by animating its bottom margin. User input (add, card click, remove, expired button,
 * back, progress cancel) is wrapped in action objects. These are passed to the actor through
 * findActor().ifPresent, and the actor drives the screen through the WalletView methods such as
 * addCardView, removeCardView and setSelectedCard. The methods share selectedView and the started
 * flag, which decides whether margin changes animate or are applied at once. onStop removes all
 * card views and clears the selection.
 */
package com.lanviren.taxi.newdriver.view;

import a.f.a.b.t.ChildScreenManager;
import a.f.a.b.t.ScreenActor;
import a.f.c.a.e1.SafeClickListener;
import a.f.e.a.DimensionUtils;
import a.f.e.a.e.PresenterActivity;
import a.f.e.a.e.ProgressDialog;
import a.f.e.a.f.ActivityHelper;
import a.f.e.a.f.AnimatorListener;
import a.f.e.h.r.b.WalletCard;
import a.f.e.h.r.c.WalletView;
import a.f.e.h.s.CardCoverView;
import a.f.e.h.s.CardItemView;
import a.f.e.i.ActivityLayoutHelper;
import a.f.e.j.g.AddCardAction;
import a.f.e.j.g.AddClickAction;
import a.f.e.j.g.AnimationUpdateListener;
import a.f.e.j.g.AnimatorEndAction;
import a.f.e.j.g.CardClickAction;
import a.f.e.j.g.CollapseAction;
import a.f.e.j.g.DialogCancelAction;
import a.f.e.j.g.ExpandAction;
import a.f.e.j.g.ExpiredButtonClickAction;
import a.f.e.j.g.ItemRemoveAction;
import a.f.e.j.g.StartAction;
import a.f.e.j.g.WalletBackAction;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import express.libya.driver.R;

import java.util.HashSet;

public class DriverWalletActivity<TActor extends ScreenActor, TChildManager extends ChildScreenManager, TCallback extends WalletView.Callback> extends PresenterActivity<TActor, TChildManager, TCallback> implements WalletView {

    public static final int REQUEST_CODE_DEFAULT = 0;

    public TextView addButton;
    public LinearLayout walletList;
    public TextView emptyText;
    public ProgressDialog progressDialog;

    /**
     * One instance of each listener is shared by every card view that addCardView creates.
     */
    public CardItemView.ActionButtonsClickListener actionButtonsListener = new CardItemView.ActionButtonsClickListener() {
    };

    public CardCoverView.CoverButtonClickListener coverButtonListener = new CardCoverView.CoverButtonClickListener() {
    };

    /**
     * Read from resources in onCreate and used as the duration of every margin animation.
     */
    public int animationDuration;
    /**
     * The currently expanded card, or null. It is cleared when that card is removed and on stop.
     */
    public View selectedView;
    /**
     * Negative pixel value applied as the top margin of every card except the first, which makes
     * each card overlap the one above it.
     */
    public int itemTopMargin;
    public int expandedBottomMargin;
    /**
     * True only between onStart and onStop. animateBottomMargin animates only while it is set.
     */
    public boolean started;
    /**
     * Each animator started by animateBottomMargin is added here, and its end action is given the
     * same animator.
     */
    public HashSet<ValueAnimator> runningAnimators = new HashSet<>();
    public TextView expiredButton;

    @Override public void onRemoveCardClick(final int itemIndex) {
        this.findActor().ifPresent(new ItemRemoveAction(this, itemIndex));
    }

    /**
     * A null view is a no-op; setSelectedCard passes null when nothing was selected. The actor is
     * told the index before the margin animates back to 0.
     */
    public void collapseView(final View view) {
        if (view == null) {
            return;
        }
        // indexOfChild returns -1 if the view is no longer a child of the list.
        int index = this.walletList.indexOfChild(view);
        this.findActor().ifPresent(new CollapseAction(index));
        animateBottomMargin(view, 0);
    }

    public void expandView(final View view) {
        if (view == null) {
            return;
        }
        int index = this.walletList.indexOfChild(view);
        this.findActor().ifPresent(new ExpandAction(index));
        // The last card never gets the extra bottom margin, although the actor is still notified.
        // With three cards, selecting index 2 matches lastChild, so no animation runs.
        int childCount = this.walletList.getChildCount();
        View lastChild = this.walletList.getChildAt(childCount - 1);
        if (view != lastChild) {
            this.animateBottomMargin(view, this.expandedBottomMargin);
        }
    }

    /**
     * Margins are changed in place on the existing params without requesting layout. Callers run
     * this right after addView or removeViewAt, which already trigger a layout pass.
     */
    public void updateItemTopMargins() {
        int count = this.walletList.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = this.walletList.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            // With three children the top margins become 0, itemTopMargin and itemTopMargin.
            layoutParams.topMargin = i > 0 ? this.itemTopMargin : 0;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing, no views are looked up, so the fields stay null.
        if (this.isFinishing()) {
            return;
        }

        ActivityLayoutHelper.setLayout(this, R.layout.wallet);
        ActivityHelper.setupActivity(this);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_header_back_arrow_white);
        // The toolbar's right-hand button becomes the Add button, and its clicks go to the actor
        // through AddClickAction.
        addButton = toolbar.findViewById(R.id.toolbar_button_right);
        addButton.setText(R.string.General_Button_Add);
        addButton.setOnClickListener(new SafeClickListener(new AddClickAction(this)));

        // Converted from dp to pixels once here so the margins match the screen density.
        this.itemTopMargin = DimensionUtils.dpToPx(this, -150.0F);
        this.expandedBottomMargin = DimensionUtils.dpToPx(this, 165.0F);
        this.animationDuration = this.getResources().getInteger(R.integer.wallet_select_item_animation_duration);

        this.walletList = findViewById(R.id.wallet_list_content);
        this.emptyText = findViewById(R.id.wallet_empty_text);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.General_Progress));
        // Not cancelable, so the user cannot dismiss it while progress is shown.
        this.progressDialog.setCancelable(false);

        this.expiredButton = findViewById(R.id.wallet_expired_button);
        expiredButton.setOnClickListener(new SafeClickListener(new ExpiredButtonClickAction(this)));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up button dispatches the same back action as the hardware back key and consumes the
        // event, so the actor decides where navigation goes.
        if (item.getItemId() == android.R.id.home) {
            this.findActor().ifPresent(WalletBackAction.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        // super is not called, so the activity never finishes on its own when back is pressed.
        this.findActor().ifPresent(WalletBackAction.INSTANCE);
    }

    @Override public void addCardView(final int index, final WalletCard.CardType cardType) {
        if (cardType != WalletCard.CardType.CREDIT_CARD) {
            // Other types of card are not supported
            return;
        }
        CardItemView newCardView = new CardItemView(this);
        newCardView.setActionButtonsClickListener(actionButtonsListener);
        // The actor receives the new view before it is inserted. After insertion the margins are
        // recomputed because the card's position decides its top margin. For example, inserting at
        // 0 into two cards gives the new card 0 and the former first card itemTopMargin.
        this.findActor().ifPresent(new AddCardAction(index, newCardView));
        this.walletList.addView(newCardView, index);
        updateItemTopMargins();

        newCardView.setOnCoverButtonClickListener(coverButtonListener);

        newCardView.setOnClickListener(new SafeClickListener(new CardClickAction(this)));
    }

    @Override public void removeCardView(int index) {
        // The selection is cleared when the selected card is removed, so a later collapse does not
        // target a detached view.
        if (walletList.getChildAt(index) == selectedView) {
            selectedView = null;
        }
        walletList.removeViewAt(index);
        updateItemTopMargins();
    }

    @Override public void setTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(title);
    }

    @Override public void setEmptyText(String text) {
        this.emptyText.setText(text);
        // A null text hides the label; any non-null text shows it.
        this.emptyText.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    @Override public void setExpiredButtonVisible(boolean visible) {
        this.expiredButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setExpiredButtonText(String text) {
        this.expiredButton.setText(text);
    }

    @Override public void setAddButtonVisible(boolean visible) {
        this.addButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void setProgressVisible(boolean visible) {
        if (visible) {
            // The cancel listener is assigned again before each show.
            this.progressDialog.cancelListener = new DialogCancelAction(this);
            this.progressDialog.show(this);
        }
        else {
            this.progressDialog.dismiss();
        }
    }

    @Override public void setSelectedCard(Integer index) {
        View newSelection;
        // A null index collapses the current card and expands nothing.
        if (index == null) {
            newSelection = null;
        }
        else {
            // getChildAt returns null for an index outside the list, so that case acts like
            // deselecting. If nothing was selected either, it returns early.
            newSelection = this.walletList.getChildAt(index);
            if (newSelection == selectedView) {
                return;
            }
        }
        // The old card collapses before the new one expands, and only then is the new card
        // recorded as selected.
        this.collapseView(selectedView);
        this.expandView(newSelection);
        selectedView = newSelection;
    }

    @Override public void onStart() {
        // The start action is dispatched before started becomes true, so any margin change made
        // while it runs is applied directly, without animation.
        this.findActor().ifPresent(new StartAction(this));
        super.onStart();
        this.started = true;
    }

    @Override public void onStop() {
        super.onStop();
        this.started = false;
        // started is cleared first, so no animation starts while the cards and the selection are
        // dropped.
        this.walletList.removeAllViews();
        selectedView = null;
    }

    /**
     * While started, the margin animates from its current bottomMargin to the target over
     * animationDuration, and the update listener writes each frame into the params. Otherwise the
     * margin jumps to the target and a layout is requested. For example, collapsing moves it from
     * expandedBottomMargin down to 0.
     */
    public final void animateBottomMargin(View target, int endMarginValue) {
        if (this.started) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
            ValueAnimator marginAnimator = ValueAnimator.ofInt(layoutParams.bottomMargin, endMarginValue);
            this.runningAnimators.add(marginAnimator);
            marginAnimator.addUpdateListener(new AnimationUpdateListener(layoutParams, target));
            marginAnimator.addListener(new AnimatorListener(null, new AnimatorEndAction(this, marginAnimator)));
            marginAnimator.setDuration(this.animationDuration).start();
        }
        else {
            ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).bottomMargin = endMarginValue;
            target.requestLayout();
        }
    }
}
