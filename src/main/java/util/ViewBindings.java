/*
 * Looks up a view by id below a root and never matches the root itself.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * The one call of androidx.viewbinding's ViewBindings that the screens make; no registry here serves
 * that library.
 */
public final class ViewBindings {
    /** The view with that id among root's children and their descendants, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int n = 0; n < group.getChildCount(); n++) {
            // findViewById checks the child and then its descendants, and the first child in order
            // that holds a match wins.
            View found = group.getChildAt(n).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
