package a5;

import kotlinx.coroutines.CoroutineScope;

public interface v_2 extends CoroutineScope {
}
