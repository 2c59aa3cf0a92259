package functions;

/** Converts one value into another: convert. */
public interface Converter {

    Object convert(Object value);
}
