/*
 * Top node of an ad layout: a type, tag and name, its own style and assets, and a list of IAdChild
 * nodes. IAdResponse holds one of these. Parceling carries the whole tree: the node's own fields
 * go first, then the children as a typed list, with each child written by IAdChild.writeToParcel.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

import java.util.ArrayList;
import java.util.List;

public class IAdContent implements Parcelable {
    private String type;
    private String tag;

    private String name;

    private IAdStyle style;

    private IAdAsset assets;

    /**
     * Null on a default-built object until setChildren or the Parcel constructor sets it, so
     * getChildren can return null.
     */
    private List<IAdChild> children = null;

    public IAdContent() {
    }

    protected IAdContent(Parcel in) {
        type = in.readString();
        tag = in.readString();
        name = in.readString();
        style = in.readParcelable(IAdStyle.class.getClassLoader());
        assets = in.readParcelable(IAdAsset.class.getClassLoader());
        children = new ArrayList<>();
        // If a null list was written, createTypedArrayList returns null, so children can be null
        // after unparceling as well.
        children = in.createTypedArrayList(IAdChild.CREATOR);
    }

    @FieldMarker
    public static final Creator<IAdContent> CREATOR = new Creator<IAdContent>() {
        @Override
        public IAdContent createFromParcel(Parcel in) {
            return new IAdContent(in);
        }

        @Override
        public IAdContent[] newArray(int size) {
            return new IAdContent[size];
        }
    };

    public IAdAsset getAssets() {
        return assets;
    }

    public List<IAdChild> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public IAdStyle getStyle() {
        return style;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public void setAssets(IAdAsset assets) {
        this.assets = assets;
    }

    /**
     * Takes an ArrayList, although the field and getter use List. The list passed in is stored as
     * is, not copied.
     */
    public void setChildren(ArrayList<IAdChild> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStyle(IAdStyle style) {
        this.style = style;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "IAdContent{" +
                "type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", name='" + name + '\'' +
                ", style=" + style + "'" +
                ", assets=" + assets + "'" +
                ", children=" + children +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeString(name);
        dest.writeParcelable(style, flags);
        dest.writeParcelable(assets, flags);
        // writeTypedList writes a count and then each child. It must stay last here, because the
        // constructor reads children last.
        dest.writeTypedList(children);
    }
}
