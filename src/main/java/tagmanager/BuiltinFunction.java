/*
 * Carries out one built-in operation per instance, picked by the opcode fixed at construction.
 * Most opcodes take a JsArray as args[0] and behave like JavaScript array methods. Iteration
 * callbacks are called through the JsFunctionValue's function with the shared EvaluationContext,
 * receiving element, index and array, and positions where hasElement is false are skipped. Some
 * branches change the receiver's element list in place and return it or a removed value, while
 * others build a fresh JsArray. The remaining opcodes are equality, relational and unary operators
 * that leave coercion and comparison to Conversions.
 */
package tagmanager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import runtime.EvaluationContext;
import util.Preconditions;

/**
 * Class implementing the built-in functions.
 */
public final class BuiltinFunction extends BaseFunction {
  /**
   * Shared instance for opcode 0, the property-existence test; other operations need their own
   * instance built with a different opcode.
   */
  public static final BuiltinFunction INSTANCE = new BuiltinFunction(0);

  /**
   * Fixed at construction; call switches on it, and any value outside 0 through 28, negatives
   * included, reaches the default branch.
   */
  public final int opcode;

  public BuiltinFunction(int i) {
    this.opcode = i;
  }

  /**
   * Each branch validates args with Preconditions first, so a wrong count or a receiver of the
   * wrong type fails before any element is read or changed; array branches treat args[0] as the
   * receiver.
   */
  @Override
  public final Value call(EvaluationContext ctx, Value... args) {
    switch(opcode) {
      case 0: {
        Preconditions.checkArgument(args.length == 2);
        Value obj = args[0];
        Value prop = args[1];
        Preconditions.checkArgument(!Conversions.isSpecialValue(obj));
        Preconditions.checkArgument(!Conversions.isSpecialValue(prop));
        String key = Conversions.asString(prop);
        boolean result;
        // Arrays answer true for 'length' and for in-range integer keys; any other key falls
        // through to the property lookup below.
        if (obj instanceof JsArray) {
          if ("length".equals(key)) {
            return new JsBoolean(true);
          }
          double d = Conversions.toNumber(prop);
          int index = (int) d;
          // The key must be the exact decimal text of a non-negative integer below the size, so
          // '2' on a three-element array passes, while '2.5', '-1' and '02' fail.
          result = (d == Math.floor(d)) && key.equals(Integer.toString(index))
              && index >= 0 && index < ((JsArray) obj).elements.size();
          if (result) {
            return new JsBoolean(true);
          }
        } else if (obj instanceof JsString) {
          if ("length".equals(key)) {
            return new JsBoolean(true);
          } else {
            double d = Conversions.toNumber(prop);
            int index = (int) d;
            result = (d == Math.floor(d)) && key.equals(Integer.toString(index))
                && index >= 0 && index < ((JsString) obj).value.length();
            return new JsBoolean(result);
          }
        }
        // other keys are looked up in the value's own properties
        HashMap properties = obj.properties;
        // A value without a property map yields false rather than failing.
        result = properties != null && properties.containsKey(key);
        return new JsBoolean(result);
      }
      case 1: {
        Preconditions.checkArgument(args.length > 0);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0];
        // The receiver's elements are copied first, so args[0] is left unchanged. Array arguments
        // are flattened one level and anything else is appended as a single element, so [1] with
        // [2,3] and 4 gives [1,2,3,4].
        ArrayList<Value> merged = new ArrayList<Value>();
        for (Value val : (ArrayList<Value>) arr.elements) {
          merged.add(val);
        }
        for (int i = 1; i < args.length; i++) {
          Value arg = args[i];
          if (arg instanceof JsArray) {
            for (Value val : (ArrayList<Value>) ((JsArray) arg).elements) {
              merged.add(val);
            }
          } else {
            merged.add(arg);
          }
        }
        return new JsArray(merged);
      }
      case 2: {
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f = (JsFunctionValue) args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        boolean result = true;
        // Stops at the first falsy callback result; an empty array, or one with no present
        // elements, yields true. The bound checks both the starting size and the current size, so
        // elements appended by the callback are not visited, and a callback that shortens the list
        // ends the loop.
        for (int i = 0; result && i < len && i < arr.elements.size(); i++) {
          if (arr.hasElement(i)) { // ignore empty spaceholder
              result = Conversions.toBoolean(f.function.invoke(ctx, items.get(i), new JsNumber((double) i), arr));
          }
        }
        return new JsBoolean(result);
      }
      case 3: {
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f = (JsFunctionValue) args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        ArrayList<Value> filtered = new ArrayList<Value>();
        // Keeps the original elements, not the callback results, in index order; absent positions
        // are dropped, so the output can be shorter than the input.
        for (int i = 0; i < len && i < arr.elements.size(); i++) {
          if (arr.hasElement(i) && Conversions.toBoolean(f.function.invoke(ctx,
              items.get(i), new JsNumber((double) i), arr))) { // Conversions adapts Value to boolean value
            filtered.add(items.get(i));
          }
        }
        return new JsArray(filtered);
      }
      case 4: {
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f = (JsFunctionValue) args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        for (int i = 0; i < len && i < arr.elements.size(); i++) {
          if (arr.hasElement(i)) { // only call function on defined (non-removed) properties
            // Callback results are discarded; this branch always returns UNDEFINED.
            f.function.invoke(ctx, items.get(i), new JsNumber((double) i), arr);
          }
        }
        return Constants.UNDEFINED;
      }
      case 5: {
        int argc = args.length;
        Preconditions.checkArgument(argc > 0 && argc <= 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        // Missing optional arguments default to UNDEFINED, so a search given only the array looks
        // for UNDEFINED itself.
        Value obj = argc < 2 ? Constants.UNDEFINED : args[1];
        Value fromIndex = argc < 3 ? Constants.UNDEFINED : args[2];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        int startIndex = 0;
        if (fromIndex != Constants.UNDEFINED) { // fromIndex value provided
          double d = Conversions.toInteger(fromIndex);
          startIndex = (int) d;
          // A negative start counts back from the end and is clamped at 0: with five elements, -2
          // starts at 3 and -9 starts at 0. A start at or past the size skips the loop and gives
          // -1.
          if (startIndex < 0) { // non-negative values are treated as absolute
            startIndex = Math.max(len - Math.abs(startIndex), 0);
          }
        }
        int resultIndex = -1;
        for (int i = startIndex; i < len; i++) {
          // Matching uses strict equality, and absent positions never match, even when searching
          // for UNDEFINED.
          if (arr.hasElement(i) && Conversions.strictEquals(obj, items.get(i))) {
            resultIndex = i;
            break;
          }
        }
        return new JsNumber((double) resultIndex);
      }
      case 6: {
        int argc = args.length;
        Preconditions.checkArgument(argc == 1 || argc == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        Value separatorVal = argc < 2 ? Constants.UNDEFINED : args[1];
        ArrayList<Value> values = (ArrayList<Value>) arr.elements;
        // Without a separator a comma is used; NULL and UNDEFINED elements become empty text, so
        // [1, null, 2] gives '1,,2'.
        String separator = separatorVal == Constants.UNDEFINED ?
            "," : Conversions.asString(separatorVal);
        ArrayList<String> stringVals = new ArrayList<String>();

        // Convert to strings.
        for (Value value : values) {
          if (value == Constants.NULL || value == Constants.UNDEFINED) {
            stringVals.add("");
          } else {
            stringVals.add(Conversions.asString(value));
          }
        }

        // Join the list as a string.
        String result = TextUtils.join(separator, stringVals);
        return new JsString(result);
      }
      case 7: {
        int argc = args.length;
        Preconditions.checkArgument(argc > 0 && argc <= 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        Value obj = (argc < 2) ? Constants.UNDEFINED : args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        // The search runs backwards from the last index by default. A start above the end is
        // clamped to the last index, and a negative one counts back from the length: with five
        // elements, -2 starts at 3, while anything below -5 gives a negative start and the result
        // -1.
        int startIndex = len - 1;
        if (argc == 3) {
          int fromIndex = (int) Conversions.toInteger(args[2]);
          if (fromIndex < 0) {
            startIndex = len - Math.abs(fromIndex);
          } else {
            startIndex = Math.min(fromIndex, startIndex);
          }
        }
        int resultIndex = -1;
        for (int i = startIndex; i >= 0; i--) {
          if (arr.hasElement(i) && Conversions.strictEquals(obj, items.get(i))) {
            resultIndex = i;
            break;
          }
        }
        return new JsNumber((double) resultIndex);
      }
      case 8: {
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f = (JsFunctionValue) args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        ArrayList<Value> ret = new ArrayList<Value>();
        for (int i = 0; i < len && i < arr.elements.size(); i++) {
          // Absent positions stay as null entries, so the result keeps the receiver's indices and
          // length; a callback returning a special value fails the state check.
          Value newVal = null;
          if (arr.hasElement(i)) {
            newVal = f.function.invoke(ctx, items.get(i), new JsNumber((double) i), arr);
            Preconditions.checkState(!Conversions.isSpecialValue(newVal));
          }
          ret.add(newVal);
        }
        return new JsArray(ret);
      }
      case 9: {
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        ArrayList<Value> elements = arr.elements;
        // Removes and returns the last element, changing the receiver; an empty array gives
        // UNDEFINED.
        return elements.isEmpty() ? Constants.UNDEFINED : elements.remove(elements.size() - 1);
      }
      case 10: {
        int argc = args.length;
        Preconditions.checkArgument(argc > 0);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        // Appends each argument after the current end. With two elements and three values pushed,
        // setLength is asked for 5 up front, the values land at 2, 3 and 4, and 5 is returned as
        // the new length.
        int pushIndex = arr.elements.size();
        arr.setLength(pushIndex + argc - 1);
        for (int i = 1; i < args.length; i++) {
          Value v = args[i];
          ArrayList<Value> elements = arr.elements;
          if (pushIndex < 0) {
            throw new IndexOutOfBoundsException();
          }
          // If the next index is still not inside the list, the list is grown by one slot before
          // set writes to it.
          if (pushIndex >= elements.size()) {
            arr.setLength(pushIndex + 1);
          }
          elements.set(pushIndex++, v);
        }
        return new JsNumber((double) pushIndex);
      }
      case 11: {
        int argc = args.length;
        Preconditions.checkArgument(argc == 2 || argc == 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f = (JsFunctionValue) args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        Value accumulator;
        int i;
        // With an initial value the fold starts at index 0. Without one, the first present element
        // becomes the accumulator and folding starts just after it, so for [absent, 4, 5] the
        // callback first receives 4 and 5 at index 2.
        if (argc == 3) {
          i = 0;
          accumulator = args[2];
        } else { // find first non-deleted value as accumulator
          Preconditions.checkState(len > 0);
          accumulator = arr.getElement(0);
          int first;
          for (first = 0; first < len; first++) {
            if (arr.hasElement(first)) {
              accumulator = arr.getElement(first);
              break;
            }
          }
          i = first < len ? first + 1 : 1;
          // An array with no present elements and no initial value fails here.
          Preconditions.checkState(first < len);
        }
        for (; i < len && i < arr.elements.size(); i++) {
          if (arr.hasElement(i)) {
            // The callback receives accumulator, element, index and array, and its result replaces
            // the accumulator.
            accumulator = f.function.invoke(ctx, accumulator, items.get(i), new JsNumber((double) i), arr);
          }
        }
        return accumulator;
      }
      case 12: {
        int argc = args.length;
        Preconditions.checkArgument(argc == 2 || argc == 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f = (JsFunctionValue) args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        int i = len - 1;
        Value accumulator;
        // Mirrors the forward fold from the right: without an initial value the last present
        // element seeds the accumulator, and iteration resumes one index below it.
        if (argc == 3) {
          accumulator = args[2];
        } else { // find last non-deleted value as accumulator
          Preconditions.checkState(len > 0);
          accumulator = arr.getElement(i);
          int last;
          for (last = i; last >= 0; last--) {
            if (arr.hasElement(last)) {
              accumulator = arr.getElement(last);
              break;
            }
          }
          Preconditions.checkState(last >= 0);
          i = last - 1;
        }
        // An empty array with an initial value skips the loop and returns that value unchanged.
        for (; i >= 0; i--) {
          if (arr.hasElement(i)) {
            accumulator = f.function.invoke(ctx, accumulator, items.get(i), new JsNumber((double) i), arr);
          }
        }
        return accumulator;
      }
      case 13: {
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        ArrayList<Value> values = ((JsArray) args[0]).elements;
        // Reverses the receiver's list in place and returns the same array object.
        Collections.reverse(values);
        return args[0];
      }
      case 14: {
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        ArrayList<Value> elements = arr.elements;
        // Removes the first element, shifting the rest down one index; an empty array gives
        // UNDEFINED.
        return elements.isEmpty() ?  Constants.UNDEFINED : elements.remove(0);
      }
      case 15: {
        int argc = args.length;
        Preconditions.checkArgument(argc == 2 || argc == 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        int startIndex = (int) Conversions.toInteger(args[1]);
        // Both bounds are clamped into 0..size, with negatives counting from the end, and end is
        // raised to at least start: with five elements, (-2) gives indices 3 to 5 and (3, 1) gives
        // an empty array.
        startIndex = startIndex < 0 ? Math.max(arr.elements.size() + startIndex, 0)
            : Math.min(startIndex, arr.elements.size());
        int endIndex = arr.elements.size();
        if (argc == 3) {
          endIndex  = (int) Conversions.toInteger(args[2]);
          endIndex = endIndex < 0 ? Math.max(arr.elements.size() + endIndex, 0)
              : Math.min(endIndex, arr.elements.size());
        }
        endIndex = Math.max(startIndex, endIndex);
        ArrayList<Value> list = arr.elements;
        // subList is a view of the receiver, so it is copied into a new list to keep the slice
        // independent of later changes to the source.
        return new JsArray(new ArrayList<Value>(list.subList(startIndex, endIndex)));
      }
      case 16: {
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f = (JsFunctionValue) args[1];
        ArrayList<Value> items = arr.elements;
        int len = items.size();
        boolean result = false;
        // Stops at the first truthy callback result; an empty array gives false.
        for (int i = 0; !result && i < len && i < arr.elements.size(); i++) {
          if (arr.hasElement(i)) { // ignore "holes"
            result = Conversions.toBoolean(f.function.invoke(ctx, items.get(i), new JsNumber((double) i), arr));
          }
        }
        return new JsBoolean(result);
      }
      case 17: {
        int argc = args.length;
        Preconditions.checkArgument(argc == 1 || argc == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        JsFunctionValue f;
        // Sorts the receiver in place through FunctionComparator, which wraps either the supplied
        // callback or a DefaultComparator, and returns the same array.
        if (argc == 1) { // no comparator provided, default comparator
          f = new JsFunctionValue(new DefaultComparator(0));
        } else {
          Preconditions.checkArgument(args[1] instanceof JsFunctionValue);
          f = (JsFunctionValue) args[1];
        }
        Collections.sort(arr.elements, new FunctionComparator(f, ctx));
        return args[0];
      }
      case 18: {
        // At least three arguments are required, so a start and a delete count are always present;
        // values to insert follow them.
        Preconditions.checkArgument(args.length >= 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        int startIndex = (int) Conversions.toInteger(args[1]);
        startIndex = startIndex < 0 ? Math.max(arr.elements.size() + startIndex, 0)
            : Math.min(startIndex, arr.elements.size());
        // A negative delete count becomes 0, and the count is capped by the elements after start:
        // with five elements, (1, 10, x) removes indices 1 to 4, inserts x at 1 and returns the
        // four removed values.
        int deleteCount = Math.max((int) Conversions.toInteger(args[2]), 0);
        int endIndex = Math.min(deleteCount, arr.elements.size() - startIndex) + startIndex;
        // The removed range is copied before its view is cleared; a copy taken afterwards would be
        // empty.
        ArrayList<Value> deletedElements =
            new ArrayList<Value>(
                arr.elements.subList(startIndex, endIndex));
        arr.elements.subList(startIndex, endIndex).clear();
        ArrayList<Value> insertedArgs = new ArrayList<Value>();
        for (int i = 3; i < args.length; i++) {
          insertedArgs.add(args[i]);
        }
        arr.elements.addAll(startIndex, insertedArgs);
        return new JsArray(deletedElements);
      }
      case 19: {
        Preconditions.checkArgument(args.length > 0);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray arr = (JsArray) args[0]; // non-null guaranteed by Preconditions.checkArgument
        ArrayList<Value> insertVals = new ArrayList<Value>();
        for (int i = 1; i < args.length; i++) {
          insertVals.add(args[i]);
        }
        // Inserts all extra arguments at the front in their given order, then returns the new
        // size.
        arr.elements.addAll(0, insertVals);
        return new JsNumber((double) arr.elements.size());
      }
      case 20: {
        Preconditions.checkArgument(args.length == 2);
        return new JsBoolean(Conversions.looseEquals(args[0], args[1]));
      }
      case 21: {
        Preconditions.checkArgument(args.length == 2);
        // The operands are swapped, so the result is true when args[1] is less than args[0].
        return new JsBoolean(Conversions.lessThan(args[1], args[0]));
      }
      case 22: {
        Preconditions.checkArgument(args.length == 2);
        // Objects, arrays and function values are turned into their string form before comparing.
        Value left = args[0];
        left = (left instanceof JsObject
            || left instanceof JsArray
            || left instanceof JsFunctionValue)
            ? new JsString(Conversions.asString(left)) : left;
        Value right = args[1];
        right = (right instanceof JsObject
            || right instanceof JsArray
            || right instanceof JsFunctionValue)
            ? new JsString(Conversions.asString(right)) : right;
        // The comparison runs only when both operands are strings or both convert to non-NaN
        // numbers, and otherwise the result is false; when it runs, true means left is not less
        // than right.
        boolean result = (left instanceof JsString && right instanceof JsString)
            || !Double.isNaN(Conversions.toNumber(left)) && !Double.isNaN(Conversions.toNumber(right))
            ? !Conversions.lessThan(left, right) : false;
        return new JsBoolean(result);
      }
      case 23: {
        Preconditions.checkArgument(args.length == 2);
        // Strict equality with the operands swapped; opcode 24 returns the negation.
        return new JsBoolean(Conversions.strictEquals(args[1], args[0]));
      }
      case 24: {
        Preconditions.checkArgument(args.length == 2);
        return new JsBoolean(!Conversions.strictEquals(args[1], args[0]));
      }
      case 25: {
        Preconditions.checkArgument(args.length == 2);
        return new JsBoolean(Conversions.lessThan(args[0], args[1]));
      }
      case 26: {
        Preconditions.checkArgument(args.length == 2);
        Value left = args[0];
        left = (left instanceof JsObject
            || left instanceof JsArray
            || left instanceof JsFunctionValue)
            ? new JsString(Conversions.asString(left)) : left;
        Value right = args[1];
        right = (right instanceof JsObject
            || right instanceof JsArray
            || right instanceof JsFunctionValue)
            ? new JsString(Conversions.asString(right)) : right;
        // Same conversions as opcode 22, but true when right is not less than left, that is, when
        // left is at most right.
        boolean result = (left instanceof JsString && right instanceof JsString)
            || !Double.isNaN(Conversions.toNumber(left)) && !Double.isNaN(Conversions.toNumber(right))
            ? !Conversions.lessThan(right, left) : false;
        return new JsBoolean(result);
      }
      case 27: {
        Preconditions.checkArgument(args.length == 1);
        return new JsNumber(-Conversions.toNumber(args[0]));
      }
      case 28: {
        Preconditions.checkArgument(args.length == 1);
        return new JsBoolean(!Conversions.toBoolean(args[0]));
      }
      default: {
        Preconditions.checkArgument(args.length == 2);
        // Any opcode not handled above lands here and returns the negated loose equality of the
        // two operands.
        return new JsBoolean(!Conversions.looseEquals(args[1], args[0]));
      }
    }
  }
}
