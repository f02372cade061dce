/*
 * Runs catalog work as a coroutine body, with mode choosing the branch; any mode other than 0
 * takes the posting branch.
 */
package model;

import com.galrario.soundgags.ReloadApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Mode 0 reloads the catalog into ReloadApplication.exploreItems; mode 1 posts the loaded one to songs. */
public final class LoadExploreJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PlayerViewModel model;
    public final int mode;

    public LoadExploreJob(PlayerViewModel model, Continuation<?> continuation, int mode) {
        this.model = model;
        this.mode = mode;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (mode == 0) {
            ReloadApplication.exploreItems = ReloadApplication.loadCatalog(model.getApplication());
        } else {
            List<SongItem> items = new ArrayList<>();
            // Reads whatever list an earlier mode 0 run stored, so that run has to finish first.
            for (Recording recording : ReloadApplication.exploreItems) {
                items.add(recording.toSongItem());
            }
            // postValue lets this run off the main thread, and songs is posted before loading is
            // cleared.
            model.songs.postValue(items);
            model.loading.postValue(false);
        }
        return Unit.INSTANCE;
    }
}
