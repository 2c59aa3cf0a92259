package ub0;

/**
 * A text format (JSON) that decodes a string into a value with the model's serializer.
 */
public interface c_2 {
    Object b(String text, pb0.a_2<?> deserializer);
}
