/*
 * Library code that R8 had merged into app.dispatch6.MultiDispatcher, kept here as it was written.
 * b(reader) is CameraX's own image-available listeners (l0.e1_2 = ImageReaderProxy's
 * OnImageAvailableListener): tag 4 counts an image handed to CameraX's image reader proxy, every
 * other tag is the still-capture CaptureNode's listener that hands the latest image to the take-
 * picture request or fails it ("Failed to acquire latest image"). l(completer) is CameraX's own
 * CallbackToFutureAdapter resolvers (o4.i_2): tag 2 is CameraX.shutdownInternal ("CameraX
 * shutdownInternal"), every other tag CameraRepository.deinit ("CameraRepository-deinit").
 * removeObserver() is Compose runtime's snapshot observer handle: it takes a global write/apply
 * observer out of the shared observer list under the snapshot lock (o2.m.c, o2.m.h). CameraX and
 * Compose on the class path run their own copies; the app creates MultiDispatcher only with tags
 * 5, 8, 9 and 18, never uses it as an image listener or future resolver and never calls
 * removeObserver, so nothing in the app reaches this code. MultiDispatcher no longer implements
 * l0.e1_2 and o4.i_2, which only these members did. It stays out of the build for good and need
 * not compile.
 */
package app.dispatch6;

import app.dispatch.DispatchRunnable;
import app.payment3.a9;
import app.payment3.b8_2;

import f0.t0_2;
import f0.z0_2;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import l0.e1_2;
import l0.f1_2;

/** A plain holder for the moved members, with their original signatures and text. */
final class MultiDispatcherLibraryCopy implements o4.i_2, e1_2 {
    public final int tag;
    public final Object target;

    MultiDispatcherLibraryCopy(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void b(f1_2 reader) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 4: {
                f0.e1_2 imageReader = (f0.e1_2) target;
                // The increment is made while holding the lock object; f(reader) is called after
                // the lock is released.
                synchronized (imageReader.a) {
                    imageReader.c++;
                }
                imageReader.f(reader);
                return;
            }
            default: {
                tj.f_2 captureNode = (tj.f_2) target;
                try {
                    z0_2 image = reader.q();
                    if (image != null) {
                        captureNode.i(image);
                        return;
                    }
                    k0.m request = (k0.m) captureNode.a;
                    if (request == null) {
                        return;
                    }
                    int requestId = request.a;
                    new t0_2("Failed to acquire latest image", null);
                    b8_2.a();
                    // The request is read again and compared by id, so a request that replaced it
                    // in the meantime is left alone.
                    k0.m currentRequest = (k0.m) captureNode.a;
                    if (currentRequest == null || currentRequest.a != requestId) {
                        return;
                    }
                    k0.o_2 pending = currentRequest.f;
                    b8_2.a();
                    if (pending.f) {
                        return;
                    }
                    b8_2.a();
                } catch (IllegalStateException ex) {
                    k0.m request = (k0.m) captureNode.a;
                    if (request != null) {
                        int requestId = request.a;
                        new t0_2("Failed to acquire latest image", ex);
                        b8_2.a();
                        k0.m currentRequest = (k0.m) captureNode.a;
                        if (currentRequest != null && currentRequest.a == requestId) {
                            k0.o_2 pending = currentRequest.f;
                            b8_2.a();
                            if (!pending.f) {
                                b8_2.a();
                                throw null;
                            }
                            return;
                        }
                    }
                    return;
                }
                throw null;
            }
        }
    }

    public void removeObserver() {
        Function2 callback = (Function2) this.target;
        // The callback is removed from the shared list while holding o2.m.c, so concurrent
        // removals don't overwrite each other.
        synchronized (o2.m.c) {
            o2.m.h = CollectionsKt.minus((Iterable) o2.m.h, callback);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public Object l(o4.h_2 completer) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 2: {
                f0.t_2 cameraX = (f0.t_2) target;
                cameraX.n.e();
                l0.j0_2 repository = cameraX.a;
                Object lock = repository.a;
                ef.o_2 future;
                // Everything below runs under the repository lock, so only one deinit future is
                // created; calls made while it is pending reuse the same one.
                synchronized (lock) {
                    // With nothing registered, any existing future is reused, or o0.l.c is used
                    // when there is none.
                    if (repository.b.isEmpty()) {
                        future = repository.d;
                        if (future == null) {
                            future = o0.l.c;
                        }
                    } else {
                        o4.k_2 deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            // Tag 21 is the branch below, which stores this future's completer on
                            // the repository.
                            deinitFuture = kc.z9_2.a(new MultiDispatcher(repository, 21));
                            repository.d = deinitFuture;
                        }
                        // Entries are copied into c and each gets a listener before b is cleared;
                        // clearing first would leave the loop with nothing to visit.
                        repository.c.addAll(repository.b.values());
                        for (l0.c0_2 camera : (Collection<l0.c0_2>) repository.b.values()) {
                            camera.a().a(new k0.q_2(3, repository, camera), a9.a());
                        }
                        repository.b.clear();
                        future = deinitFuture;
                    }
                }
                // The completer is driven from the future's result on cameraX.d. The returned
                // string is only a label for the future.
                future.a(new DispatchRunnable(15, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
            }
            default: {
                l0.j0_2 repository = (l0.j0_2) target;
                synchronized (repository.a) {
                    // The completer is stored under the same lock that the shutdown path uses.
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
        }
    }
}
