/*
 * Fills one list row for a form field and, as a Condition, tests whether a field item passes. bind
 * casts the item to FormattedField and the holder to the concrete document image or text holder.
 * It copies the label, value and required or optional text from the session settings, wires the
 * text field's handlers back to the presenter, and ends with the presenter's renderRideButtons.
 * Both methods read the presenter's saveEnabled flag, so rows bound before and after that flag
 * changes can differ.
 */
package app.order2;

import com.google.android.gms.internal.measurement.b4_2;

import app.api.FieldType;

import app.binding.ItemBinder;
import app.binding.BoundView;

import functions.Condition;

import images.ImageSource;

import app.factories.MainScreenPresenter;

import app.presentation.view.DocumentImageViewHolder;
import app.presentation.view.DocumentTextItemHolder;

import app.session2.RideStateHolder;

import dispatch.ActionDispatcher;

import app.animation.ActionConsumer;

import app.money.StringTrimmer;

/**
 * Binds FormattedField items to IMAGE or TEXT holders. Any other FieldType leaves the holder
 * untouched and skips renderRideButtons.
 */
public final class FieldBinder implements ItemBinder, Condition {
    /**
     * The presenter both methods share: it supplies saveEnabled, the session state holder and the
     * target of the text field's handlers.
     */
    public final MainScreenPresenter context;

    public FieldBinder(MainScreenPresenter context) {
        this.context = context;
    }

    @Override
    public void bind(Object item, BoundView holder) {
        // These casts throw ClassCastException for any other item or holder type. The image branch
        // further needs a DocumentImageViewHolder, and the text branch a DocumentTextItemHolder.
        FormattedField placeObject = (FormattedField) item;
        ItemCallback adapterItem = (ItemCallback) holder;
        MainScreenPresenter payload = this.context;
        RideStateHolder currentSession = payload.stateHolder;

        FieldType itemType = placeObject.type;
        String fieldValue = placeObject.value;
        boolean hidden = placeObject.readOnly;
        boolean mandatory = placeObject.mandatory;
        String label = placeObject.label;

        if (itemType == FieldType.IMAGE) {
            SelectableItemCallback imgHolder = (SelectableItemCallback) adapterItem;

            DocumentImageViewHolder viewHolder = (DocumentImageViewHolder) imgHolder;
            viewHolder.nameBinder.setText(label);
            viewHolder.nameBinder.setEnabled(payload.saveEnabled);
            String mandatoryText = currentSession.getSettings().requiredFieldText();
            viewHolder.requiredTextBinder.setText(mandatoryText);
            viewHolder.requiredTextBinder.setVisible(mandatory);

            // Checked in order: a read-only field gives ErrorResult(2). Otherwise, text in data
            // gives an image built through b4_2.b from value; the presence test is on data, the
            // image on value. Otherwise, for example when data is blank, it gives ErrorResult(1).
            ErrorResult err;
            if (hidden) {
                err = new ErrorResult(2);
            } else if (StringTrimmer.hasText(placeObject.data)) {
                err = new ErrorResult(ImageSource.of(b4_2.b(fieldValue)));
            } else {
                err = new ErrorResult(1);
            }

            viewHolder.imageItem.setValue(err);
            payload.renderRideButtons(placeObject, imgHolder);

        } else if (itemType == FieldType.TEXT) {
            TextItemCallback textHolder = (TextItemCallback) adapterItem;

            DocumentTextItemHolder viewHolder = (DocumentTextItemHolder) textHolder;
            // The field is editable only when it is not read-only and saving is enabled;
            // readOnly=false with saveEnabled=false still disables it.
            viewHolder.textField.setEnabled(!hidden && payload.saveEnabled);
            viewHolder.textField.setLabel(label);
            viewHolder.textField.setValue(fieldValue);
            // The required text wins: a field flagged both mandatory and optional shows the
            // required text, and one flagged neither gets null helper text.
            String errorText = null;
            if (mandatory) {
                errorText = currentSession.getSettings().requiredFieldText();
            } else if (placeObject.optional) {
                errorText = currentSession.getSettings().optionalFieldText();
            }
            viewHolder.textField.setHelperText(errorText);
            // Reassigned on every bind, so a reused row reports changes against the field object
            // it was last bound to.
            viewHolder.textField.changeListener = new ActionDispatcher(5, payload, placeObject);
            viewHolder.textField.setActionConsumer(new ActionConsumer(payload, 4));
            payload.renderRideButtons(placeObject, textHolder);
        }
    }

    @Override
    public boolean test(Object item) {
        FormattedField placeHolder = (FormattedField) item;
        // Read-only fields always fail. An editable field passes when saving is enabled or data
        // has text; for example, readOnly=false, saveEnabled=false with blank data gives false.
        return !placeHolder.readOnly && (context.saveEnabled || StringTrimmer.hasText(placeHolder.data));
    }
}
