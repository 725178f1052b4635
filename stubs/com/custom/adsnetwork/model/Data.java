// Stand-in for the custom ads network: the content of one of its native ads, as its JSON gives it.
package com.custom.adsnetwork.model;

public class Data {
    private String headline;
    private String body;
    private String buttonColor;
    private String iconUrl;
    private String imageUrl;
    private String link;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
