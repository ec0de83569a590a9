package com.mitetor.cine35mm.Components.Edittexts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that applies the bundled regular font, whichever constructor is used.
 */
public class RegularFontEdittext extends EditText {

	public RegularFontEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public RegularFontEdittext(Context context) {
		super(context);
		applyFont();
	}

	private void applyFont()
	{
		Typeface myTypeface = Typeface.createFromAsset(this.getContext().getAssets(),
				"fonts/AzoSans-Regular.otf");
		if (myTypeface != null) {
			this.setTypeface(myTypeface);
		}
	}
}
