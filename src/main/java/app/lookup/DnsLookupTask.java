/*
 * Produces the value of one resolve request when called: kind 0 returns the result the request
 * already holds, and any other kind builds an ExpiryDate from the request's entries and a host
 * query on its domain.
 */
package app.lookup;

import app.dispatch3.ResolveRequest;
import app.errors.ResolveException;
import app.money.StringTrimmer;
import app.query.HostQuery;
import app.records.ExpiryDate;
import app.records.ExpiryDateDefaults;
import java.util.List;
import java.util.concurrent.Callable;

public final class DnsLookupTask implements Callable {
   public final int kind;
   public final ResolveRequest request;

   public DnsLookupTask(ResolveRequest request, int kind) {
      this.kind = kind;
      this.request = request;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            // result already carried by the request
            return this.request.result;
         default:
            ResolveRequest current = this.request;
            // An empty domain fails the call with ResolveException instead of querying.
            if (StringTrimmer.isEmpty(current.domain)) {
               throw new ResolveException("No domain name for ip provided.");
            } else {
               List entries = current.entries;
               HostQuery query = new HostQuery(2, current.domain);
               int defaults = ExpiryDateDefaults.VALUE;
               return new ExpiryDate(entries, query);
            }
      }
   }
}
