/*
 * A button that loads Lato Regular from the app's assets and sets it as its typeface when built.
 * Constructors given XML attributes first read the latoFont attribute, but every value, including
 * none, ends in the same font; the one-argument constructor skips the attribute read entirely.
 */
package com.dorvidor.secure.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dorvidor.secure.R;

public class LatoFontButton extends AppCompatButton {

    /**
     * Last latoFont value read from XML; stays null for buttons built in code.
     */
    @Nullable
    String style;

    public LatoFontButton(Context context) {
        super(context);
        init();
    }

    public LatoFontButton(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public LatoFontButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        // Reads latoFont; null when unset.
        TypedArray ta= getContext().obtainStyledAttributes(attrs, R.styleable.LatoTextFont);
        style= ta.getString(R.styleable.LatoTextFont_latoFont);
        // The Regular case and any other value load the same asset, so the attribute's value does
        // not change the result.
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

        // Returns the TypedArray to the framework pool; it must not be read after this.
        ta.recycle();
    }

    public void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fontfamily/Lato-Regular.ttf"), Typeface.NORMAL);
    }
}
