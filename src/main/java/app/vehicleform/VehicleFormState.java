/*
 * Holds the vehicle form's widgets as public fields. VehicleFormPresenter.createState assigns
 * them, and createScreen and handleAction read them. setEditable switches the whole editable part
 * of the form in one call.
 */
package app.vehicleform;

import app.driver.flow.ScreenPresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.ClickableScreen;
import ui.PagerScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class VehicleFormState extends ScreenPresenter
{
    public PagerScreen exitButton;
    public TextField2 labelField;
    public SimpleScreen helpField;
    public ClickableScreen photoField;
    public TextField2 modelField;
    public SimpleScreen photoEditButton;
    public AnimatedScreen optionsField;
    public TextField2 plateNumberField;
    public PagerScreen colorField;
    public TextField2 passengerCountField;
    public TextField2 yearField;
    public TextField2 makeField;

    public VehicleFormState( AttachHost fragment )
    {
        super(fragment);
    }

    /**
     * Sets messageStream active and shows or hides nine form elements, leaving exitButton,
     * colorField and helpField unchanged. Every field it touches must already be assigned, or it
     * throws NullPointerException.
     */
    public final void setEditable( boolean editable )
    {
         messageStream.setActive(editable);
         photoField.setVisible(editable);
         photoEditButton.setVisible(editable);
         modelField.setVisible(editable);
         makeField.setVisible(editable);
         yearField.setVisible(editable);
         plateNumberField.setVisible(editable);
         labelField.setVisible(editable);
         passengerCountField.setVisible(editable);
         optionsField.setVisible(editable);
    }

}
