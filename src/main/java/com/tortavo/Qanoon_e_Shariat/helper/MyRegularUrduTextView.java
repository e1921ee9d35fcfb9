/*
 * TextView that draws its text in the mehr font from assets; the shorter constructors chain to the
 * three-argument one, which applies the font.
 */
package com.tortavo.Qanoon_e_Shariat.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyRegularUrduTextView extends AppCompatTextView {
    private static Typeface mTypeface;

    public MyRegularUrduTextView(Context context) {
        this(context, null);
    }

    public MyRegularUrduTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRegularUrduTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The static Typeface is loaded once and shared by this class's instances, apart from the
        // copy MyHeadingBoldUrduTextView keeps.
        if(mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/mehr.ttf");
        }

        setTypeface(mTypeface);
    }
}
