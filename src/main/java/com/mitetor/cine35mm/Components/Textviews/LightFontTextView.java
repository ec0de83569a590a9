package com.mitetor.cine35mm.Components.Textviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView in the bundled light font.
 */
public class LightFontTextView extends FontTextView {

	public LightFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs, "fonts/AzoSans-Light.otf");
	}

	public LightFontTextView(Context context) {
		this(context, null);
	}
}
