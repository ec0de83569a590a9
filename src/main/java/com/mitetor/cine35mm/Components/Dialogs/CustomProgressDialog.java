/*
 * Builds a title-less, non-cancelable dialog whose only content is the loading_animation frame
 * animation. Both constructors run the same setup, store the context as an Activity, and post an
 * AnimationStarter that starts the animation after construction. The remaining overrides only pass
 * through to Dialog.
 */
package com.mitetor.cine35mm.Components.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import com.mitetor.cine35mm.R;

public class CustomProgressDialog extends Dialog {

	private Activity activity =null;
	private ImageView animationView;
	AnimationDrawable animation;

	/**
	 * context must be an Activity; any other Context makes the cast below throw
	 * ClassCastException.
	 */
	public CustomProgressDialog(Context context) {
		super(context);
		setmActivity((Activity) context);
		// Has to run before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.progress_dialog);
		// Back presses and outside taps do not close the dialog, so code must call dismiss.
		setCancelable(false);
		// A transparent window background means only the layout's own content shows, without the
		// default dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		animationView = (ImageView) findViewById(R.id.image);
		animationView.setBackgroundResource(R.drawable.loading_animation);
		animation = (AnimationDrawable) animationView.getBackground();
		// An AnimationDrawable started before its view is attached to a window can stay on its
		// first frame. Posting defers start until the view's message queue runs it.
		animationView.post(new AnimationStarter());
	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void setOnDismissListener(final OnDismissListener listener){
		super.setOnDismissListener(listener);
	}

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		setmActivity((Activity) context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.progress_dialog);
		setCancelable(false);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		animationView = (ImageView) findViewById(R.id.image);
		animationView.setBackgroundResource(R.drawable.loading_animation);
		animation = (AnimationDrawable) animationView.getBackground();
		animationView.post(new AnimationStarter());

	}


	public Activity getmActivity() {
		return activity;
	}

	public void setmActivity(Activity mActivity) {
		this.activity = mActivity;
	}

	@Override
	public void setOnShowListener(OnShowListener listener){
		super.setOnShowListener(listener);
	}

	/**
	 * Declared as an inner class so it can reach the enclosing dialog's animation field.
	 */
	class AnimationStarter implements Runnable {

		@Override
		public void run() {
			animation.start();
		}
	}


}
