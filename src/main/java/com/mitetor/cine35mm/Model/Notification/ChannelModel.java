/*
 * Plain data holder for a channel: a string id, a title and an enabled flag. Each field is read
 * and replaced through its own getter and setter, with no checks.
 */
package com.mitetor.cine35mm.Model.Notification;

public class ChannelModel
{
    private String Id;
    private String Title;
    /**
     * This is a primitive boolean, so a channel whose flag was never set reads as disabled
     * (false), not as unknown.
     */
    private boolean IsEnabled;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }
}
