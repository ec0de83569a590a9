package com.mitetor.cine35mm.Components.Textviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView in the bundled bold Tecnica font.
 */
public class BoldTecnicaFontTextView extends FontTextView {

	public BoldTecnicaFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs, "fonts/Tecnica-Bold.otf");
	}

	public BoldTecnicaFontTextView(Context context) {
		this(context, null);
	}
}
