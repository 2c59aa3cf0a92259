package phone;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The phone codes the phone number fields offer (country.PhoneCode, one per country). The store
 * keeps the latest list; the country code picker reads it when it opens.
 */
public final class PhoneCodesProvider {

    /** Holds the latest list of phone codes; it is empty until one is loaded. */
    public static final class Store {
        public final BehaviorSubject<List> codes = BehaviorSubject.createDefault(Collections.emptyList());
    }

    public final Store store = new Store();
}
