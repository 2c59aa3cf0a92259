/*
 * Default chain step that wraps a kind-0 DnsLookupTask, so resolving hands back the request's
 * carried result as a deferred source.
 */
package app.lookup;

import app.dispatch3.ResolveRequest;
import app.payment3.Rx;
import app.reactive.Deferred;
import app.sources.DeferredMaybe;

public final class LookupStep extends ResolverBase {
   @Override
   public final Deferred l(Object input) {
      ResolveRequest request = (ResolveRequest)input;
      return Rx.deferred(new DeferredMaybe(new DnsLookupTask(request, 0)));
   }
}
