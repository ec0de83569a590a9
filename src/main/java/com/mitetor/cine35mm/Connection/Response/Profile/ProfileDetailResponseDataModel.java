/*
 * Gathers the pieces of a member profile in one holder: the member itself, their movie comments
 * and articles, a followed flag, a watchlist, and two member lists for following and followers.
 * Each accessor reads or writes one field with no checks or copying, so any list it hands out is
 * the same object the holder keeps, and every list field stays null until its setter runs.
 */
package com.mitetor.cine35mm.Connection.Response.Profile;

import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.Model.Member.WatchListModel;

import java.util.ArrayList;

public class ProfileDetailResponseDataModel {

    private BaseMemberModel Member;
    private ArrayList<MovieCommentModel> Comments;
    private ArrayList<ArticleModel> Articles;
    /**
     * Defaults to false when never set; its accessors are named isFollowed and setFollowed rather
     * than after the field.
     */
    private boolean IsFollowed;

    private ArrayList<WatchListModel> Watchlist;
    /**
     * Following and Followers hold the same BaseMemberModel type as Member, and nothing here tells
     * their entries apart beyond the field they are stored in.
     */
    private ArrayList<BaseMemberModel> Following;
    private ArrayList<BaseMemberModel> Followers;

    public BaseMemberModel getMember() {
        return Member;
    }

    public void setMember(BaseMemberModel member) {
        Member = member;
    }

    public ArrayList<MovieCommentModel> getComments() {
        return Comments;
    }

    public void setComments(ArrayList<MovieCommentModel> comments) {
        Comments = comments;
    }

    public ArrayList<ArticleModel> getArticles() {
        return Articles;
    }

    public void setArticles(ArrayList<ArticleModel> articles) {
        Articles = articles;
    }

    public boolean isFollowed() {
        return IsFollowed;
    }

    public void setFollowed(boolean followed) {
        IsFollowed = followed;
    }

    public ArrayList<WatchListModel> getWatchlist() {
        return Watchlist;
    }

    public void setWatchlist(ArrayList<WatchListModel> watchlist) {
        Watchlist = watchlist;
    }

    public ArrayList<BaseMemberModel> getFollowing() {
        return Following;
    }

    public void setFollowing(ArrayList<BaseMemberModel> following) {
        Following = following;
    }

    public ArrayList<BaseMemberModel> getFollowers() {
        return Followers;
    }

    public void setFollowers(ArrayList<BaseMemberModel> followers) {
        Followers = followers;
    }
}
