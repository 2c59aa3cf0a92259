package app.screen2;

import app.widgets.ViewProperty;
import widgets.ToolbarView;

/**
 * The model of the payment instruction page: the instruction text and the toolbar (its close icon
 * and title).
 */
public final class InstructionView extends ui.Presenter {
    public final ViewProperty instructionText = new ViewProperty();
    public final ToolbarView toolbar = new ToolbarView();

    public InstructionView(ui.AttachHost controller) {
        super(controller);
    }
}
