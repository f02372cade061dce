/*
 * A TextView subclass with no behaviour of its own. Its three constructors pass through, so the
 * view can be made in code, inflated from XML, or inflated with a default style attribute.
 */
package com.galrario.soundgags.setting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SetTxtView extends AppCompatTextView {
    public SetTxtView(Context context) {
        super(context);
    }

    public SetTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
