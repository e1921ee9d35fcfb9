/*
 * Button that sets the bold Open Sans font from assets each time it is built, skipping this in the
 * layout editor preview, where isInEditMode is true.
 */
package com.tortavo.Qanoon_e_Shariat.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
        setTypeface(tf);
    }
}
