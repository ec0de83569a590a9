/*
 * Holds one date as four independent strings: a full date plus separate weekday, day and month
 * texts. None is derived from another, so whoever sets Date must also set the other three to keep
 * them matching.
 */
package com.mitetor.cine35mm.Model.ShowTimes;

public class ShowTimeDateModel
{
    private String Date;
    private String WeekDay;
    private String Day;
    private String Month;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(String weekDay) {
        WeekDay = weekDay;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }
}
