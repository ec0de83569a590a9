package com.mitetor.cine35mm.Components.Textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that applies one of the bundled fonts, named by its subclass.
 */
abstract class FontTextView extends TextView {

	FontTextView(Context context, AttributeSet attrs, String fontAsset) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontAsset);
		if (myTypeface != null) {
			this.setTypeface(myTypeface);
		}
	}
}
