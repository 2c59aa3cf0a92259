package dns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;
import m60.t_2;
import net.zalrorix.DnsQuestion;

/**
 * Answers DNS questions with the device's own resolver, chosen by kind; kind 0 asks the platform
 * (InetAddress). The platform only gives addresses, so A and AAAA questions are answered and any
 * other type gets an empty answer. An unknown name answers with rcode 3 (NXDOMAIN).
 */
public final class DefaultDnsResolver implements DnsResolver {
    static final int CLASS_IN = 1;

    public final int kind;

    public DefaultDnsResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public t_2 resolve(DnsRequest request) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown resolver " + kind);
        }
        return t_2.from(Single.fromCallable(() -> lookUp(request.question)));
    }

    @Override
    public String getResolverName() {
        return "system";
    }

    static DnsResponse lookUp(DnsQuestion question) {
        ArrayList questions = new ArrayList(1);
        questions.add(question);
        ArrayList answers = new ArrayList();
        if (question.type != RecordType.A && question.type != RecordType.AAAA) {
            return new DnsResponse(0, questions, answers);
        }
        InetAddress[] addresses;
        try {
            addresses = InetAddress.getAllByName(question.name);
        } catch (UnknownHostException e) {
            return new DnsResponse(3, questions, answers);
        }
        for (InetAddress address : addresses) {
            boolean matches = question.type == RecordType.A ? address instanceof Inet4Address : address instanceof Inet6Address;
            if (matches) {
                answers.add(question.type.provider.create(question.name, CLASS_IN, address.getAddress()));
            }
        }
        return new DnsResponse(0, questions, answers);
    }
}
