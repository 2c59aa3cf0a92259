/*
 * Builds five TypeConverter constants, each from a ClassFunctionMap that pairs accepted input
 * classes with a conversion function; as interface fields they are created once, in declaration
 * order, when the interface is initialized, and are shared by every user.
 */
package query.filter;

import app.offer.TypeConverter;
import collect.ClassFunctionMap;
import version.Version;

import java.time.chrono.ChronoZonedDateTime;
import java.util.function.Function;

public interface Converters {

    /**
     * Strings pass through unchanged via Function.identity; Number instances go through
     * ValueFunction(0).
     */
    static TypeConverter createStringOrNumberConverter() {
        ClassFunctionMap map = new ClassFunctionMap(3);
        ClassFunctionMap.putEntry(map, String.class, Function.identity());
        ClassFunctionMap.putEntry(map, Number.class, new ValueFunction(0));
        return new TypeConverter(map, 6);
    }

    TypeConverter stringOrNumberConverter = createStringOrNumberConverter();

    /**
     * Registers only String, so other input classes have no entry here.
     */
    static TypeConverter createStringConverter() {
        ClassFunctionMap map = new ClassFunctionMap(3);
        ClassFunctionMap.putEntry(map, String.class, new ValueFunction(1));
        return new TypeConverter(map, 6);
    }

    TypeConverter stringConverter = createStringConverter();

    /**
     * Double passes through unchanged; String and Number each get their own ValueFunction.
     */
    static TypeConverter createDoubleStringNumberConverter() {
        ClassFunctionMap map = new ClassFunctionMap(3);
        ClassFunctionMap.putEntry(map, Double.class, Function.identity());
        ClassFunctionMap.putEntry(map, String.class, new ValueFunction(2));
        ClassFunctionMap.putEntry(map, Number.class, new ValueFunction(3));
        return new TypeConverter(map, 6);
    }

    TypeConverter doubleStringNumberConverter = createDoubleStringNumberConverter();

    /**
     * Despite the name, the classes registered are Version, passed through unchanged, and String.
     */
    static TypeConverter createClassOrStringConverter() {
        ClassFunctionMap map = new ClassFunctionMap(3);
        ClassFunctionMap.putEntry(map, Version.class, Function.identity());
        ClassFunctionMap.putEntry(map, String.class, new ValueFunction(4));
        return new TypeConverter(map, 6);
    }

    TypeConverter classOrStringConverter = createClassOrStringConverter();

    /**
     * Neither entry is identity: both ChronoZonedDateTime and Long values are converted.
     */
    static TypeConverter createDateOrLongConverter() {
        ClassFunctionMap map = new ClassFunctionMap(3);
        ClassFunctionMap.putEntry(map, ChronoZonedDateTime.class, new ValueFunction(5));
        ClassFunctionMap.putEntry(map, Long.class, new ValueFunction(6));
        return new TypeConverter(map, 6);
    }

    TypeConverter dateOrLongConverter = createDateOrLongConverter();
}
