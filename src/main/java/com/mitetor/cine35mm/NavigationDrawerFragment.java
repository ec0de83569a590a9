/*
 * Runs the side menu: it shows the signed-in member, highlights one of ten menu entries, and
 * reports choices, drawer movement and profile or settings taps to its host activity through
 * NavigationDrawerCallbacks. The host must implement that interface, which onAttach checks, and
 * must call setUp with the DrawerLayout and toolbar. Until setUp runs, mDrawerLayout and
 * mDrawerToggle are null, so the click paths check for a layout and several methods need setUp
 * first. Menu entries live in mMenuButtons keyed by position; selectItem and setCurrentPosition
 * keep one of them highlighted and forward taps after a short delay. Receivers registered in
 * onCreate refresh the member header on login or logout and move the highlight on request.
 */
package com.mitetor.cine35mm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.Components.MenuButton;
import com.mitetor.cine35mm.Utils.Constants;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment used for managing interactions for and presentation of a navigation
 * drawer.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Each field below is filled by ButterKnife.inject in onCreateView and set back to null by
	 * ButterKnife.reset in onDestroyView. They are valid only while the view exists, and they must
	 * stay non-private so the injector can assign them directly.
	 */
	@InjectView(R.id.leftMenuProfileLL)
	LinearLayout leftMenuProfileLL;

	@InjectView(R.id.leftMenuButtonMoviesOnTheaters)
	MenuButton leftMenuButtonMoviesOnTheaters;

	@InjectView(R.id.leftMenuButtonMoviesComingSoon)
	MenuButton leftMenuButtonMoviesComingSoon;

	@InjectView(R.id.leftMenuButtonTheatres)
	MenuButton leftMenuButtonTheatres;

	@InjectView(R.id.leftMenuButtonSessions)
	MenuButton leftMenuButtonSessions;

	@InjectView(R.id.leftMenuButtonLists)
	MenuButton leftMenuButtonLists;

	@InjectView(R.id.leftMenuButtonCritics)
	MenuButton leftMenuButtonCritics;

	@InjectView(R.id.leftMenuButtonNeary)
	MenuButton leftMenuButtonNeary;

	@InjectView(R.id.leftMenuButtonSettings)
	MenuButton leftMenuButtonSettings;

	@InjectView(R.id.leftMenuButtonTrailers)
	MenuButton leftMenuButtonTrailers;

	@InjectView(R.id.leftMenuButtonOscar)
	MenuButton leftMenuButtonOscar;

	@InjectView(R.id.leftMenuMemberIV)
	RoundedImageView leftMenuMemberIV;

	@InjectView(R.id.leftMenuMemberTitleTV)
	TextView leftMenuMemberTitleTV;
	
	@InjectView(R.id.leftMenuButtonHomepage)
	MenuButton leftMenuButtonHomepage;
	
	@InjectView(R.id.fragmentNavigationDrawerRoot)
	LinearLayout fragmentNavigationDrawerRoot;

	/**
	 * Preference key recording that the user has opened the drawer.
	 */
	private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

	/**
	 * Whether the user has opened the drawer at least once; persisted in
	 * shared preferences.
	 */
	private boolean mUserLearnedDrawer;

	/**
	 * Helper component that ties the action bar to the navigation drawer.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;

	/**
	 * -1 matches no menu key, so the first setCurrentPosition call always takes the select branch.
	 * The value is not saved in onSaveInstanceState, so a recreated fragment starts from -1 again
	 * and onViewCreated selects position 0.
	 */
	private int mCurrentSelectedPosition = -1;

	/**
	 * Keys 0 to 9 are the positions passed to onNavigationDrawerItemSelected, and their order
	 * follows the mapping in onViewCreated, not the field order above. Settings and the profile
	 * header are not in the map, so they never move the highlight.
	 */
	private Map<Integer, MenuButton> mMenuButtons;

	/**
	 * The host activity, set in onAttach and cleared in onDetach. Each use checks for null because
	 * delayed runnables and drawer listeners can fire after detach.
	 */
	private NavigationDrawerCallbacks mCallbacks;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public NavigationDrawerFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read in the flag indicating whether or not the user has demonstrated
		// awareness of the
		// drawer. See PREF_USER_LEARNED_DRAWER for details.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
		mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

		// Receivers are registered on the activity and live until onDestroy unregisters them.
		// Login and logout both simply rebuild the header through updateMemberInfo.
		getActivity().registerReceiver(loginReceiver, new IntentFilter(Constants.LOGIN_INTENT_ACTION));
		getActivity().registerReceiver(logoutReceiver, new IntentFilter(Constants.LOGOUT_INTENT_ACTION));
		getActivity().registerReceiver(changeLeftMenuReceiver, new IntentFilter(Constants.CHANGE_LEFT_MENU_INTENT_ACTION));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Indicate that this fragment would like to influence the set of
		// actions in the action bar.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		// Fills the @InjectView fields from rootView; onViewCreated reads those fields and depends
		// on this having run.
		ButterKnife.inject(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws when the receiver is not registered. Each call has its own try
		// so that one failure does not stop the others.
		try {
			getActivity().unregisterReceiver(loginReceiver);
		} catch (Exception e) {
			// receiver may not be registered
		}

		try {
			getActivity().unregisterReceiver(logoutReceiver);
		} catch (Exception e) {
			// receiver may not be registered
		}

		try {
			getActivity().unregisterReceiver(changeLeftMenuReceiver);
		} catch (Exception e) {
			// receiver may not be registered
		}
		
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A clickable root consumes taps that land between the buttons, so they do not fall
		// through to the content behind the open drawer.
		fragmentNavigationDrawerRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//just to disable touches
			}
		});
		
		// Looks the buttons up by id in the inflated view; these are the same views the injector
		// bound to the fields.
		mMenuButtons = new HashMap<Integer, MenuButton>();
		mMenuButtons.put(0, (MenuButton) view.findViewById(R.id.leftMenuButtonHomepage));
		mMenuButtons.put(1, (MenuButton) view.findViewById(R.id.leftMenuButtonMoviesOnTheaters));
		mMenuButtons.put(2, (MenuButton) view.findViewById(R.id.leftMenuButtonMoviesComingSoon));
		mMenuButtons.put(3, (MenuButton) view.findViewById(R.id.leftMenuButtonTrailers));
		mMenuButtons.put(4, (MenuButton) view.findViewById(R.id.leftMenuButtonTheatres));
		mMenuButtons.put(5, (MenuButton) view.findViewById(R.id.leftMenuButtonSessions));
		mMenuButtons.put(6, (MenuButton) view.findViewById(R.id.leftMenuButtonLists));
		mMenuButtons.put(7, (MenuButton) view.findViewById(R.id.leftMenuButtonCritics));
		mMenuButtons.put(8, (MenuButton) view.findViewById(R.id.leftMenuButtonNeary));
		mMenuButtons.put(9, (MenuButton) view.findViewById(R.id.leftMenuButtonOscar));
		
		// Each listener passes its button's map key, so the key a button gets here is the position
		// the host receives.
		mMenuButtons.get(0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(0);
			}
		});
		mMenuButtons.get(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(1);
			}
		});
		mMenuButtons.get(2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(2);
			}
		});
		mMenuButtons.get(3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(3);
			}
		});
		mMenuButtons.get(4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(4);
			}
		});
		mMenuButtons.get(5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(5);
			}
		});
		mMenuButtons.get(6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(6);
			}
		});
		mMenuButtons.get(7).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(7);
			}
		});
		mMenuButtons.get(8).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(8);
			}
		});
		mMenuButtons.get(9).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(9);
			}
		});
		
		// Highlights the homepage entry at start-up. Because onAttach has already set mCallbacks,
		// this also reports position 0 to the host about 200 ms later, with fromUser true.
		selectItem(0);

		// Fills the header from the current login state; later changes arrive through
		// loginReceiver and logoutReceiver.
		updateMemberInfo();
		
		// The profile header and the settings button report to the host and close the drawer. They
		// leave the highlighted entry and mCurrentSelectedPosition unchanged.
		leftMenuProfileLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallbacks != null)
					mCallbacks.onProfileButtonClicked();
				if (mDrawerLayout != null)
					mDrawerLayout.closeDrawer(mFragmentContainerView);
			}
		});
		leftMenuButtonSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallbacks != null)
					mCallbacks.onSettingsButtonClicked();
				if (mDrawerLayout != null)
					mDrawerLayout.closeDrawer(mFragmentContainerView);
			}
		});
	}

	/**
	 * Returns false before setUp, because mDrawerLayout is still null.
	 */
	public boolean isDrawerOpen() {
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	/**
	 * Needs setUp to have run first, because it uses mDrawerLayout and mFragmentContainerView
	 * directly.
	 */
	public void toogleDrawer() {
		if (!mDrawerLayout.isDrawerOpen(mFragmentContainerView)) {
			mDrawerLayout.openDrawer(mFragmentContainerView);
		} else
			mDrawerLayout.closeDrawer(mFragmentContainerView);
	}

	/**
	 * Users of this fragment must call this method to set up the navigation
	 * drawer interactions.
	 * 
	 * @param fragmentId
	 *            The android:id of this fragment in its activity's layout.
	 * @param drawerLayout
	 *            The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
		// The container is looked up in the activity, so the activity's layout holding fragmentId
		// must already be in place. Open, close and isDrawerOpen all act on this view.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the navigation drawer and the action bar app icon.
		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), /* host Activity */
		drawerLayout, /* DrawerLayout object */
		toolbar,
		R.string.navigation_drawer_open, /* "open drawer" description */
		R.string.navigation_drawer_close /* "close drawer" description */
		) {
			/**
			 * Called when a drawer has settled in a completely closed state.
			 */
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				// getActivity() is used below, so the listener stops early when the fragment is no
				// longer added to its activity.
				if (!isAdded()) {
					return;
				}

				if (mCallbacks != null)
					mCallbacks.onNavigationDrawerClosed();
				getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
			}

			/**
			 * Called when a drawer has settled in a completely open state.
			 */
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				if (!isAdded()) {
					return;
				}

				// Writes the flag only on the first open. apply saves it asynchronously, and
				// onCreate reads it back on the next start.
				if (!mUserLearnedDrawer) {
					// Remember that the user has opened the drawer.
					mUserLearnedDrawer = true;
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
					sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
				}

				if (mCallbacks != null)
					mCallbacks.onNavigationDrawerOpened();
				getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				// Only forwards the offset, from 0 when closed to 1 when open, so no isAdded check
				// is needed here.
				super.onDrawerSlide(drawerView, slideOffset);

				if (mCallbacks != null)
					mCallbacks.onDrawerSlide(drawerView, slideOffset);
			}
		};

		// Defer code dependent on restoration of previous instance state.
		mDrawerLayout.post(new Runnable() {
			@Override
			public void run() {
				mDrawerToggle.syncState();
			}
		});

		// The toggle becomes the drawer's listener, and the overrides above are how drawer events
		// reach the host.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	/**
	 * Lets the host resync the toggle icon; it needs setUp to have created mDrawerToggle.
	 */
	public void syncState() {
		mDrawerToggle.syncState();
	}

	/**
	 * Example: tapping the trailers button calls selectItem(3). The highlight moves at once and
	 * the drawer starts closing. onNavigationDrawerItemSelected(3, true) reaches the host 200 ms
	 * later through a Handler on the calling thread's looper. mCallbacks is checked again at that
	 * point, since the fragment may have been detached by then.
	 */
	private void selectItem(final int position) {
		setCurrentPosition(position);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mCallbacks != null)
					mCallbacks.onNavigationDrawerItemSelected(position, true); // from user
			}
		}, 200);
		if (mDrawerLayout != null)
			mDrawerLayout.closeDrawer(mFragmentContainerView);
	}

	/**
	 * Callers must pass a key present in mMenuButtons, 0 to 9; changeLeftMenuReceiver checks this
	 * before calling. Reselecting the current position only closes the drawer. A new position
	 * clears every button and selects one, so exactly one stays highlighted.
	 */
	private void setCurrentPosition(int position) {
		if (mCurrentSelectedPosition == position) {
			if (mDrawerLayout != null)
				mDrawerLayout.closeDrawer(mFragmentContainerView);
		} else {
			mCurrentSelectedPosition = position;

			for (MenuButton mb : mMenuButtons.values()) {
				mb.deselect();
			}
			mMenuButtons.get(position).select();

			if (mDrawerLayout != null)
				mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement NavigationDrawerCallbacks; otherwise attaching
			// fails with a ClassCastException that states this rule.
			mCallbacks = (NavigationDrawerCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallbacks = null;

		// onDestroy runs before onDetach and has already unregistered these receivers, so these
		// calls normally throw and the catch absorbs the exception.
		try {
			getActivity().unregisterReceiver(loginReceiver);
		} catch (Exception e) {
			// receiver may not be registered
		}

		try {
			getActivity().unregisterReceiver(logoutReceiver);
		} catch (Exception e) {
			// receiver may not be registered
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Needs mDrawerToggle, which only setUp creates.
		super.onConfigurationChanged(newConfig);
		// Pass the configuration change on to the drawer toggle.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public static interface NavigationDrawerCallbacks {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onNavigationDrawerItemSelected(int position, boolean fromUser);

		/**
		 * Sent once the drawer has settled closed, only while the fragment is added; the options
		 * menu is invalidated right after.
		 */
		void onNavigationDrawerClosed();

		/**
		 * Sent once the drawer has settled open, after the learned flag is stored; like the close
		 * event, it is only sent while the fragment is added.
		 */
		void onNavigationDrawerOpened();

		/**
		 * Sent on every drag step with the toggle's slide offset, whether or not the fragment is
		 * added.
		 */
		void onDrawerSlide(final View drawerView, final float slideOffset);

		/**
		 * Sent when the profile header is tapped, before the drawer is asked to close.
		 */
		void onProfileButtonClicked();

		/**
		 * Sent when the settings button is tapped, before the drawer is asked to close.
		 */
		void onSettingsButtonClicked();

		void onLogoutButtonClicked();
		
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs the injector's reset, which nulls every bound view field until the next
		// onCreateView.
		ButterKnife.reset(this);
	}

	/**
	 * Reads the logged-in member from AppController. With a member, it shows the title and the
	 * profile picture: it loads the picture URL with Picasso, showing the default profile icon
	 * while it loads, or shows only that icon when there is no URL. Without a member, it shows the
	 * please-login text and the same icon.
	 */
	private void updateMemberInfo() {
		if (AppController.getInstance().getLoggedInMember() != null) {
			leftMenuMemberTitleTV.setText(AppController.getInstance().getLoggedInMember().getTitle());
			if (AppController.getInstance().getLoggedInMember().getProfilePictureUrl() == null) {
				leftMenuMemberIV.setImageResource(R.drawable.icon_profile_black_big);
			} else {
				Picasso.with(AppController.getInstance()).load(AppController.getInstance().getLoggedInMember().getProfilePictureUrl())
						.placeholder(R.drawable.icon_profile_black_big).into(leftMenuMemberIV);
			}
		} else {
			leftMenuMemberTitleTV.setText(getString(R.string.leftmenu_pleaseLogin));
			leftMenuMemberIV.setImageResource(R.drawable.icon_profile_black_big);
		}
	}
	
	/**
	 * Login and logout lead to the same refresh, because updateMemberInfo decides from the current
	 * login state what to show.
	 */
	private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			updateMemberInfo();
		}
	};
	
	private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			updateMemberInfo();
		}
	};
	
	/**
	 * Moves only the highlight, through setCurrentPosition; unlike a tap, it does not call
	 * onNavigationDrawerItemSelected.
	 */
	private BroadcastReceiver changeLeftMenuReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle mBundle = intent.getExtras();
			// Any app can send this action: an intent without extras, or with an index that is no
			// menu key, changes nothing.
			if (mBundle == null || !mMenuButtons.containsKey(mBundle.getInt("index")))
				return;
			final int index = mBundle.getInt("index");
			setCurrentPosition(index);
		}
	};
}
