/*
 * A coroutine body that saves or deletes one sound and then refreshes soundList and collectList,
 * which save and delete do not do on their own.
 */
package model;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** (item, model, null) stores the item; (model, item, null) deletes it. Both then reload the lists. */
public final class SaveSoundJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SongItem item;
    public final PlayerViewModel model;
    public final boolean delete;

    public SaveSoundJob(SongItem item, PlayerViewModel model, Continuation<?> continuation) {
        this.item = item;
        this.model = model;
        this.delete = false;
    }

    /**
     * Same parameter types in swapped order: argument order alone selects delete.
     */
    public SaveSoundJob(PlayerViewModel model, SongItem item, Continuation<?> continuation) {
        this.item = item;
        this.model = model;
        this.delete = true;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (delete) {
            // Deletion needs only the name, which is the table's key.
            model.delete(item.name);
        } else {
            model.save(item);
        }
        // Runs after either branch, so both lists show the change.
        model.loadSounds();
        model.loadCollects();
        return Unit.INSTANCE;
    }
}
