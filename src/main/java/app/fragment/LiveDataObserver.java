/*
 * Adapts a Kotlin Function1 into a LiveData Observer, passing each new value straight to the
 * callback and ignoring what the callback returns.
 */
package app.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value of a LiveData to the callback. */
public final class LiveDataObserver implements Observer<Object> {
    public final Function1 callback;

    public LiveDataObserver(Function1 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
