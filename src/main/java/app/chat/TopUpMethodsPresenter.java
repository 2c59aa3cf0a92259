/*
 * Shows a dialog listing top-up methods and records the one the user picks. The list is posted to
 * the view on entry. A pick is stored in selectedMethod before the screen closes, while a plain
 * close leaves it null.
 */
package app.chat;

import app.api.TopUpMethod;

import dialogs.DialogView;

import java.util.ArrayList;
import java.util.List;

import app.bus.TypedEvent;
import app.core.ScreenEvent;

import app.di.AppComponent;

import app.screen.PresenterScreen;

import topup.TopUpMethodsBinding;

import ui.ScreenView;

import viewactions.TopUpAction;
import viewactions.TopUpActionKind;

import viewstate.TopUpMethodsState;

public final class TopUpMethodsPresenter extends PresenterScreen {
    public final ArrayList methods;
    public TopUpMethod selectedMethod;

    public TopUpMethodsPresenter(final AppComponent uiState, final List methods) {
        super(uiState);
        this.screenConfig = new ScreenConfig(11);
        // Copied, so later changes to the caller's list do not reach the screen; a null list
        // throws here.
        this.methods = new ArrayList<>(methods);
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        postState(TopUpMethodsState.SHOW_TOP_UP_METHODS, this.methods);
    }

    @Override
    public final void onAction(final ScreenEvent action) {
        final TypedEvent wrapper = (TopUpAction) action;
        switch (((TopUpActionKind) wrapper.type).ordinal()) {
            case 0: {
                close();
                return;
            }
            case 1: {
                selectedMethod = (TopUpMethod) wrapper.payload;
                close();
                return;
            }
        }
    }

    @Override
    public final ScreenView createState() {
        // Each call builds a new dialog, sets its title from the strings provider and wires the
        // close button.
        final DialogView view = new DialogView(component.core.viewContext(), 2);
        final TopUpMethodsBinding binding = (TopUpMethodsBinding) view.binding;
        binding.title.setText(view.strings.get().topUpTitle());
        binding.closeButton.setOnClick(new com.google.firebase.messaging.a0_2(view, 16));
        return view;
    }

    @Override
    public final void injectDependencies() {
        // No dependency is stored; the call only dereferences the graph.
        component.screens.graph.getClass();
    }
}
