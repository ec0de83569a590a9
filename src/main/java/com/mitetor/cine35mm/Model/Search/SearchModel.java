/*
 * Mutable data holder for one search result. It holds title texts, two string ids, a web address,
 * an image display code with three image URLs, a page-type code, two dates kept as text, other
 * search terms, a double rating, a title language and a free-form additional-data string. Each
 * accessor only reads or replaces its field; nothing is parsed, validated or computed from another
 * field.
 */
package com.mitetor.cine35mm.Model.Search;

public class SearchModel
{
    private String Title;
    private String TitleAdditionalInfo;
    private String SubTitle;
    private String Id;
    /**
     * Id and RefId are both strings here, while NotificationModel holds its reference id as an
     * int, so values moving between the two need converting.
     */
    private String RefId;
    private String WebUrl;
    /**
     * This is an int code with no range check; it reads as 0 when never set.
     */
    private int ImageDisplayType;
    /**
     * The three image URLs are independent fields, and none falls back to another when it is null.
     */
    private String ImageUrlExtraTiny;
    private String ImageUrlSmall;
    private String ImageUrlTiny;
    private int ContinuePageTypeId;
    /**
     * Both dates stay raw strings, so no format is enforced, and sorting them orders the text
     * rather than the moments in time.
     */
    private String ModifyDate;
    private String CreateDate;
    private String OtherSearchTerms;
    /**
     * This is a primitive double, so an unset rating reads 0.0 and can't be told apart from a real
     * rating of zero.
     */
    private double Rating;
    private String TitleLanguage;

    /**
     * This is opaque text that the class only stores and returns, never parses.
     */
    private String AdditionalData;

    public int getContinuePageTypeId() {
        return ContinuePageTypeId;
    }

    public void setContinuePageTypeId(int continuePageTypeId) {
        ContinuePageTypeId = continuePageTypeId;
    }

    public int getImageDisplayType() {
        return ImageDisplayType;
    }

    public void setImageDisplayType(int imageDisplayType) {
        ImageDisplayType = imageDisplayType;
    }

    public double getRating() {
        return Rating;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getImageUrlExtraTiny() {
        return ImageUrlExtraTiny;
    }

    public void setImageUrlExtraTiny(String imageUrlExtraTiny) {
        ImageUrlExtraTiny = imageUrlExtraTiny;
    }

    public String getImageUrlSmall() {
        return ImageUrlSmall;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        ImageUrlSmall = imageUrlSmall;
    }

    public String getImageUrlTiny() {
        return ImageUrlTiny;
    }

    public void setImageUrlTiny(String imageUrlTiny) {
        ImageUrlTiny = imageUrlTiny;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getOtherSearchTerms() {
        return OtherSearchTerms;
    }

    public void setOtherSearchTerms(String otherSearchTerms) {
        OtherSearchTerms = otherSearchTerms;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleAdditionalInfo() {
        return TitleAdditionalInfo;
    }

    public void setTitleAdditionalInfo(String titleAdditionalInfo) {
        TitleAdditionalInfo = titleAdditionalInfo;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String getRefId() {
        return RefId;
    }

    public void setRefId(String refId) {
        RefId = refId;
    }

    public String getTitleLanguage() {
        return TitleLanguage;
    }

    public void setTitleLanguage(String titleLanguage) {
        TitleLanguage = titleLanguage;
    }

    public String getAdditionalData() {
        return AdditionalData;
    }

    public void setAdditionalData(String additionalData) {
        AdditionalData = additionalData;
    }
}
