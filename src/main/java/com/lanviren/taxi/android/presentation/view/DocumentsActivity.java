package com.lanviren.taxi.android.presentation.view;

import app.dialog.ProgressDialog;
import app.order2.ScreenCallbacks;
import app.presentation.view.BaseToolbarActivity;
import app.presentation.view.DocumentImageViewHolder;
import app.presentation.view.DocumentTextItemHolder;
import app.presentation.view.DocumentsViewFactory;
import app.ui.recycler.BaseListView;
import child.DocumentsData;
import documents.DocumentsView;
import imagecrop.ImageCropScreen;
import app.event.DocumentActionEvent;
import app.event.DocumentEvent;
import presenter.BaseDocumentsPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;

import express.libya.driver.R;

import kotlin.jvm.functions.Function1;
import yv.PendingValue;
import s70.LazyHelper;
import s70.LazyThreadSafetyMode;

/**
 * Document list screen with text and image rows. Its presenter reads the views below through
 * StateSelector and payment.form.ViewMapper; each follows one DocumentsViewFactory index and is
 * looked up on first use, after the layout is set.
 */
public class DocumentsActivity extends BaseToolbarActivity implements ScreenCallbacks, DocumentsView {

    public static final int DEFAULT_CODE = 0;

    public final Object titleState = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new DocumentsViewFactory(this, 0));

    public final Object subtitleState = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new DocumentsViewFactory(this, 1));

    /** The save button (CardInputBase's first button: the save label, the SAVE action). */
    public final Object frontImage = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new DocumentsViewFactory(this, 4));

    public final Object listView = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new DocumentsViewFactory(this, 3));

    /** The image crop screen, 1024 by 1024, for a picked document photo. */
    public final Object submitButton = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new DocumentsViewFactory(this, 5));

    /** The help button (CardInputBase's second button: the help label, the REQUEST_HELP action). */
    public final Object backImage = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new DocumentsViewFactory(this, 2));

    /**
     * The photo source the driver picked (camera or gallery), held until the screen's consumer
     * takes it (SETUP_ACTIVITY_RESULT).
     */
    public final Object pendingOption = LazyHelper.lazy(LazyThreadSafetyMode.NONE, PendingValue::new);

    /** The documents last shown, or null before the first showDocuments. */
    public DocumentsData documents;

    public TextView rightButtonView;

    public ProgressDialog documentsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        oc_2.c(this, R.layout.documents);
        setSupportActionBar(findViewById(R.id.toolbar));

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_header_back_arrow_white);

        rightButtonView = toolbar.findViewById(R.id.toolbar_button_right);
        rightButtonView.setTextColor(ContextCompat.getColor(this, R.color.driver_toolbar_text));

        documentsDialog = new ProgressDialog(this);
    }

    /**
     * Builds the holder of one row of the list: type 0 is an image document, type 1 a text field.
     */
    public RecyclerView.ViewHolder createDocumentViewHolder(Enum<?> type, Function1<? super Integer, ? extends View> viewFactory) {
        switch (type.ordinal()) {
            case 0:
                return new DocumentImageViewHolder(viewFactory.invoke(R.layout.document_image_item));
            case 1:
                return new DocumentTextItemHolder(viewFactory.invoke(R.layout.document_text_item));
            default:
                throw new IllegalArgumentException("Unknown document row type " + type);
        }
    }

    /**
     * Keeps the documents and redraws the list.
     */
    public void showDocuments(DocumentsData documents) {
        this.documents = documents;
        ((BaseListView) ((lazy.LazyValue) listView).getValue()).refresh();
    }

    /** The crop screen's answer goes to the crop screen, which hands it to the page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageCropScreen.REQUEST_CODE) {
            ((ImageCropScreen) ((lazy.LazyValue) submitButton).getValue()).onResult(resultCode, data);
        }
    }

    /**
     * Back (the toolbar's and the device's) is the page's EXIT, which its presenter takes; a page
     * without one finishes.
     */
    @Override
    public void runPendingAction() {
        if (controller() instanceof BaseDocumentsPresenter) {
            ((BaseDocumentsPresenter) controller()).onEvent(new DocumentActionEvent(DocumentEvent.EXIT, null));
        } else {
            super.runPendingAction();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                runPendingAction();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            documentsDialog.show(this);
        }
        else
        {
            documentsDialog.dismiss();
        }
    }

    public void setRightButtonText(String text)
    {
        rightButtonView.setText(text);
        // A null text hides the button. An empty string still shows the button.
        rightButtonView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
