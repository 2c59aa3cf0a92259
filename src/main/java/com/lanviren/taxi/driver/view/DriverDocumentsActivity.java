package com.lanviren.taxi.driver.view;

import app.taxi.android.widget.text.SimpleTextWatcher;
import app.taxi.client.common.util.ActivityHelper;
import app.taxi.client.common.util.ImagePicker;
import app.taxi.client.common.view.PresenterActivity;
import app.taxi.client.common.view.ProgressDialog;
import app.taxi.client.driver.activity.BindItemConsumer;
import app.taxi.client.driver.activity.EditorActions;
import app.taxi.client.driver.activity.FocusChangeConsumer;
import app.taxi.client.driver.activity.ImageResultConsumer;
import app.taxi.client.driver.activity.ItemClickConsumer;
import app.taxi.client.driver.activity.PostTextChange;
import app.taxi.client.driver.activity.RightButtonClick;
import app.taxi.client.driver.activity.TextChangedConsumer;
import app.taxi.client.driver.activity.TextSelectionConsumer;
import app.taxi.client.driver.contract.PayoutNavigation;
import app.taxi.client.driver.routing.TimeSelectPresenter;
import app.taxi.client.driver.routing.TimeSelectRouter;
import app.taxi.client.layout.ActivityLayoutHelper;
import app.taxi.logic.documents.items.ItemType;
import app.taxi.logic.ui.model.image.Result;
import app.taxi.logic.ui.screens.PhotoSource;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.widget.EditTextSelectable;

import express.libya.driver.R;

import j$.util.function.Consumer;

/**
 * Document list screen with text and image rows. Every call into the presenter goes through
 * findPresenter().ifPresent, so events are dropped while no presenter is present.
 */
public class DriverDocumentsActivity
        extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, PayoutNavigation.BackNavigator>
        implements PayoutNavigation {

    public static final int DEFAULT_CODE = 0;

    public RecyclerView documentsRecyclerView;

    public TextView rightButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLayoutHelper.setContentLayout(this, R.layout.documents);
        ActivityHelper.setupToolbar(this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_header_back_arrow_white);

        rightButton = toolbar.findViewById(R.id.toolbar_button_right);
        rightButton.setTextColor(ContextCompat.getColor(this, R.color.driver_toolbar_text));

        documentsRecyclerView = findViewById(R.id.documents_recycler_view);
        documentsRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

        documentsAdapter = new DocumentsAdapter();
        documentsDialog = new ProgressDialog(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is attached in onStart, not in onCreate.
        documentsRecyclerView.setAdapter(documentsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked images are limited to 1024 by 1024. A null result means there is nothing to pass
        // on.
        final Result imageResult = ImagePicker.parseResult(requestCode, resultCode, data, this, false, 1024, 1024);
        if (null != imageResult) {
            Consumer<BackNavigator> consumer = new ImageResultConsumer(imageResult);
            findPresenter().ifPresent(consumer);
        }
    }

    @Override
    public void onPhotoSourceSelected(final PhotoSource.Option option) {
        // The choice depends on the order of PhotoSource.Option: ordinal 0 opens the gallery and
        // ordinal 1 opens the camera. Any other option does nothing.
        switch (option.ordinal()) {
            case 0:
                ImagePicker.openGallery(this);
                break;
            case 1:
                ImagePicker.openCamera(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back handling is left entirely to the presenter.
        Consumer<BackNavigator> consumer = BackNavigator::onBack;
        findPresenter().ifPresent(consumer);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Consumer<BackNavigator> consumer = BackNavigator::onBack;
                findPresenter().ifPresent(consumer);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDocumentsUpdated()
    {
        documentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToItem(int position)
    {
        // A row is redrawn only while the list is idle. Updates that arrive during a scroll or
        // fling are dropped.
        if (documentsRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            documentsAdapter.notifyItemRangeChanged(position, 1, null);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            documentsDialog.show(this);
        }
        else
        {
            documentsDialog.dismiss();
        }
    }

    @Override
    public void setRightButtonText(String text)
    {
        rightButton.setText(text);
        // A null text hides the button and removes its click listener. An empty string still shows
        // the button.
        rightButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        rightButton.setOnClickListener(text == null ? null : new RightButtonClick(this));
    }

    public ProgressDialog documentsDialog;
    public DocumentsAdapter documentsAdapter;

    public int getTextItemLayoutId(){
        return R.layout.documents_text_list_item;
    }

    public int getImageItemLayoutId(){
        return R.layout.documents_image_list_item;
    }

    /**
     * A null footer means no extra row. getItemCount adds a footer slot only when this is not
     * null.
     */
    public View getFooterView(){
        return null;
    }

    public class DocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public class BaseViewHolder
                extends RecyclerView.ViewHolder
                implements PayoutNavigation.ItemView, View.OnClickListener, View.OnFocusChangeListener
        {
            public TextView titleView;
            public TextView requiredTextView;

            public boolean valid;

            public BaseViewHolder(View v, ItemType itemType) {
                super(v);
                titleView = v.findViewById(R.id.documents_list_item_title);
                requiredTextView = v.findViewById(R.id.documents_list_item_required_text);
                v.setOnClickListener(this);
            }

            @Override
            public void setTitle(String title) {
                titleView.setText(title);
            }

            @Override
            public void bind(String text, Integer formattedOffset, boolean valid) {
                this.valid = valid;
            }

            @Override
            public void setProgressVisible(boolean visible) { }

            @Override
            public void setSuccessVisible(boolean visible) { }

            @Override
            public void onClick(View v) {
                Consumer<BackNavigator> consumer = new ItemClickConsumer(this);
                findPresenter().ifPresent(consumer);
            }

            /**
             * Focus changes are ignored while the activity is finishing, or when Y() gives
             * NO_POSITION.
             */
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!isFinishing()) {
                    int position = Y();
                    if (position != RecyclerView.NO_POSITION){
                        Consumer<BackNavigator> consumer = new FocusChangeConsumer(this, position, hasFocus);
                        findPresenter().ifPresent(consumer);
                    }
                }
            }

            @Override
            public void setRequiredTextVisible(boolean visible) {
                requiredTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setEnabled(boolean enabled) {
                itemView.setEnabled(enabled);
            }
        }

        public class EmptyViewHolder extends RecyclerView.ViewHolder{
            public EmptyViewHolder() {
                super(getFooterView());
            }
        }

        public class EditTextViewHolder extends BaseViewHolder
        {
            public static final int DEFAULT_CODE = 0;

            public EditTextSelectable editText;

            public EditTextViewHolder(View view) {
                super(view, ItemType.TEXT);
                editText = view.findViewById(R.id.documents_list_item_text);
                editText.setHorizontallyScrolling(false);
                // The text shows at most 5 lines. The touch listener below uses the same limit.
                editText.setMaxLines(5);
                addListeners();
                editText.setOnEditorActionListener(EditorActions.DEFAULT);
            }

            // Keeps touches inside the field while its text is longer than the visible lines
            public View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Once the text has more than 5 lines, a touch-down stops the parent from
                    // stealing the gesture, so the field itself can scroll. Up or cancel lets the
                    // parent intercept again. Returning false lets the EditText still handle the
                    // touch.
                    if (editText.getLineCount() > 5){
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    return false;
                }
            };

            public boolean ignoreTextChange;

            public final SimpleTextWatcher textWatcher = new SimpleTextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This flag stops the next selection change from being reported as a cursor
                    // move. The selection listener clears the flag every time it runs.
                    ignoreTextChange = true;
                    int position = EditTextViewHolder.this.Y();
                    if (position != RecyclerView.NO_POSITION){
                        Consumer<BackNavigator> consumer = new TextChangedConsumer(this, position, s);
                        findPresenter().ifPresent(consumer);
                    } else {
                        // Without an adapter position, the change is posted to the list to run
                        // later rather than dropped.
                        documentsRecyclerView.post(new PostTextChange(this, s));
                    }
                }
            };

            public final EditTextSelectable.SelectionListener selectionListener = new EditTextSelectable.SelectionListener() {
                @Override
                public void onSelectionChanged(int selStart, int selEnd) {
                    Editable editable = editText.getText();
                    // A null Editable counts as length 0. A selection start past the text length
                    // is not reported.
                    int length = (editable == null) ? 0 : editable.length();
                    if (!ignoreTextChange && selStart <= length) {
                        int position = Y();
                        if (position != RecyclerView.NO_POSITION) {
                            Consumer<BackNavigator> consumer = new TextSelectionConsumer(position, selStart);
                            findPresenter().ifPresent(consumer);
                        }
                    }
                    ignoreTextChange = false;
                }
            };

            public final void addListeners(){
                editText.selectionListeners.add(selectionListener);
                editText.addTextChangedListener(textWatcher);
                editText.setOnFocusChangeListener(this);
                editText.setOnTouchListener(touchListener);
            }

            @Override
            public void bind(String text, Integer formattedOffset, boolean valid) {
                super.bind(text, formattedOffset, valid);
                // All listeners are detached before the text and selection are set by code, so
                // binding does not send the same text back to the presenter as an edit. They are
                // attached again at the end.
                editText.selectionListeners.remove(selectionListener);
                editText.setOnFocusChangeListener(null);
                editText.removeTextChangedListener(textWatcher);
                editText.setOnTouchListener(null);

                editText.setText(text);
                EditText selectionTarget = editText;
                // With a null offset, the cursor is left wherever setText put it.
                if (formattedOffset != null) {
                    selectionTarget.setSelection(formattedOffset);
                }
                // A red border marks an invalid value.
                editText.setBackgroundResource(valid ? R.drawable.payout_edit_text_rounded_border_background : R.drawable.payout_edit_text_rounded_red_border_background);
                addListeners();
            }

            @Override
            public void setEnabled(boolean enabled) {
                super.setEnabled(enabled);
                editText.setEnabled(enabled);
            }
        }

        public class ImageViewHolder extends BaseViewHolder
        {
            public ProgressBar progressBar;
            public ImageView successImage;

            public ImageViewHolder(View view) {
                super(view, ItemType.IMAGE);
                progressBar = view.findViewById(R.id.documents_list_item_progress_bar);
                successImage = view.findViewById(R.id.documents_list_item_success_image);

            }

            @Override
            public void setProgressVisible(boolean visible) {
                // INVISIBLE rather than GONE keeps the row's layout from shifting when these
                // indicators toggle.
                progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void setSuccessVisible(boolean visible) {
                successImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            PayoutNavigation.BackNavigator navigator = (PayoutNavigation.BackNavigator) getPresenter();
            // Positions past the document count get type -1, which is the footer. Other types are
            // ItemType ordinals.
            return (position < navigator.getDocumentCount()) ? navigator.getItemType(position).ordinal() : -1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder result = null;
            // Type -1 is backed by getFooterView().
            if (-1 == viewType)
                result = new EmptyViewHolder();
            else {
                LayoutInflater inflater = getLayoutInflater();
                switch (ItemType.values()[viewType]){
                    case TEXT:
                        View editTextItemView = inflater.inflate(getTextItemLayoutId(), parent, false);
                        result = new EditTextViewHolder(editTextItemView);
                        break;
                    case IMAGE:
                        View imageItemView = inflater.inflate(getImageItemLayoutId(), parent, false);
                        result = new ImageViewHolder(imageItemView);
                        break;
                }
            }
            return result;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Consumer<BackNavigator> consumer = new BindItemConsumer(position, holder);
            findPresenter().ifPresent(consumer);
        }

        @Override
        public int getItemCount() {
            // Once the activity is destroyed, the list reports no rows and the presenter is not
            // asked.
            int result = isDestroyed() ? 0 : getPresenter().getDocumentCount();
            if (getFooterView() != null)
                result += 1;
            return result;
        }
    }
}
