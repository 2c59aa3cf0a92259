/*
 * Implements the interpreter's builtin operators and string methods as one invokable whose
 * behaviour is fixed by an integer opcode chosen at construction. invoke dispatches on that
 * opcode. Some branches compute a value from the arguments they receive, such as arithmetic,
 * typeof, property access and the string methods. The control-flow branches (statement blocks, if,
 * for-each, switch) receive statement lists as JsArray arguments and run them through
 * Conversions.resolve or Conversions.execute against the shared EvaluationContext. These branches
 * stop on BREAK, RETURN or a terminal Constants and hand that value back so the caller can react,
 * and opcodes not matched by any case run the substring branch.
 */
package tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import common.Preconditions;
import runtime.EvaluationContext;

/**
 * A builtin operation, selected by its opcode.
 */
public final class BuiltinOperation extends BaseFunction {
    /**
     * Selects the branch of invoke; no range check is made, so any value not matched by a case
     * reaches the substring branch.
     */
    public final int opcode;

    /**
     * Creates an operation.
     */
    public BuiltinOperation(int opcode) {
        // The opcode is the only field declared here, so one instance can be invoked repeatedly
        // and from different contexts.
        this.opcode = opcode;
    }

    /**
     * Statement lists, switch case values and the substring end argument are resolved inside their
     * branch, in the order the branch walks them, so their side effects follow that order.
     */
    @Override
    public final Value invoke(EvaluationContext context, Value... argArray) {
        switch (opcode) {
            // The second argument is checked for presence but otherwise ignored.
            case 0:
                {
                    // Takes two arguments and yields the first.
                    Preconditions.check(argArray.length == 2);
                    return argArray[0];
                }
            case 15:
                {
                    // Addition or string concatenation.
                    Preconditions.check(argArray.length == 2);
                    Value left = argArray[0];
                    Value right = argArray[1];
                    // Constants other than UNDEFINED and NULL are control values such as BREAK or
                    // RETURN, which may not take part in addition; UNDEFINED and NULL are let
                    // through to be converted below.
                    if ((left instanceof Constants && left != Constants.UNDEFINED && left != Constants.NULL)
                        || (right instanceof Constants && right != Constants.UNDEFINED && right != Constants.NULL)) {
                        throw new IllegalArgumentException("Illegal InternalType passed to Add.");
                    }
                    // Objects, arrays and functions are first turned into their string form, so
                    // adding one of them to anything yields concatenation; for example an array
                    // plus the number 2 becomes the array's string followed by the text of 2.
                    if (left instanceof JsObject || left instanceof JsArray || left instanceof JsFunctionValue) {
                        left = new JsString(Conversions.toStringValue(left));
                    }
                    if (right instanceof JsObject || right instanceof JsArray || right instanceof JsFunctionValue) {
                        right = new JsString(Conversions.toStringValue(right));
                    }
                    // Concatenation wins as soon as either side is a string, so a string plus a
                    // number converts the number with Conversions.toStringValue instead of adding;
                    // only when neither side is a string do both go through
                    // Conversions.addNumbers.
                    if (left instanceof JsString || right instanceof JsString) {
                        String leftStr = Conversions.toStringValue(left);
                        String rightStr = Conversions.toStringValue(right);
                        return new JsString(leftStr + rightStr);
                    } else {
                        return new JsNumber(Conversions.addNumbers(left, right));
                    }
                }
            case 5:
                {
                    // Runs each statement until one yields a control value.
                    Preconditions.check(argArray.length == 1);
                    // The single argument is the statement list itself, and each element is
                    // resolved here in order.
                    Preconditions.check(argArray[0] instanceof JsArray);
                    // Stays UNDEFINED when the list is empty or no statement yields a control
                    // value, so ordinary statement results are discarded.
                    Value result = Constants.UNDEFINED;
                    for (Value value : ((JsArray) argArray[0]).elements) {
                        Value resolved = Conversions.resolve(context, value);
                        // BREAK and RETURN are passed upward unchanged, as is any Constants
                        // flagged terminal, leaving the enclosing loop, switch or call to act on
                        // them.
                        if (resolved instanceof Constants && (resolved == Constants.BREAK
                            || resolved == Constants.RETURN || ((Constants) resolved).terminal)) {
                            result = resolved;
                            break;
                        }
                    }
                    return result;
                }
            case 3:
                {
                    // Apply.
                    Preconditions.check(argArray.length == 3);
                    // The arguments are the receiver, the method name and the argument list, in
                    // that order.
                    Preconditions.check(argArray[1] instanceof JsString);
                    Preconditions.check(argArray[2] instanceof JsArray);
                    Value object = argArray[0];
                    String methodName = ((JsString) argArray[1]).value;
                    ArrayList<Value> args = ((JsArray) argArray[2]).elements;
                    // An own property is checked first: if present it must hold a JsFunctionValue,
                    // which is called with the arguments exactly as given and no receiver.
                    if (object.properties != null && object.properties.containsKey(methodName)) {
                        Value function = object.get(methodName);
                        if (!(function instanceof JsFunctionValue)) {
                            throw new IllegalArgumentException("Apply TypeError: " + methodName + " is not a function");
                        }
                        return ((JsFunctionValue) function).function.call(
                            context, args.toArray(new Value[args.size()]));
                    } else if (object.has(methodName)) {
                        Invokable function = object.getFunction(methodName);
                        // Pass the object as the implicit "this" argument.
                        args.add(0, object);
                        // With arguments [1, 2] on object o this call receives (o, 1, 2).
                        return function.call(context, args.toArray(new Value[args.size()]));
                    } else {
                        throw new IllegalArgumentException("Apply TypeError: object has no " + methodName + " property");
                    }
                }
            case 4:
                {
                    // Assignment.
                    Preconditions.check(argArray.length == 2);
                    // The target variable is named by a string, not passed as a reference.
                    Preconditions.check(argArray[0] instanceof JsString);
                    String variable = ((JsString) argArray[0]).value;
                    // This branch only assigns: an unbound name is an error instead of creating a
                    // variable.
                    if (!context.has(variable)) {
                        throw new IllegalStateException("Attempting to assign to undefined variable " + variable);
                    }
                    context.assign(argArray[1], variable);
                    // The assigned value is also the result, so assignments can be chained or used
                    // inside larger expressions.
                    return argArray[1];
                }

            case 6:
                {
                    // Array construction.
                    ArrayList<Value> elements = new ArrayList<Value>();
                    for (int i = 0; i < argArray.length; i++) {
                        Value value = argArray[i];
                        // Control values may not be stored as elements, while UNDEFINED and NULL
                        // are allowed as ordinary values.
                        Preconditions.check(!(value instanceof Constants) || value == Constants.UNDEFINED || value == Constants.NULL);
                        elements.add(value);
                    }
                    // Elements keep argument order, so index i of the result is argument i.
                    return new JsArray(elements);
                }

            case 7:
                {
                    // Object construction.
                    HashMap<String, Value> ret = new HashMap<String, Value>();
                    // Arguments are read as alternating key and value pairs; the bound length - 1
                    // drops an unpaired trailing argument, so three arguments give a one-entry
                    // object.
                    for (int i = 0; i < argArray.length - 1; i += 2) {
                        // Keys of any type become strings, so two keys with the same string form
                        // collide and the later pair overwrites the earlier one in the map.
                        String key = Conversions.toStringValue(argArray[i]);
                        Value value = argArray[i + 1];
                        if (value instanceof Constants) {
                            if (value != Constants.NULL && value != Constants.UNDEFINED) {
                                throw new IllegalStateException("Illegal InternalType found in CreateObject.");
                            }
                        }
                        ret.put(key, value);
                    }
                    return new JsObject(ret);
                }
            case 8:
                {
                    // Comma: yields the last argument.
                    int lastArg = argArray.length - 1;
                    // Zero arguments make lastArg -1 and fail the check instead of reading out of
                    // bounds.
                    Preconditions.check(lastArg >= 0);
                    return argArray[lastArg];
                }
            case 9:
                {
                    // For-each over the keys of a value.
                    Preconditions.check(argArray.length == 3);
                    // The arguments are the loop variable name, the value whose keys are visited,
                    // and the loop body as a statement list.
                    Preconditions.check(argArray[0] instanceof JsString);
                    String variable = ((JsString) argArray[0]).value;
                    // The loop variable must already be bound, since the loop only assigns it.
                    Preconditions.check(context.has(variable));
                    Value left = argArray[1];
                    Preconditions.checkIterable(left);
                    Preconditions.check(argArray[2] instanceof JsArray);
                    ArrayList<Value> script = ((JsArray) argArray[2]).elements;
                    Value result = Constants.UNDEFINED;
                    Iterator<Value> iterator = left.keys();
                    while (iterator.hasNext()) {
                        Value key = iterator.next();
                        // Each key is assigned into the existing variable before the body runs, so
                        // after a full loop the variable holds the last key visited.
                        context.assign(key, variable);
                        Constants outcome = Conversions.execute(context, script);
                        // BREAK ends the loop with an UNDEFINED result, a terminal outcome ends it
                        // and is returned, and any other outcome moves on to the next key.
                        if (outcome == Constants.BREAK) {
                            break;
                        }
                        if (outcome.terminal) {
                            result = outcome;
                            break;
                        }
                    }
                    return result;
                }
            case 10:
                {
                    // Property read.
                    Preconditions.check(argArray.length == 2);
                    Value object = argArray[0];
                    // Reads are allowed on strings and on non-primitive values; other primitives
                    // and internal values fail the preconditions.
                    Preconditions.check(object instanceof JsString || !Conversions.isPrimitive(object));
                    Preconditions.check(!Conversions.isInternal(object));
                    Value key = argArray[1];
                    Preconditions.check(!Conversions.isInternal(key));
                    String keyString = Conversions.toStringValue(key);
                    // Arrays answer "length" and integer indices themselves; other keys go to
                    // ordinary properties.
                    if (object instanceof JsArray) {
                        JsArray arrayObj = (JsArray) object;
                        if ("length".equals(keyString)) {
                          return new JsNumber((double) ((JsArray) object).elements.size());
                        }
                        double keyNumber = Conversions.toNumber(key);
                        // A key counts as an index only if its number is whole and its integer
                        // text equals the key's string form: "01" converts to 1 but "1" differs
                        // from "01", so it is used as a property name, and "1.5" fails the
                        // whole-number test. A number outside int range saturates on the cast and
                        // so fails the text comparison.
                        if (keyNumber != Math.floor(keyNumber)
                            || !keyString.equals(Integer.toString((int) keyNumber))) {
                          // If the key argument is not an integer or is not the string representation
                          // of an integer, then the arr.getProperty operation behaves as object.getProperty.
                          return object.get(keyString);
                        }
                        Value ret = arrayObj.get((int) keyNumber);
                        // An element equal to UNDEFINED is not returned here, so a hole or
                        // out-of-range index falls through to object.get with the key text.
                        if (ret != Constants.UNDEFINED) {
                            return ret;
                        }
                        // An undefined element falls through to the plain property lookup.
                    } else if (object instanceof JsString) {
                        String thisStr = ((JsString) object).value;
                        // Strings answer only length and character indices; "abc" with key 1 gives
                        // "b", and with key 5 gives UNDEFINED.
                        if ("length".equals(keyString)) {
                            return new JsNumber((double) thisStr.length());
                        }
                        double keyNumber = Conversions.toNumber(key);
                        if (keyNumber != Math.floor(keyNumber)
                            || !keyString.equals(Integer.toString((int) keyNumber))) {
                          // Keys that are not character indices have no value on a string.
                          return Constants.UNDEFINED;
                        }
                        int n = (int) keyNumber;
                        if (0 <= n && n < thisStr.length()) {
                            char c = thisStr.charAt(n);
                            return new JsString(String.valueOf(c));
                        }
                        return Constants.UNDEFINED;
                    }
                    return object.get(keyString);
                }

            case 11:
                {
                    // If / else.
                    Preconditions.check(argArray.length == 2 || argArray.length == 3);
                    // The condition may be any value and is judged by Conversions.toBoolean; the
                    // then branch and the optional else branch must be statement lists.
                    Preconditions.check(argArray[1] instanceof JsArray);
                    if (argArray.length == 3) {
                        Preconditions.check(argArray[2] instanceof JsArray);
                    }
                    // Starting from an empty list means a false condition with no else branch
                    // executes nothing.
                    ArrayList<Value> branch = new ArrayList<Value>();
                    if (Conversions.toBoolean(argArray[0])) {
                        branch = ((JsArray) argArray[1]).elements;
                    } else {
                      if (argArray.length > 2) {
                          branch = ((JsArray) argArray[2]).elements;
                      }
                    }
                    Value result = Conversions.execute(context, branch);
                    // Only results that Conversions.isInternal accepts are passed upward; an
                    // ordinary statement result is replaced by UNDEFINED.
                    if (Conversions.isInternal(result)) {
                        return result;
                    }
                    return Constants.UNDEFINED;
                }

            case 1:
                {
                    // Takes one argument and yields it unchanged.
                    Preconditions.check(argArray.length == 1);
                    return argArray[0];
                }

            case 2:
                {
                    // typeof.
                    Preconditions.check(argArray.length == 1);
                    // NamedList and internal values are rejected outright instead of being given a
                    // type name.
                    Preconditions.check(!(argArray[0] instanceof NamedList));
                    Preconditions.check(!Conversions.isInternal(argArray[0]));
                    String name;
                    Value value = argArray[0];
                    // The tests run in order, and anything matching none of them, such as a
                    // JsArray or JsObject, is reported as "object".
                    if (value == Constants.UNDEFINED) {
                        name = "undefined";
                    } else if (value instanceof JsBoolean) {
                        name = "boolean";
                    } else if (value instanceof JsNumber) {
                        name = "number";
                    } else if (value instanceof JsString) {
                        name = "string";
                    } else if (value instanceof JsFunctionValue) {
                        name = "function";
                    } else {
                        name = "object";
                    }
                    return new JsString(name);
                }

            case 12:
                {
                    // Wraps an optional value in a control value.
                    Preconditions.check(argArray.length <= 1);
                    // With no argument the wrapped value is UNDEFINED, so the bare form and one
                    // with an explicit UNDEFINED argument wrap the same content.
                    Value arg = argArray.length > 0 ? argArray[0] : Constants.UNDEFINED;
                    // A new instance is built on each call, so identity checks against BREAK or
                    // RETURN never match the result.
                    return new Constants(arg);
                }

            case 16:
                {
                    // Division.
                    final Value NAN = new JsNumber(Double.NaN);
                    Preconditions.check(argArray.length == 2);
                    double left = Conversions.toNumber(argArray[0]);
                    double right = Conversions.toNumber(argArray[1]);
                    // NaN on either side, or infinity divided by infinity, gives NaN before any
                    // sign logic runs.
                    if (Double.isNaN(left) || Double.isNaN(right)
                        || (Double.isInfinite(left) && Double.isInfinite(right))) {
                        return NAN;
                    }
                    // Double.compare puts -0.0 below 0.0, so a negative zero counts as negative
                    // here while the == tests below treat it as zero; 5 divided by -0.0 reaches
                    // the zero-divisor test with rightNegative true and yields negative infinity.
                    boolean leftNegative = Double.compare(left, 0.0) < 0.0;
                    boolean rightNegative = Double.compare(right, 0.0) < 0.0;
                    // An infinite dividend over a finite divisor stays infinite, signed by the XOR
                    // of the two signs: -Infinity / 2 gives -Infinity, and -Infinity / -2 gives
                    // +Infinity.
                    if (Double.isInfinite(left) && !Double.isInfinite(right)) {
                        return new JsNumber((leftNegative ^ rightNegative) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                    }
                    // A finite value over an infinite one gives 0.0 regardless of signs.
                    if (!Double.isInfinite(left) && Double.isInfinite(right)) {
                        return new JsNumber(0.0);
                    }
                    // A zero dividend gives NaN over a zero divisor and 0.0 otherwise.
                    if (left == 0.0) {
                        return right == 0.0 ? NAN : new JsNumber(0.0);
                    }
                    // A nonzero finite value over zero gives a signed infinity without reaching
                    // the plain division below.
                    if (!Double.isInfinite(left) && left != 0.0 && right == 0.0) {
                        return new JsNumber((leftNegative ^ rightNegative) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                    }
                    // Only finite, nonzero operand pairs reach plain division.
                    return new JsNumber(left / right);
                }

            case 17:
                {
                    // Remainder.
                    final Value NAN = new JsNumber(Double.NaN);
                    Preconditions.check(argArray.length == 2);
                    double left = Conversions.toNumber(argArray[0]);
                    double right = Conversions.toNumber(argArray[1]);
                    // NaN operands, an infinite dividend or a zero divisor all give NaN.
                    if (Double.isNaN(left) || Double.isNaN(right) || Double.isInfinite(left) || right == 0.0) {
                        return NAN;
                    }
                    // A finite value modulo an infinite one returns the dividend unchanged, for
                    // example 5 % Infinity gives 5.
                    if (!Double.isInfinite(left) && Double.isInfinite(right)) {
                        return new JsNumber(left);
                    }
                    // A zero dividend is returned as it is, which keeps the sign of -0.0.
                    if (left == 0.0 && (right != 0.0 && !Double.isInfinite(right))) {
                        return new JsNumber(left);
                    }
                    // Java's % truncates toward zero, so the result takes the dividend's sign: -7
                    // % 3 gives -1 and 7 % -3 gives 1.
                    return new JsNumber((left % right));
                }

            case 18:
                {
                    // Multiplication.
                    final Value NAN = new JsNumber(Double.NaN);
                    Preconditions.check(argArray.length == 2);
                    double left = Conversions.toNumber(argArray[0]);
                    double right = Conversions.toNumber(argArray[1]);
                    // Infinity times zero in either order, or any NaN, gives NaN.
                    if (Double.isNaN(left) || Double.isNaN(right)
                        || (Double.isInfinite(left) && right == 0.0)
                        || (left == 0.0 && Double.isInfinite(right))) {
                        return NAN;
                    }
                    // With one operand still infinite, the result is an infinity signed by the XOR
                    // of the operand signs, so -Infinity times 3 gives -Infinity.
                    if (Double.isInfinite(left) || Double.isInfinite(right)) {
                        boolean leftNegative = Double.compare(left, 0.0) < 0.0;
                        boolean rightNegative = Double.compare(right, 0.0) < 0.0;
                        return new JsNumber((leftNegative ^ rightNegative) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                    }
                    // Only finite operand pairs reach plain multiplication.
                    return new JsNumber(left * right);
                }

            case 19:
                // Subtraction as addition of the negated right operand.
                Preconditions.check(argArray.length == 2);
                // The right operand is converted and negated, then both go through the same
                // numeric addition the addition branch uses, so 7 - 2 becomes addNumbers(7, -2);
                // the left operand is handed to addNumbers as it is.
                Value negatedRight = new JsNumber(-Conversions.toNumber(argArray[1]));
                return new JsNumber(Conversions.addNumbers(argArray[0], negatedRight));

            case 13:
                {
                    // Property write.
                    Preconditions.check(argArray.length == 3);
                    Value object = argArray[0];
                    // Writes to NULL or UNDEFINED fail the precondition instead of being ignored.
                    Preconditions.check(object != Constants.NULL);
                    Preconditions.check(object != Constants.UNDEFINED);
                    Preconditions.check(!Conversions.isInternal(object));
                    Value key = argArray[1];
                    Preconditions.check(!Conversions.isInternal(key));
                    Value value = argArray[2];
                    Preconditions.check(!Conversions.isInternal(value));
                    // Writes to primitive values are dropped without error and still return the
                    // value.
                    if (!Conversions.isPrimitive(object)) {
                        String keyString = Conversions.toStringValue(key);
                        if (object instanceof JsObject) {
                            // A sealed JsObject ignores the write without an error; put takes the
                            // value before the key.
                            if (!((JsObject) object).sealed) {
                                object.put(value, keyString);
                            }
                        } else if (object instanceof JsArray) {
                            JsArray arrayObj = (JsArray) object;
                            // Writing "length" resizes the array through setLength; the new length
                            // must be a finite whole number, and the assigned value is returned.
                            if ("length".equals(keyString)) {
                                double keyNumber = Conversions.toNumber(value);
                                Preconditions.check(!Double.isInfinite(keyNumber) && keyNumber == Math.floor(keyNumber));
                                arrayObj.setLength((int) keyNumber);
                                return value;
                            }
                            double keyNumber = Conversions.toNumber(key);
                            // Keys such as "1.0" or "01" convert to 1 but fail the integer-text
                            // comparison, so they are stored as named properties rather than as
                            // element 1.
                            if (Double.isInfinite(keyNumber) || keyNumber < 0
                                || !keyString.equals(Integer.toString((int) keyNumber))) {
                                // Keys that are not array indices are stored as ordinary properties.
                                object.put(value, keyString);
                                return value;
                            }
                            ArrayList<Value> elements = arrayObj.elements;
                            int keyInt = (int) keyNumber;
                            if (keyInt < 0) {
                                throw new IndexOutOfBoundsException();
                            }
                            // setLength(keyInt + 1) is called so that slot keyInt exists before
                            // elements.set, which throws for indices at or past the list size;
                            // writing index 5 into a two-element array requests length 6 first.
                            if (keyInt >= elements.size()) {
                                arrayObj.setLength(keyInt + 1);
                            }
                            elements.set(keyInt, value);
                        } else {
                            // Any other non-primitive value takes the write as a plain property.
                            object.put(value, keyString);
                        }
                    }
                    return value;
                }

            case 14:
                {
                    // Switch.
                    Preconditions.check(argArray.length == 3);
                    Preconditions.check(argArray[1] instanceof JsArray);
                    Preconditions.check(argArray[2] instanceof JsArray);
                    Value switchValue = argArray[0];
                    ArrayList<Value> cases = ((JsArray) argArray[1]).elements;
                    ArrayList<Value> defaultCase = ((JsArray) argArray[2]).elements;
                    // The bodies list may hold one entry per case, or one more for the default.
                    Preconditions.check(defaultCase.size() <= cases.size() + 1);
                    boolean fallThrough = false;
                    for (int i = 0; i < cases.size(); i++) {
                        // Case expressions are resolved one at a time and only until a match; once
                        // fallThrough is set the || short-circuits, so later case expressions are
                        // not evaluated.
                        if (fallThrough || Conversions.equal(switchValue, Conversions.resolve(context, cases.get(i)))) {
                            Value result = Conversions.resolve(context, defaultCase.get(i));
                            // RETURN or a terminal control value leaves the switch and is handed
                            // back, while BREAK leaves it with UNDEFINED.
                            if (result instanceof Constants) {
                                if (result == Constants.RETURN || ((Constants) result).terminal) {
                                    return result;
                                } else if (result == Constants.BREAK) {
                                    return Constants.UNDEFINED;
                                }
                            } else {
                                // A body yielding a non-Constants value turns on fallThrough, so
                                // each later body runs in turn without its case value being
                                // compared.
                                fallThrough = true;
                            }
                        }
                    }
                    // The default body runs after the loop when it exists and nothing left the
                    // switch earlier, both when no case matched and when matched bodies ran to the
                    // end; only RETURN or terminal values from it are passed on.
                    if (cases.size() < defaultCase.size()) {
                        Value result = Conversions.resolve(context, defaultCase.get(defaultCase.size() - 1));
                        if (result instanceof Constants && (result == Constants.RETURN || ((Constants) result).terminal)) {
                            return result;
                        }
                    }
                    return Constants.UNDEFINED;
                }

            case 20:
                {
                    // charAt.
                    int numArgs = argArray.length;
                    // 1 required argument, 1 optional argument.
                    Preconditions.check(numArgs == 1 || numArgs == 2);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    int p = 0;
                    if (numArgs == 2) {
                        // The index goes through Conversions.toInteger and a cast to int; with no
                        // index argument position 0 is used.
                        p = (int) Conversions.toInteger(argArray[1]);
                    }
                    // Out-of-range positions yield an empty string rather than UNDEFINED; "abc" at
                    // 3 or at -1 gives "".
                    if (p < 0 || p >= string.length()) {
                        return new JsString("");
                    } else {
                        char c = string.charAt(p);
                        return new JsString(String.valueOf(c));
                    }
                }

            case 21:
                {
                    // concat.
                    Preconditions.check(argArray.length > 0);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String thisStr = ((JsString) argArray[0]).value;
                    StringBuilder sb = new StringBuilder(thisStr);
                    // Arguments after the receiver are converted to strings and appended in order,
                    // so concat on "a" with 1 and "b" puts the string form of 1 between them.
                    for (int i = 1; i < argArray.length; i++) {
                        String s = Conversions.toStringValue(argArray[i]);
                        sb.append(s);
                    }
                    return new JsString(sb.toString());
                }

            case 22:
                {
                    // indexOf.
                    int numArgs = argArray.length;
                    // Between 1 and 2 arguments allowed.
                    Preconditions.check(numArgs == 2 || numArgs == 3);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    // The search value is converted to a string, so a number searches for its
                    // text.
                    String search = Conversions.toStringValue(argArray[1]);
                    double pNumber = numArgs >= 3 ? Conversions.toInteger(argArray[2]) : 0;
                    // The start is clamped to the range 0 to length: "abcabc" searching "c" from
                    // 10 starts at 6 and returns -1, and a negative start searches from 0.
                    int p = (int) Math.min(Math.max(pNumber, 0), string.length());
                    return new JsNumber((double) string.indexOf(search, p));
                }

            case 23:
                {
                    // lastIndexOf.
                    int numArgs = argArray.length;
                    // Between 1 and 2 arguments allowed.
                    Preconditions.check(numArgs == 2 || numArgs == 3);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    String search = Conversions.toStringValue(argArray[1]);
                    // A missing or NaN position means searching from the end: positive infinity is
                    // clamped to the length, so "abcabc" with search "b" returns 4.
                    double pNumber = (numArgs < 3 || Double.isNaN(Conversions.toNumber(argArray[2])))
                        ? Double.POSITIVE_INFINITY : Conversions.toInteger(argArray[2]);
                    int p = (int) Math.min(Math.max(pNumber, 0), string.length());
                    return new JsNumber((double) string.lastIndexOf(search, p));
                }

            case 24:
                {
                    // match.
                    int numArgs = argArray.length;
                    // 1 required argument, 1 optional argument.
                    Preconditions.check(numArgs == 1 || numArgs == 2);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    // The optional regexp argument is actually the pattern part of a regex def.
                    String pattern = numArgs >= 2 ? Conversions.toStringValue(argArray[1]) : "";
                    // The pattern is compiled as a Java regular expression with no flags, so
                    // malformed pattern text makes Pattern.compile throw PatternSyntaxException;
                    // an absent pattern is empty and matches at 0, giving [""].
                    Pattern regexp = Pattern.compile(pattern);
                    Matcher matcher = regexp.matcher(string);
                    // Only the first match is reported, as a one-element array of its whole text;
                    // capture groups and later matches are left out, and no match gives NULL.
                    if (matcher.find()) {
                        ArrayList<Value> list = new ArrayList<Value>();
                        list.add(new JsString(matcher.group()));
                        JsArray array = new JsArray(list);
                        return array;
                    } else {
                        return Constants.NULL;
                    }
                }

            case 25:
                {
                    // replace (first occurrence only).
                    int numArgs = argArray.length;
                    // Between 1 and 3 arguments allowed.
                    Preconditions.check(numArgs > 0 && numArgs <= 3);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    if (numArgs == 1) {
                        // Only a search specified.
                        // Just return the string.
                        return new JsString(string);
                    }
                    // The search is a literal string, not a pattern, and only its first occurrence
                    // is replaced.
                    String search = Conversions.toStringValue(argArray[1]);
                    // A missing replacement is UNDEFINED, which is then converted to a string like
                    // any other value.
                    Value replacement = numArgs >= 3 ? argArray[2] : Constants.UNDEFINED;
                    int index = string.indexOf(search);
                    if (index == -1) {
                        // search not found
                        // Return the string.
                        return new JsString(string);
                    } else {
                        // search found
                        if (replacement instanceof JsFunctionValue ) {
                            // A function replacement is called with the matched text, its index
                            // and the whole string, and its result is converted to a string;
                            // replacing "b" in "abc" calls it with ("b", 1, "abc").
                            Invokable replaceFunction = ((JsFunctionValue) replacement).function;
                            replacement = replaceFunction.call(context, new JsString(search),
                                new JsNumber((double) index), new JsString(string));
                        }
                        String replaceStr = Conversions.toStringValue(replacement);
                        // Replace the search with the replacement.
                        String substr1 = string.substring(0, index);
                        String substr2 = replaceStr;
                        // The replacement is spliced between the part before index and the part
                        // after the match: "abc" with search "b" and replacement "X" gives "a" +
                        // "X" + "c".
                        String substr3 = string.substring(index + search.length());
                        return new JsString(substr1 + substr2 + substr3);
                    }
                }

            case 26:
                {
                    // search: position of the first regex match, or -1.
                    int numArgs = argArray.length;
                    // 1 required argument, 1 optional argument.
                    Preconditions.check(numArgs == 1 || numArgs == 2);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    // As in match, the pattern is Java regex syntax and an absent pattern matches
                    // at position 0.
                    String pattern = numArgs >= 2 ? Conversions.toStringValue(argArray[1]) : "";
                    Matcher matcher = Pattern.compile(pattern).matcher(string);
                    if (matcher.find()) {
                        return new JsNumber((double) matcher.start());
                    } else {
                        return new JsNumber(-1.0);
                    }
                }

            case 27:
                {
                    // slice.
                    int numArgs = argArray.length;
                    // 1 required argument, 2 optional arguments.
                    Preconditions.check(numArgs == 1 || numArgs == 2 || numArgs == 3);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    // Start defaults to 0 and end to the string length; an explicit UNDEFINED end
                    // also keeps the full length.
                    double startValue = numArgs < 2 ? 0 : Conversions.toInteger(argArray[1]);
                    double endValue = string.length();
                    if (numArgs == 3) {
                        Value end = argArray[2];
                        if (end != Constants.UNDEFINED) {
                            endValue = Conversions.toInteger(end);
                        }
                    }

                    // Negative positions count back from the end and are floored at 0, while
                    // positive ones are capped at the length.
                    int from = (int) (startValue < 0 ? Math.max(string.length() + startValue, 0):
                                                       Math.min(startValue, string.length()));
                    int to = (int) (endValue < 0 ? Math.max(string.length() + endValue, 0):
                                                   Math.min(endValue, string.length()));
                    // to is raised to at least from, so substring never sees a reversed range;
                    // "hello" with start -3 and end 1 gives from 2 and to 1, which becomes 2 and
                    // yields "".
                    to = Math.max(0, to - from) + from;
                    String sub = string.substring(from, to);
                    return new JsString(sub);
                }

            case 28:
                {
                    // split.
                    int numArgs = argArray.length;
                    // 1 required argument, 1 optional argument.
                    Preconditions.check(numArgs == 1 || numArgs == 2);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    ArrayList<Value> values = new ArrayList<Value>();
                    // Without a separator the result is a one-element array holding the original
                    // string.
                    if (numArgs == 1) {
                        // No separator specified.
                        values.add(argArray[0]);
                    } else {
                        String separator = Conversions.toStringValue(argArray[1]);
                        String[] split;
                        boolean emptySep = separator.isEmpty();
                        // An empty separator drops trailing empty strings; any other keeps them.
                        split = string.split(Pattern.quote(separator), emptySep ? 0 : -1);
                        // With an empty separator, a leading empty string is skipped.
                        int i = 0;
                        // For the empty string with an empty separator String.split returns [""],
                        // so this skip yields an empty array.
                        if (emptySep && split.length > 0 && split[0].isEmpty()) {
                            i++;
                        }
                        for (; i < split.length; i++) {
                            values.add(new JsString(split[i]));
                        }
                    }
                    return new JsArray(values);
                }

            default:
                {
                    // substring.
                    int numArgs = argArray.length;
                    // 1 required argument, 2 optional arguments.
                    Preconditions.check(numArgs > 0 && numArgs <= 3);
                    Preconditions.check(argArray[0] instanceof JsString);
                    String string = ((JsString) argArray[0]).value;
                    // A missing start is passed to toInteger as UNDEFINED.
                    double startValue = Conversions.toInteger(numArgs < 2 ? Constants.UNDEFINED : argArray[1]);
                    double endValue = string.length();
                    if (numArgs == 3) {
                        Value end = argArray[2];
                        if (end != Constants.UNDEFINED) {
                            // Unlike the other string methods, an explicit end argument is first
                            // resolved against the context before conversion.
                            endValue = Conversions.toInteger(Conversions.resolve(context, end));
                        }
                    }

                    // Both positions are clamped to the range 0 to length.
                    int from = (int) (Math.min(Math.max(startValue, 0), string.length()));
                    int to = (int) (Math.min(Math.max(endValue, 0), string.length()));
                    // Taking min and max swaps reversed bounds, so "hello" with 4 and 1 gives
                    // "ell".
                    String sub = string.substring(Math.min(from, to),
                                                  Math.max(from, to));
                    return new JsString(sub);
                }
        }
    }
}
