package view.binding;

/** A screen part that shows the dialogs its presenter asks for. */
public interface DialogHost {
    void show(dialogs.Alert alert);
}
