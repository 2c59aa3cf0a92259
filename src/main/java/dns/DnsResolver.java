/*
 * Resolves a DnsRequest; DEFAULT is one shared, implicitly static DefaultDnsResolver.
 */
package dns;

import m60.t_2;

public interface DnsResolver {
    t_2 resolve(DnsRequest request);

    String getResolverName();

    DefaultDnsResolver DEFAULT = new DefaultDnsResolver(0);
}
