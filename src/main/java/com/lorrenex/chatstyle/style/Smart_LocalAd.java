package com.lorrenex.chatstyle.style;

/**
 * One house ad: its name, the URL-encoded address of its icon, and the link it opens.
 */
public class Smart_LocalAd {

    private String localAdName;
    private String localAdIcon;
    private String localAdLink;

    public Smart_LocalAd(String localAdName, String localAdIcon, String localAdLink) {
        this.localAdName = localAdName;
        this.localAdIcon = localAdIcon;
        this.localAdLink = localAdLink;
    }

    public String getLocalAdName() {
        return localAdName;
    }

    public String getLocalAdIcon() {
        return localAdIcon;
    }

    public String getLocalAdLink() {
        return localAdLink;
    }
}
