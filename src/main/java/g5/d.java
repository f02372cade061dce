package g5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
