package textfield;

/** Something a click closes (ClickHandler kind 4). */
public interface Dismissable {
    void dismiss();
}
