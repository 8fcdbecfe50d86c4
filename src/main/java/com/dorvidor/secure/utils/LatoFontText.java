/*
 * A text view that always shows Lato Regular, loaded from the app's assets, as its typeface.
 * Created from a layout, its constructors read the latoFont attribute into a field before setting
 * the font; created in code, it sets the font directly.
 */
package com.dorvidor.secure.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvidor.secure.R;

public class LatoFontText extends AppCompatTextView {

    /**
     * Stays null when built in code or when the layout omits latoFont.
     */
    @Nullable
    String style;

    public LatoFontText(Context context) {
        super(context);
        init();
    }

    public LatoFontText(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public LatoFontText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        TypedArray ta= getContext().obtainStyledAttributes(attrs, R.styleable.LatoTextFont);
        // Reads latoFont; null when the layout does not set it.
        style= ta.getString(R.styleable.LatoTextFont_latoFont);
        // A null value skips the switch, since switching on a null String would throw; the else
        // branch loads the same font.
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

        // Releases the TypedArray once style has been copied out.
        ta.recycle();
    }

    public void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fontfamily/Lato-Regular.ttf"), Typeface.NORMAL);
    }
}
