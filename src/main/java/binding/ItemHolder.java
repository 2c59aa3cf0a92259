package binding;

/** A list row holder that an ItemBinder fills; each binder casts it to its own holder type. */
public interface ItemHolder {
}
