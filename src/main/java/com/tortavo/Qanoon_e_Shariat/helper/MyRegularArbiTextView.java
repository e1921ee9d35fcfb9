/*
 * TextView that draws its text in the Al_Mushaf font from assets; the shorter constructors chain
 * to the three-argument one, which applies the font.
 */
package com.tortavo.Qanoon_e_Shariat.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyRegularArbiTextView extends AppCompatTextView {
    private static Typeface mTypeface;

    public MyRegularArbiTextView(Context context) {
        this(context, null);
    }

    public MyRegularArbiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRegularArbiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The Typeface is read from assets on first construction and kept in a static field,
        // shared by every later instance.
        if(mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Al_Mushaf.ttf");
        }

        setTypeface(mTypeface);
    }
}
