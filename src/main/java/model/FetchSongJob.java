/*
 * Runs a single-row lookup as a coroutine body and passes the result straight to a callback, such
 * as ActionCallback case 2.
 */
package model;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Hands the stored row of that name, or null, to the callback. */
public final class FetchSongJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PlayerViewModel model;
    public final String name;
    public final Function1<Object, Unit> callback;

    public FetchSongJob(PlayerViewModel model, String name, Function1<Object, Unit> callback, Continuation<?> continuation) {
        this.model = model;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The lookup and the callback both run on the thread that runs this job, so a callback
        // that touches views must switch threads itself.
        callback.invoke(model.find(name));
        return Unit.INSTANCE;
    }
}
