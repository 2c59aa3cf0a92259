package app.binding;

/** A list row that an ItemBinder fills; each binder casts it to its own row holder. */
public interface BoundView {
}
