/*
 * Value type that pairs a DNS question with a subnet string. Equality and hashing use both fields,
 * and either field may be null.
 */
package dns;

import java.util.Objects;

import net.zalrorix.DnsQuestion;

public final class DnsRequest {
    public final DnsQuestion question;

    public final String subnet;

    public DnsRequest(DnsQuestion question, String subnet) {
        this.question = question;
        this.subnet = subnet;
    }

    @Override
    public final boolean equals(final Object o) {
        // Requires the exact same class, not merely a compatible type.
        if (o == null || DnsRequest.class != o.getClass())
            return false;

        final DnsRequest other = (DnsRequest) o;
        return (Objects.equals(this.question, other.question)
                && Objects.equals(this.subnet, other.subnet));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(question, subnet);
    }

    @Override
    public final String toString() {
        // The subnet is shown in single quotes.
        return "Request{"
                + "question=" + question
                + ", subnet='" + subnet + '\''
                + '}';
    }
}
