/*
 * Holds one gift pack: a format string, a completion timestamp kept as text, a localized title,
 * assets and a reward. getCompletedAtAsDate turns the timestamp text into a Date whenever it is
 * called. compareTo relies on that method to sort packs by completion date, latest first. The
 * object crosses Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same six values in the same order, and that includes the input formatter, which
 * travels as a Serializable.
 */
package com.syrira.syriraSDK.loyalty.model.giftpack;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.syrira.syriraSDK.loyalty.model.localization.Localized;
import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;
import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.meta.FieldName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GiftPack implements Parcelable, Comparable<GiftPack> {

    @FieldName(name = "format")
    private String format;

    /**
     * Raw timestamp text. isCompleted treats null or empty as not completed.
     */
    @FieldName(name = "completedAt")
    private String completedAt;

    @FieldName(name = "title")
    private Localized<String> title;

    private Assets assets;

    @FieldName(name = "reward")
    private Reward reward;

    /**
     * Display pattern: abbreviated English month, day without zero padding, four-digit year, then
     * a trailing space.
     */
    @FieldMarker
    private SimpleDateFormat outputFormat = new SimpleDateFormat("MMM d, yyyy ", Locale.ENGLISH);

    /**
     * The 'Z' is a quoted literal, not a zone pattern, so the timestamp is read in UTC (set
     * below).
     */
    @FieldMarker
    private SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    {
        // The instance initializer runs for every constructor, so the UTC zone is set before any
        // parse. The Parcel constructor then replaces input with whatever formatter was written to
        // the parcel.
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    public GiftPack() {
    }

    protected GiftPack(Parcel in) {
        // The read order (formatter, completedAt, title, assets, format, reward) must mirror
        // writeToParcel exactly, or every later field is misread.
        input = (SimpleDateFormat) in.readSerializable();
        completedAt = in.readString();
        // title is written with writeSerializable, so the Localized value must be Serializable for
        // this cast to succeed.
        title = (Localized<String>) in.readSerializable();
        assets = in.readParcelable(Assets.class.getClassLoader());
        format = in.readString();
        reward = in.readParcelable(Reward.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<GiftPack> CREATOR = new Creator<GiftPack>() {
        @Override
        public GiftPack createFromParcel(Parcel in) {
            return new GiftPack(in);
        }

        @Override
        public GiftPack[] newArray(int size) {
            return new GiftPack[size];
        }
    };

    // Most recently completed packs sort first.
    @Override
    public int compareTo(GiftPack other) {
        // A null date on either side ranks this pack after the other.
        if (this.getCompletedAtAsDate() == null || other.getCompletedAtAsDate() == null) {
            return 1;
        }
        // The operands are swapped so later dates come first: if other completed later, the result
        // is positive and this pack sorts after it. Because a missing or bad timestamp falls back
        // to the current time, such a pack ranks ahead of packs completed earlier.
        return (other.getCompletedAtAsDate()).compareTo(this.getCompletedAtAsDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Assets getAssets() {
        return assets;
    }

    /**
     * True for any non-empty string, even one that getCompletedAtAsDate cannot parse.
     */
    public boolean isCompleted() {
        return !TextUtils.isEmpty(this.completedAt);
    }

    public String getCompletedAt() {
        return completedAt;
    }

    // Falls back to the current date when completedAt is missing or malformed.
    public Date getCompletedAtAsDate() {
        try {
            // The text must match yyyy-MM-dd'T'HH:mm:ss.SSS with a literal trailing Z. A timestamp
            // without the millisecond part fails here with ParseException.
            return input.parse(this.completedAt);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        } catch (NullPointerException npe) {
            return new Date();
        }
    }

    public String getFormat() {
        return format;
    }

    public Reward getReward() {
        return reward;
    }

    public Localized<String> getTitle() {
        return title;
    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public void setTitle(Localized<String> title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "GiftPack{" +
                "input=" + input +
                ", completedAt='" + completedAt + '\'' +
                ", title=" + title +
                ", assets=" + assets +
                ", format='" + format + '\'' +
                ", reward=" + reward +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract the Parcel constructor reads back.
        dest.writeSerializable(input);
        dest.writeString(completedAt);
        dest.writeSerializable(title);
        dest.writeParcelable(assets, flags);
        dest.writeString(format);
        dest.writeParcelable(reward, flags);
    }
}
