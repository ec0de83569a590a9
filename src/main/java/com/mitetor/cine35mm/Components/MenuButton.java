/*
 * Compound navigation item that inflates the menu_button layout into itself and shows an icon with
 * a title. Both can be set from the menuIcon and menuTitle XML attributes. select and deselect
 * switch between two fixed looks by changing the background, the indicator's visibility, the
 * icon's selected state and the title colour together. Nothing records which state is current, so
 * callers must keep track of the selected item.
 */
package com.mitetor.cine35mm.Components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitetor.cine35mm.R;

public class MenuButton extends LinearLayout {
    private String title;
    private Drawable icon;

    private LinearLayout rootLayout;
    private View selectionIndicator;
    private ImageView iconView;
    private TextView titleView;

    public MenuButton(Context context) {
        super(context);
        // No attribute set is passed here, so the icon and title keep whatever the inflated layout
        // defines.
        initViews(null);
    }

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater != null){
            // Passing this as the root attaches the layout's views directly under this
            // LinearLayout, which the findViewById lookups below rely on.
            inflater.inflate(R.layout.menu_button, this);

            // Load attributes
            if(attrs != null) {
                // Only the two attributes are read. When an attribute is absent, getDrawable or
                // getString returns null, and the null checks below leave the layout defaults in
                // place.
                final TypedArray a = getContext().obtainStyledAttributes(
                        attrs, R.styleable.MenuButton);
                icon = a.getDrawable(R.styleable.MenuButton_menuIcon);
                title = a.getString(R.styleable.MenuButton_menuTitle);
            }

            rootLayout = (LinearLayout)findViewById(R.id.menuButtonRootLL);
            selectionIndicator = findViewById(R.id.menuButtonLeftVerticalView);
            iconView = (ImageView)findViewById(R.id.menuButtonIconIV);
            titleView = (TextView)findViewById(R.id.menuButtonTitleTV);

            if(icon != null){
                iconView.setImageDrawable(icon);
            }
            if(title != null){
                titleView.setText(title);
            }
        }
    }

    public void select(){
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        selectionIndicator.setVisibility(View.VISIBLE);
        // Setting the selected state lets a state-dependent drawable on the icon show its selected
        // variant.
        iconView.setSelected(true);
        titleView.setTextColor(getResources().getColor(R.color.ff6a6a6a));
    }

    public void deselect(){
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // INVISIBLE keeps the indicator's space, so the icon and title do not shift when the
        // selection changes.
        selectionIndicator.setVisibility(View.INVISIBLE);
        iconView.setSelected(false);
        titleView.setTextColor(getResources().getColor(R.color.ffd7d7d7));
    }
}
