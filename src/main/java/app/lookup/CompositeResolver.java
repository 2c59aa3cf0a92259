/*
 * Assembles lookup steps into a resolver chain and, when asked to resolve, returns a deferred
 * result whose source depends on how the resolver was built. A spec yields up to three steps in
 * this order: the default LookupStep, a nested resolver over the spec's entries, and a byte-backed
 * resolver. The DeviceCategory turns that list into the held chain, which DeferredResolve reads as
 * an ItemQueue.
 */
package app.lookup;

import app.camera.DeviceCategory;
import app.dispatch3.ResolveRequest;
import app.money.StringTrimmer;
import app.payment3.Rx;
import app.reactive.Deferred;
import app.sources.DeferredMaybe;
import app.sources.DeferredSupplier;
import app.spec.LookupSpec;
import app.tasks.ResolverCall;
import java.util.ArrayList;

public final class CompositeResolver extends ResolverBase {
   // 0: built from a list, 1: built from a spec, 2: raw bytes
   public final int mode;
   public final Object resolved;

   public CompositeResolver(LookupSpec spec, DeviceCategory category) {
      this.mode = 1;
      ArrayList steps = new ArrayList();
      // A null spec gives an empty step list, so the chain has nothing to run.
      if (spec != null) {
         if (spec.includeDefault) {
            steps.add(new LookupStep());
         }

         if (StringTrimmer.isNotEmpty(spec.entries)) {
            steps.add(new CompositeResolver(spec.entries, category));
         }

         byte[] data = spec.data;
         // Null or empty data adds no step.
         if (data != null && data.length > 0) {
            steps.add(new CompositeResolver(data));
         }
      }

      this.resolved = category.create(steps);
   }

   public CompositeResolver(ArrayList steps, DeviceCategory category) {
      this.mode = 0;
      this.resolved = category.create(steps);
   }

   public CompositeResolver(byte[] data) {
      this.mode = 2;
      this.resolved = data;
   }

   @Override
   public final Deferred l(Object input) {
      // Only mode 1 goes through DeferredResolve with the chain; the list and bytes modes hand
      // this resolver to a ResolverCall instead.
      switch (this.mode) {
         case 0:
            ResolveRequest listRequest = (ResolveRequest)input;
            ResolverCall listCall = new ResolverCall(this, 6);
            return Rx.deferred(new DeferredMaybe(listCall));
         case 1:
            ResolveRequest request = (ResolveRequest)input;
            DeferredResolve deferred = new DeferredResolve(this, request, 0);
            return Rx.deferred(new DeferredSupplier(deferred, 1));
         default:
            ResolveRequest bytesRequest = (ResolveRequest)input;
            ResolverCall bytesCall = new ResolverCall(this, 7);
            return Rx.deferred(new DeferredMaybe(bytesCall));
      }
   }
}
