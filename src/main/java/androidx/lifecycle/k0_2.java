package androidx.lifecycle;

import a5.v_2;

public final class k0_2 {
    /** The model's viewModelScope. */
    public static v_2 f(ViewModel model) {
        return ViewModelKt.getViewModelScope(model)::getCoroutineContext;
    }
}
