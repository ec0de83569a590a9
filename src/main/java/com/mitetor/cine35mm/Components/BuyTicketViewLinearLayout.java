/*
 * Builds a small vertical cell, centred horizontally: a time label on a coloured background with a
 * buy-ticket caption beneath it. Callers create the cell and set its text with setHoutText. They
 * may then turn it into a header badge with setHeader, or into a greyed passed state with
 * setTimePassed. The two text views are created once in init and are only restyled afterwards.
 */
package com.mitetor.cine35mm.Components;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class BuyTicketViewLinearLayout extends LinearLayout {

    /**
     * Upper label holding the hour or header text; it starts as white on app_black.
     */
    private RegularFontTextView timeTextView;
    /**
     * Lower caption showing the buy-ticket string; setHeader hides it.
     */
    private RegularFontTextView buyTicketTextView;

    public BuyTicketViewLinearLayout(Context context) {
        super(context);
        init();
    }

    public BuyTicketViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BuyTicketViewLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BuyTicketViewLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        timeTextView = new RegularFontTextView(AppController.getInstance());
        timeTextView.setTextSize(12);
        timeTextView.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white));
        timeTextView.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.app_black));
        // View padding is given in pixels, so the 10/5 spacing does not scale with screen density.
        timeTextView.setPadding(10, 5, 10, 5);
        addView(timeTextView);

        buyTicketTextView = new RegularFontTextView(AppController.getInstance());
        buyTicketTextView.setTextSize(12);
        buyTicketTextView.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary));
        buyTicketTextView.setText(AppController.getInstance().getString(R.string.buy_ticket));
        // A top padding of 10 px puts space between the caption and the time label above it.
        buyTicketTextView.setPadding(0, 10, 0, 0);
        addView(buyTicketTextView);
    }

    public void setHoutText(String hourText){
        timeTextView.setText(hourText);
    }

    public void setHeader(){
        // GONE rather than INVISIBLE, so the caption takes no space and the badge shrinks to the
        // time label alone.
        buyTicketTextView.setVisibility(GONE);
        timeTextView.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.colorPrimary));
    }

    public void setTimePassed(){
        // Both labels get the same background so the whole cell reads as one block; the text
        // colours are left unchanged.
        timeTextView.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.ff252525));
        buyTicketTextView.setBackgroundColor(ContextCompat.getColor(AppController.getInstance(), R.color.ff252525));
    }
}
