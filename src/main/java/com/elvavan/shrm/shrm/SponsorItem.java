/*
 * Holds the values of one sponsor. The constructor keeps only the fields the getters return, and
 * two of the getters return the same logo.
 */
package com.elvavan.shrm.shrm;

/**
 * One sponsor of the selected type, as SponsorsActivity reads it from the sponsors reply. The creating
 * activity, the id and the type are used nowhere, so they are not kept.
 */
public class SponsorItem {

    /**
     * All fields are final and set once. Values are stored exactly as given, including null or
     * empty strings.
     */
    private final String name, description, typeInfo, logo, facebook, twitter, linkedIn, googlePlus;

    /**
     * All arguments are positional strings, so swapping two of them, for example twitter and
     * linkedIn, still compiles and goes unnoticed.
     */
    SponsorItem(SponsorsActivity activity, String id, String name, String description, String type, String typeInfo,
                String logo, String facebook, String twitter, String linkedIn, String googlePlus) {
        this.name = name;
        this.description = description;
        this.typeInfo = typeInfo;
        this.logo = logo;
        this.facebook = facebook;
        this.twitter = twitter;
        this.linkedIn = linkedIn;
        this.googlePlus = googlePlus;
    }

    public String getName() {
        return name;
    }

    /** The logo URL, shown in the grid. */
    public String getImage() {
        return logo;
    }

    /** The same logo URL, shown on the detail screen. */
    public String getImageUrl() {
        return logo;
    }

    /** The type's label, e.g. "Gold Sponsor". */
    public String getDesignation() {
        return typeInfo;
    }

    public String getDetails() {
        return description;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getGooglePlus() {
        return googlePlus;
    }
}
