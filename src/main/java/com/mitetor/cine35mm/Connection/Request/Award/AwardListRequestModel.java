/*
 * Identifies one award and one year for an award list request. Both values come from the only
 * constructor and can be replaced through setters.
 */
package com.mitetor.cine35mm.Connection.Request.Award;

/**
 * Award List request model
 */

public class AwardListRequestModel {

    private int AwardId;
    private int Year;

    public AwardListRequestModel(int awardId, int Year) {
        this.AwardId = awardId;
        this.Year = Year;
    }

    public int getAwardId() {
        return AwardId;
    }

    public void setAwardId(int awardId) {
        AwardId = awardId;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }
}
