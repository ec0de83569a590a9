/*
 * A row view that shows a name label beside a value by inflating its own layout into this
 * LinearLayout. Every constructor runs init, so the two TextViews are found before any setter can
 * be called, and each setter then writes to both views at once.
 */
package com.mitetor.cine35mm.Views.MovieDetail.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitetor.cine35mm.R;

public class MovieDetailMovieFeatureView extends LinearLayout {

    private TextView nameTV, valueTV;

    public MovieDetailMovieFeatureView(Context context) {
        super(context);
        init();
    }

    public MovieDetailMovieFeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovieDetailMovieFeatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public MovieDetailMovieFeatureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.movie_detail_movie_feature_view, this);
        nameTV = (TextView) findViewById(R.id.tvName);
        valueTV = (TextView) findViewById(R.id.tvValue);
    }

    public void setTextValue(String name, String value) {
        nameTV.setText(name);
        valueTV.setText(value);
    }

    /**
     * Overload for styled text. The Spanned keeps its spans in the value view, while the name
     * stays plain.
     */
    public void setTextValue(String name, Spanned value) {
        nameTV.setText(name);
        valueTV.setText(value);
    }

    /**
     * TextView.setTextSize(float) reads the number as scaled pixels, so both views follow the
     * user's font scale.
     */
    public void setTextFontSize(int size) {
        nameTV.setTextSize(size);
        valueTV.setTextSize(size);
    }

}
