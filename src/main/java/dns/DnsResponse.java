/*
 * Holds a DNS response code with its question and answer lists. Equality requires the same code
 * and equal lists, and the hash covers the same three fields.
 */
package dns;

import java.util.ArrayList;
import java.util.Objects;

public final class DnsResponse {
    public final int rcode;
    public final ArrayList questions;
    public final ArrayList answers;

    public DnsResponse(int rcode, ArrayList questions,
                       ArrayList answers) {
        this.rcode = rcode;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == null || DnsResponse.class != o.getClass())
            return false;

        // The lists are compared with ArrayList.equals, so element order matters.
        final DnsResponse other = (DnsResponse) o;
        return (this.rcode == other.rcode
                && this.questions.equals(other.questions)
                && this.answers.equals(other.answers));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(rcode, questions, answers);
    }

    @Override
    public final String toString() {
        // The text shows the questions and answers only; rcode is not included.
        return "Response{"
                + "questions=" + questions
                + ", answers=" + answers
                + '}';
    }
}
