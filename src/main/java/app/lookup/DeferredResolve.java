/*
 * Supplies the deferred result for one request against a CompositeResolver's chain: mode 0 wraps
 * the chain with a fallback, and mode 1 asks the chain's next step directly.
 */
package app.lookup;

import app.chain.ItemQueue;
import app.dispatch3.ResolveRequest;
import app.functions.Supplier;
import window.ResultMapper;
import app.payment3.Rx;
import app.reactive.Deferred;
import app.sources.DeferredMaybe;
import app.sources.DeferredSupplier;
import reactive.EmptyMaybe;

public final class DeferredResolve implements Supplier {
   public final int mode;
   public final CompositeResolver parent;
   public final ResolveRequest request;

   public DeferredResolve(CompositeResolver parent, ResolveRequest request, int mode) {
      this.mode = mode;

      this.parent = parent;
      this.request = request;

   }

   private Deferred resolve() {
      // The parent's resolved value is cast to ItemQueue, so the parent must be built from a spec
      // or a list; a byte-backed parent fails the cast.
      return ((ResolverBase)((ItemQueue)this.parent.resolved).next()).l(this.request);
   }

   // runs the chain's next step with a fallback source behind it
   private Deferred resolveWithFallback() {
       ItemQueue queue = (ItemQueue)this.parent.resolved;
       // An empty queue short-circuits to an empty result rather than calling next() on it.
       if (queue.items.size() == 0) return Rx.deferred(EmptyMaybe.INSTANCE);
       DeferredResolve next = new DeferredResolve(this.parent, this.request, 1);
       // The mode-1 resolve sits behind a DeferredSupplier, so next() is not called while the
       // chain is being built here.
       Deferred first = Rx.deferred(new DeferredSupplier(next, 1));
       LookupFallback fallback = new LookupFallback(0);
       Deferred fallbackResult = Rx.deferred(new DeferredMaybe(fallback));
       return first.otherwise(fallbackResult).map(new ResultMapper(23));
   }

   @Override
   public final Object get() {
      switch (this.mode) {
         case 0:
            return this.resolveWithFallback();
         default:
            return this.resolve();
      }
   }
}
