/*
 * An editable text field that sets Lato Regular, loaded from the app's assets, as its typeface.
 * All three constructors call the no-argument init, so the latoFont attribute is read only when a
 * caller invokes init(attrs) directly.
 */
package com.dorvidor.secure.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorvidor.secure.R;

public class LatoFontEditText extends AppCompatEditText {

    /**
     * Set only by init(attrs); stays null for fields built through the constructors alone.
     */
    @Nullable
    String style;

    public LatoFontEditText(Context context) {
        super(context);
        init();
    }

    /**
     * XML attributes passed here reach the superclass but are not read for the font.
     */
    public LatoFontEditText(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public LatoFontEditText(Context context, AttributeSet attrs, int defStyleAttr){
        // Same path as the two-argument constructor: defStyleAttr goes to the superclass only.
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(AttributeSet attrs) {
        // Reads latoFont, null when unset; each branch still picks Lato Regular.
        TypedArray ta= getContext().obtainStyledAttributes(attrs, R.styleable.LatoTextFont);
        style= ta.getString(R.styleable.LatoTextFont_latoFont);
        if (style!=null)
            switch (style){
                case "Regular":
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fontfamily/Lato-Regular.ttf"), Typeface.NORMAL);
                    break;
                default:
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fontfamily/Lato-Regular.ttf"), Typeface.NORMAL);
                    break;
            }
        else
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fontfamily/Lato-Regular.ttf"), Typeface.NORMAL);

        // Frees the TypedArray; it must come after the last read from it.
        ta.recycle();
    }

    public void init() {

        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fontfamily/Lato-Regular.ttf"), Typeface.NORMAL);
    }
}
