/*
 * Wraps API 29 framework builders for window insets and font fallback chains in static methods, so
 * a caller that has already checked the SDK level reaches them all through one class. A
 * WindowInsets.Builder from createWindowInsetsBuilder is filled through the five setters, each of
 * which only forwards to the builder it is given. A Typeface.CustomFallbackBuilder starts from a
 * FontFamily, which createFontFamilyBuilder helps build, and is then extended with
 * addCustomFallback and setSystemFallback. The class holds no state, and being abstract it can't
 * be instantiated.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galrario.soundgags.R;

/**
 * Thin static wrappers over framework builders. Every framework method called here exists only
 * from API level 29, so callers must check the SDK version first.
 */
public abstract class Api29Impl {

    /**
     * Each call returns a new, empty builder; the caller owns it and applies the setters below to
     * it before building.
     */
    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void saveAttributeDataForStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet set, TypedArray a) {
        // Records attribute data with coordinatorLayoutStyle as the default style attribute and 0
        // as the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, set, a, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void n() {}

    public static void x() {}

    /**
     * The given font becomes the family's first font; more fonts can be added on the returned
     * builder before it is built.
     */
    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(
            FontFamily family) {
        // The family given here is searched first; families added later through
        // addCustomFallback() are tried in the order they were added.
        return new Typeface.CustomFallbackBuilder(family);
    }

    /**
     * Calls on the same builder append, so the order of these calls sets the lookup order after
     * the first family.
     */
    public static void addCustomFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily family) {
        customFallbackBuilder.addCustomFallback(family);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String name) {
        // name is a system font family name, used for characters that no custom fallback covers.
        customFallbackBuilder.setSystemFallback(name);
    }

}
