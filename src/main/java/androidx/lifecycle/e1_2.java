package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scopes and view models tied to lifecycles.
 */
public final class e1_2 {
    private e1_2() {
    }

    /**
     * The scope of the owner's lifecycle; its jobs are cancelled when the owner is destroyed.
     */
    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * The view model that keeps the owner's saved-state handles, created on first use.
     */
    public static SavedStateHandlesVM g(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(SavedStateHandlesVM.class);
    }

    /**
     * The scope of the view model; its jobs are cancelled when the view model is cleared.
     */
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
