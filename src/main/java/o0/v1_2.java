package o0;

import android.view.View;
import android.view.ViewGroup;

public final class v1_2 {
    /** The view with that id among root's children and their descendants, or null. */
    public static View i(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int n = 0; n < group.getChildCount(); n++) {
            View found = group.getChildAt(n).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
