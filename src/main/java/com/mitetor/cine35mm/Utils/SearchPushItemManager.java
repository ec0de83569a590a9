/*
 * Turns a search-result or push-notification type code into navigation inside the app. List-style
 * sections (now playing, coming soon, cinemas, reviews) are opened by broadcasting a menu-open
 * action with a left-menu button value. Detail types launch their own activity with itemId
 * attached. The types are compared one after another, and the first equal value decides the
 * action.
 */
package com.mitetor.cine35mm.Utils;

import android.app.Activity;
import android.content.Intent;

import com.mitetor.cine35mm.Views.CastDetail.CastDetailActivity;
import com.mitetor.cine35mm.Views.Comments.CommentDetailDialogActivity;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Views.Theaters.TheaterDetailActivity;
import com.mitetor.cine35mm.Views.Trailer.TrailerDetailActivity;

public class SearchPushItemManager{

	/**
	 * Any type matching none of the branches, plus HomePage, Playlists and PlaylistDetail, does
	 * nothing. itemId is reused as the id or payload for every detail screen, so its
	 * meaning depends on the type.
	 */
	public static void parseSearchOrPushItemAndNavigate(Activity activity, int searchOrPushType, String itemId){

		if(searchOrPushType == Enums.SearchResultType.HomePage.getValue()){}

		else if(searchOrPushType == Enums.SearchResultType.NowPlaying.getValue()){
			// List sections do not start an activity; the broadcast carries the menu button value
			// so that a receiver for MAIN_OPEN_MENU_ITEM_ACTION can switch the screen, and with no
			// receiver registered the broadcast has no effect.
			Intent intent = new Intent(Constants.MAIN_OPEN_MENU_ITEM_ACTION);
			// The search type and the menu button differ in name here: NowPlaying opens the
			// OnVision menu entry.
			intent.putExtra(Constants.MAIN_OPEN_MENU_ITEM_ACTION_MENU_TYPE, Enums.LeftMenuButtons.OnVision.getValue());
			activity.sendBroadcast(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.ComingSoon.getValue()){
			Intent intent = new Intent(Constants.MAIN_OPEN_MENU_ITEM_ACTION);
			intent.putExtra(Constants.MAIN_OPEN_MENU_ITEM_ACTION_MENU_TYPE, Enums.LeftMenuButtons.ComingSoon.getValue());
			activity.sendBroadcast(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.MovieDetail.getValue()){
			// Detail types start their own activity and pass itemId under that activity's
			// extra key.
			Intent intent = new Intent(activity, MovieDetailActivity.class);
			// itemId goes in as a String, so MovieDetailActivity must read MOVIE_ID as a String
			// extra.
			intent.putExtra(MovieDetailActivity.MOVIE_ID, itemId);
			activity.startActivity(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.Cinemas.getValue()){
			Intent intent = new Intent(Constants.MAIN_OPEN_MENU_ITEM_ACTION);
			// Cinemas maps to the Theaters menu entry, just as Reviews maps to Critics below.
			intent.putExtra(Constants.MAIN_OPEN_MENU_ITEM_ACTION_MENU_TYPE, Enums.LeftMenuButtons.Theaters.getValue());
			activity.sendBroadcast(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.CinemaDetail.getValue()){
			Intent intent = new Intent(activity, TheaterDetailActivity.class);
			intent.putExtra(TheaterDetailActivity.SELECTED_PLACE_MODEL_ID, itemId);
			activity.startActivity(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.Reviews.getValue()){
			Intent intent = new Intent(Constants.MAIN_OPEN_MENU_ITEM_ACTION);
			intent.putExtra(Constants.MAIN_OPEN_MENU_ITEM_ACTION_MENU_TYPE, Enums.LeftMenuButtons.Critics.getValue());
			activity.sendBroadcast(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.ReviewDetail.getValue()){
			Intent intent = new Intent(activity , CriticDetailActivity.class);
			// For a review, itemId is treated as an article id.
			intent.putExtra(CriticDetailActivity.SELECTED_ARTICLE_ID, itemId);
			activity.startActivity(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.VideoDetail.getValue()){
			Intent intent = new Intent(activity, TrailerDetailActivity.class);
			intent.putExtra(TrailerDetailActivity.VIDEO_ID, itemId);
			activity.startActivity(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.CastDetail.getValue()){
			Intent intent = new Intent(activity, CastDetailActivity.class);
			intent.putExtra(CastDetailActivity.SELECTED_CAST_ID, itemId);
			activity.startActivity(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.ProfileDetail.getValue()){
			Intent intent = new Intent(activity, ProfileDetailActivity.class);
			// For profiles, itemId is stored under USER, so it holds whatever
			// ProfileDetailActivity reads from that key rather than a numeric id.
			intent.putExtra(ProfileDetailActivity.USER, itemId);
			activity.startActivity(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.MovieComment.getValue()){
			Intent intent = new Intent(activity, CommentDetailDialogActivity.class);
			// Comments open in a dialog-style activity but are launched the same way as the
			// full-screen detail screens.
			intent.putExtra(CommentDetailDialogActivity.COMMENTID, itemId);
			activity.startActivity(intent);
		}

		else if(searchOrPushType == Enums.SearchResultType.Playlists.getValue()){}

		else if(searchOrPushType == Enums.SearchResultType.PlaylistDetail.getValue()){}
	}
}
