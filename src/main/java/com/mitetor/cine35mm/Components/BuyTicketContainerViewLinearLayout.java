/*
 * Renders one show-time event as a vertical stack: a header row of badges for language, event type
 * and dimension, followed by rows of hour cells that each carry a buy-ticket caption. setData only
 * appends child views and removes nothing first, so calling it twice on the same container stacks
 * a second copy. The hour rows are built inside the same check as the header, so hours appear only
 * when at least one of the three header fields is non-empty.
 */
package com.mitetor.cine35mm.Components;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeEventModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeHourModel;

public class BuyTicketContainerViewLinearLayout extends LinearLayout {

    public BuyTicketContainerViewLinearLayout(Context context) {
        super(context);
        init();
    }

    public BuyTicketContainerViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BuyTicketContainerViewLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BuyTicketContainerViewLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Expects a model whose getHours() returns a list. Every child view is built from the
     * application context that AppController returns, not from this view's own context.
     */
    public void setData(ShowTimeEventModel model){

        if(!TextUtils.isEmpty(model.getDimensionType())
                || !TextUtils.isEmpty(model.getLanguage())
                || !TextUtils.isEmpty(model.getEventType())){
            LinearLayout headerRowLL = new LinearLayout(AppController.getInstance());
            headerRowLL.setOrientation(HORIZONTAL);
            if(!TextUtils.isEmpty(model.getLanguage())) {
                BuyTicketViewLinearLayout languageView = new BuyTicketViewLinearLayout(AppController.getInstance());
                languageView.setHeader();
                languageView.setHoutText(model.getLanguage());
                // The margin is set after addView because addView gives the child default
                // LinearLayout params; before that, getLayoutParams returns null. The 10 px right
                // margin separates this badge from any badge that follows it.
                headerRowLL.addView(languageView);
                ((LinearLayout.LayoutParams)languageView.getLayoutParams()).setMargins(0,0,10,0);
            }
            if(!TextUtils.isEmpty(model.getEventType())) {
                BuyTicketViewLinearLayout eventTypeView = new BuyTicketViewLinearLayout(AppController.getInstance());
                eventTypeView.setHeader();
                eventTypeView.setHoutText(model.getEventType());
                headerRowLL.addView(eventTypeView);
                ((LinearLayout.LayoutParams)eventTypeView.getLayoutParams()).setMargins(0, 0, 10, 0);
            }
            // Dimension is added last and gets no right margin, since it is the final badge in the
            // row.
            if(!TextUtils.isEmpty(model.getDimensionType())) {
                BuyTicketViewLinearLayout dimensionView = new BuyTicketViewLinearLayout(AppController.getInstance());
                dimensionView.setHeader();
                dimensionView.setHoutText(model.getDimensionType());
                headerRowLL.addView(dimensionView);
            }

            addView(headerRowLL);

            // Hours are laid out four to a row
            LinearLayout buyTicketLL = new LinearLayout(AppController.getInstance());
            buyTicketLL.setOrientation(HORIZONTAL);
            for(ShowTimeHourModel hourModel : model.getHours()) {
                // A new row starts at positions 0, 4, 8 and so on. For example, with six hours,
                // positions 0–3 fill the first row and positions 4–5 the second. The position
                // comes from indexOf, which returns the first element equal to hourModel.
                if(model.getHours().indexOf(hourModel) % 4 == 0){
                    buyTicketLL = new LinearLayout(AppController.getInstance());
                    buyTicketLL.setOrientation(HORIZONTAL);
                    addView(buyTicketLL);
                }

                BuyTicketViewLinearLayout buyTicketView = new BuyTicketViewLinearLayout(AppController.getInstance());
                buyTicketView.setHoutText(hourModel.getHour());
                // A cell is greyed out as passed when it has no ticket URL or the hour is already
                // over; either condition alone is enough.
                if(TextUtils.isEmpty(hourModel.getTicketIntegrationUrl())
                        || hourModel.isPassed())
                    buyTicketView.setTimePassed();
                buyTicketLL.addView(buyTicketView);

                // Every cell except the fourth in a row (position % 4 == 3) gets a 10 px right
                // gap, so the last column sits flush. A short final row keeps the gap on its last
                // cell; with six hours, position 5 still gets one.
                if(model.getHours().indexOf(hourModel) % 4 != 3)
                    ((LinearLayout.LayoutParams)buyTicketView.getLayoutParams()).setMargins(0, 0, 10, 0);
            }
        }
    }
}
