/*
 * Holds the content of a detail view. This covers type and id strings, a CardSelection, a
 * Scratcher, an InfoBox, and assets and texts for the background, icon, description, subtitle and
 * title, plus win, lose and unavailable states. Everything travels through Parcels in one fixed
 * order: the two strings first with writeString, then twelve nested parcelables. The Parcel
 * constructor reads them back in that same sequence.
 */
package com.syrira.syriraSDK.loyalty.model.detailviewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.loyalty.InfoBox;

/**
 * DetailView
 *
 * This object holds DetailView data model.
 *
 */
public class DetailView implements Parcelable {

    /**
     * type and id are written with writeString, so a null value comes back as null.
     */
    private String type;
    private String id;
    private CardSelection cardSelection;
    private Scratcher scratcher;
    private InfoBox infoBox;
    private WPAsset background;
    private WPImage icon;
    private WPText description;
    private WPText subTitle;
    private WPText title;
    private WPText winText;
    private WPText loseText;
    private WPText unavailableText;
    private WPAsset loseIcon;

    public DetailView() {
    }

    /**
     * Reading must mirror writeToParcel field for field: the strings first, then the twelve
     * parcelables from cardSelection to loseIcon. Adding a field on only one side shifts every
     * later read onto the wrong data.
     */
    protected DetailView(Parcel in) {
        type = in.readString();
        id = in.readString();
        cardSelection = in.readParcelable(CardSelection.class.getClassLoader());
        scratcher = in.readParcelable(Scratcher.class.getClassLoader());
        infoBox = in.readParcelable(InfoBox.class.getClassLoader());
        // background and loseIcon are typed as WPAsset, but readParcelable builds whichever
        // concrete class was written, so a WPText stored there comes back as a WPText.
        background = in.readParcelable(WPAsset.class.getClassLoader());
        icon = in.readParcelable(WPImage.class.getClassLoader());
        // The five WPText fields share the same loader, and they are told apart only by their
        // position in the parcel.
        description = in.readParcelable(WPText.class.getClassLoader());
        subTitle = in.readParcelable(WPText.class.getClassLoader());
        title = in.readParcelable(WPText.class.getClassLoader());
        winText = in.readParcelable(WPText.class.getClassLoader());
        loseText = in.readParcelable(WPText.class.getClassLoader());
        unavailableText = in.readParcelable(WPText.class.getClassLoader());
        loseIcon = in.readParcelable(WPAsset.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<DetailView> CREATOR = new Creator<DetailView>() {
        @Override
        public DetailView createFromParcel(Parcel in) {
            return new DetailView(in);
        }

        @Override
        public DetailView[] newArray(int size) {
            return new DetailView[size];
        }
    };

    /**
     * Getters
     */

    public WPAsset getBackground() {
        return background;
    }

    /**
     * Getters return the stored references directly, so changes a caller makes to a returned
     * object show up in this DetailView.
     */
    public CardSelection getCardSelection() {
        return cardSelection;
    }

    public WPText getDescription() {
        return description;
    }

    public WPImage getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public InfoBox getInfoBox() {
        return infoBox;
    }

    public WPAsset getLoseIcon() {
        return loseIcon;
    }

    public WPText getLoseText() {
        return loseText;
    }

    public Scratcher getScratcher() {
        return scratcher;
    }

    public WPText getSubTitle() {
        return subTitle;
    }

    public WPText getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public WPText getUnavailableText() {
        return unavailableText;
    }

    public WPText getWinText() {
        return winText;
    }

    /**
     * Setters
     */

    public void setBackground(WPAsset background) {
        this.background = background;
    }

    public void setCardSelection(CardSelection cardSelection) {
        this.cardSelection = cardSelection;
    }

    public void setDescription(WPText description) {
        this.description = description;
    }

    public void setIcon(WPImage icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoBox(InfoBox infoBox) {
        this.infoBox = infoBox;
    }

    public void setScratcher(Scratcher scratcher) {
        this.scratcher = scratcher;
    }

    public void setSubTitle(WPText subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(WPText title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        // Zero means that nothing in this object's parcel form carries file descriptors.
        return 0;
    }

    /**
     * The flags argument i is passed unchanged to every nested writeParcelable call, so each
     * nested object is written with the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(id);
        parcel.writeParcelable(cardSelection, i);
        parcel.writeParcelable(scratcher, i);
        parcel.writeParcelable(infoBox, i);
        parcel.writeParcelable(background, i);
        parcel.writeParcelable(icon, i);
        parcel.writeParcelable(description, i);
        parcel.writeParcelable(subTitle, i);
        parcel.writeParcelable(title, i);
        parcel.writeParcelable(winText, i);
        parcel.writeParcelable(loseText, i);
        parcel.writeParcelable(unavailableText, i);
        parcel.writeParcelable(loseIcon, i);
    }
}
