/*
 * A CheckBox that replaces its typeface with one read from the app's assets whenever it is
 * constructed, whether from code or from XML.
 */
package com.mitetor.cine35mm.Components.Checkboxes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class RegularFontCheckbox extends CheckBox {

	public RegularFontCheckbox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(attrs);
	}

	public RegularFontCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public RegularFontCheckbox(Context context) {
		super(context);
		applyFont(null);
	}

	/**
	 * attrs is accepted but not used, so XML attributes do not change the font. Each instance
	 * reads the asset file again.
	 */
	private void applyFont(AttributeSet attrs)
	{
		Typeface myTypeface = Typeface.createFromAsset(this.getContext().getAssets(),
				"fonts/AzoSans-Regular.otf");
		if (myTypeface != null) {
			this.setTypeface(myTypeface);
		}
	}
}
