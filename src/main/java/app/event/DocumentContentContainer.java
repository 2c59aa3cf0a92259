/*
 * Holds a code and a content string set once in the constructor, and its toString prints the code
 * as is but hides the content.
 */
package app.event;

import java.util.Arrays;

import app.camera3.StringFormatter;

import app.money.StringTrimmer;

public final class DocumentContentContainer {
    public final String code;
    public final String content;

    public DocumentContentContainer(String code, String content) {
        this.code = code;
        this.content = content;
    }

    @Override
    public final String toString() {
        String strVal = content;
        // Unless StringTrimmer.isNullOrEmpty reports the content empty, it is swapped for
        // asterisks of equal length; for example, "abc" prints as "***".
        if (!StringTrimmer.isNullOrEmpty(strVal)) {
            char[] chars = new char[strVal.length()];
            Arrays.fill(chars, '*');
            strVal = new String(chars);
        }

        return StringFormatter.format("DocumentContentContainer{code='", code, "', content='", strVal, "'}");
    }
}
