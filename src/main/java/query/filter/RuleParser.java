/*
 * Turns a rule-set configuration into a ParameterSet and holds two static lookup tables, filled
 * once by the static initializer: signal names to extractor functions and operator tokens to
 * ConverterFactory instances. parseRuleSet first collects named conditions in declaration order,
 * each a CompositeCondition built from its mapped expressions. It then builds one Parameter per
 * entry of the parameters object from its default and the conditional values whose names match a
 * collected condition. Conditions must be read before parameters, since the matching depends on
 * the finished conditions map.
 */
package query.filter;

import app.chat.ArgBiFunction;
import app.money.StringTrimmer;
import app.offer.DispatchAdapter;
import app.offer.TypeConverter;
import config.ConfigArray;
import config.ConfigObject;
import net.valsarex.IndexedFunction;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class RuleParser {

    public static final ArgBiFunction primaryAdapter = new ArgBiFunction(28);

    public static final ArgBiFunction secondaryAdapter = new ArgBiFunction(29);

    public static final BinaryFactory primaryFactory = new BinaryFactory(0);

    public static final BinaryFactory secondaryFactory = new BinaryFactory(1);

    /**
     * Keyed by signal name such as "app.id" or "device.os"; populated only in the static block
     * below.
     */
    public static final HashMap signalExtractors = new HashMap<>();

    /**
     * Keyed by operator token; the prefixes "l.", "v." and "t." select separate entries from the
     * unprefixed tokens.
     */
    public static final HashMap operators = new HashMap<>();

    static {

        signalExtractors.put("app.id", new IndexedFunction(15));

        signalExtractors.put("app.build", new IndexedFunction(16));

        signalExtractors.put("app.version", new IndexedFunction(17));

        signalExtractors.put("customSignal", new IndexedFunction(18));

        signalExtractors.put("device.country", new IndexedFunction(19));

        signalExtractors.put("device.dateTime", new IndexedFunction(21));

        signalExtractors.put("device.language", new IndexedFunction(11));

        signalExtractors.put("device.os", new IndexedFunction(20));

        signalExtractors.put("percent", new IndexedFunction(23));

        TypeConverter converter;

        // converter is reassigned once: "l.in" gets the string-only converter, and every entry
        // from "in" through "regex" shares the string-or-number one, so reordering these
        // assignments changes which converter those operators receive.
        converter = Converters.stringConverter;

        operators.put(
                "l.in", new ConverterFactory(
                        new DispatchAdapter(6),
                        converter,
                        new DispatchAdapter(21)
                )
        );

        converter = Converters.stringOrNumberConverter;

        operators.put(
                "in", new ConverterFactory(
                        new DispatchAdapter(13),
                        converter,
                        new DispatchAdapter(20)
                )
        );

        operators.put(
                "notIn", new ConverterFactory(
                        new DispatchAdapter(13),
                        converter,
                        new DispatchAdapter(19)
                )
        );

        operators.put(
                "contains", new ConverterFactory(
                        new DispatchAdapter(13),
                        converter,
                        new DispatchAdapter(22)
                )
        );

        operators.put(
                "notContains", new ConverterFactory(
                        new DispatchAdapter(13),
                        converter,
                        new DispatchAdapter(18)
                )
        );

        // Unlike the four entries above, which share DispatchAdapter(13), regex uses
        // DispatchAdapter(14) while keeping the same converter.
        operators.put(
                "regex", new ConverterFactory(
                        new DispatchAdapter(14),
                        converter,
                        new DispatchAdapter(17)
                )
        );

        // The six unprefixed comparisons go through forTimeMapper, differing only in the
        // IndexedFunction passed.
        operators.put("==", ConverterFactory.forTimeMapper(new IndexedFunction(24)));

        operators.put("!=", ConverterFactory.forTimeMapper(new IndexedFunction(25)));

        operators.put("<", ConverterFactory.forTimeMapper(new IndexedFunction(26)));

        operators.put("<=", ConverterFactory.forTimeMapper(new IndexedFunction(27)));

        operators.put(">=", ConverterFactory.forTimeMapper(new IndexedFunction(28)));

        operators.put(">", ConverterFactory.forTimeMapper(new IndexedFunction(29)));

        // The three between entries share DispatchAdapter(16) as their last argument and differ in
        // the first adapter and the converter.
        operators.put(
                "between", new ConverterFactory(
                        new DispatchAdapter(8),
                        Converters.doubleStringNumberConverter,
                        new DispatchAdapter(16)
                )
        );

        // The "v." comparisons use forDurationMapper instead, and the "t." ones below use
        // forDateTimeMapper.
        operators.put("v.==", ConverterFactory.forDurationMapper(new IndexedFunction(2)));

        operators.put("v.!=", ConverterFactory.forDurationMapper(new IndexedFunction(3)));

        operators.put("v.<", ConverterFactory.forDurationMapper(new IndexedFunction(4)));

        operators.put("v.<=", ConverterFactory.forDurationMapper(new IndexedFunction(5)));

        operators.put("v.>=", ConverterFactory.forDurationMapper(new IndexedFunction(6)));

        operators.put("v.>", ConverterFactory.forDurationMapper(new IndexedFunction(7)));

        operators.put(
                "v.between", new ConverterFactory(
                        new DispatchAdapter(12),
                        Converters.classOrStringConverter,
                        new DispatchAdapter(16)
                )
        );

        operators.put("t.==", ConverterFactory.forDateTimeMapper(new IndexedFunction(8)));

        operators.put("t.!=", ConverterFactory.forDateTimeMapper(new IndexedFunction(9)));

        operators.put("t.<", ConverterFactory.forDateTimeMapper(new IndexedFunction(10)));

        operators.put("t.<=", ConverterFactory.forDateTimeMapper(new IndexedFunction(12)));

        operators.put("t.>=", ConverterFactory.forDateTimeMapper(new IndexedFunction(13)));

        operators.put("t.>", ConverterFactory.forDateTimeMapper(new IndexedFunction(14)));

        operators.put(
                "t.between", new ConverterFactory(
                        new DispatchAdapter(11),
                        Converters.dateOrLongConverter,
                        new DispatchAdapter(16)
                )
        );
    }

    // Reads the named conditions, then every parameter with its default and its values for known conditions.
    public static ParameterSet parseRuleSet(final ConfigObject ruleSetNode) {

        // May be null when the rule set has no conditions array, which the check below handles.
        final ConfigArray conditionNodes = ruleSetNode.optArray("conditions");

        // Insertion-ordered so later matching follows declaration order; a repeated name replaces
        // the earlier condition but keeps its first position.
        final LinkedHashMap conditions = new LinkedHashMap<>();

        // With no conditions the map stays empty, and every parameter ends up with only its
        // default.
        if (conditionNodes != null && conditionNodes.items.size() != 0) {

            for (final ConfigObject conditionNode : (ArrayList<ConfigObject>) e4_2.m(conditionNodes, secondaryFactory)) {

                final String name = conditionNode.optString("name", null);

                final Collection expressions = e4_2.m(conditionNode.optArray("expr"), secondaryFactory);

                // A condition lacking a name or with no expressions is dropped without error, and
                // parameters that refer to it get no value for it.
                if (name != null && StringTrimmer.isNotEmpty(expressions)) {
                    // Expressions keep their array order in the list handed to CompositeCondition.
                    final List list = (List) expressions.stream().map(new IndexedFunction(22)).collect(Collectors.toList());
                    conditions.put(name, new CompositeCondition(list));
                }
            }
        }

        // Plain HashMap, so parameter order is not preserved, unlike condition order.
        final HashMap parameters = new HashMap<>();

        final ConfigObject parametersNode = ruleSetNode.optObject("parameters");

        final String[] parameterNames;

        if (parametersNode != null) {
            parameterNames = ConfigObject.names(parametersNode);
        } else {
            parameterNames = null;
        }

        // A missing parameters object gives a ParameterSet with no entries.
        if (parameterNames != null) {

            for (final String parameterName : parameterNames) {

                final ConfigObject parameterNode = parametersNode.optObject(parameterName);

                // Null when the parameter declares no default.
                final String defaultValue = parameterNode.optString("default", null);

                final ConfigObject conditionalNode = parameterNode.optObject("conditional");

                final String[] conditionalNames;

                if (conditionalNode != null) {
                    conditionalNames = ConfigObject.names(conditionalNode);
                } else {
                    conditionalNames = null;
                }

                // Stays empty when the parameter has no conditional object.
                final LinkedList values = new LinkedList<>();

                if (conditionalNames != null) {

                    // Values follow the order in which the conditions were declared.
                    for (final String conditionName : (Set<String>) conditions.keySet()) {
                        // Example: conditions declared A then B, with conditional {B:"x", C:"y",
                        // A:"z"}, give [(A,"z"), (B,"x")]; C matches no declared condition and is
                        // skipped.
                        for (final String conditionalName : conditionalNames) {
                            if (Objects.equals(conditionName, conditionalName)) {
                                final Condition condition = (Condition) conditions.get(conditionalName);
                                final String value = conditionalNode.optString(conditionalName, null);
                                values.add(new ConditionalValue(condition, value));
                                // Stops at the first matching name, so each condition contributes
                                // at most one value.
                                break;
                            }
                        }
                    }
                }

                parameters.put(parameterName, new Parameter(defaultValue, values));
            }
        }

        return new ParameterSet(parameters);
    }
}
