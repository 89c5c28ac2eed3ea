/*
 * One ad response: an id, a structured IAdContent layout, and html and image strings. It is the
 * payload of IAdModel. Its four fields are parceled in the order id, content, html, image, and the
 * content brings its whole child tree along.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

public class IAdResponse implements Parcelable {

    private String id;
    private IAdContent content;
    private String html;
    private String image;

    public IAdResponse() {
    }

    /**
     * The read order must mirror writeToParcel. The content read rebuilds the full IAdContent tree
     * before html and image are read, so any size change there shifts both strings.
     */
    protected IAdResponse(Parcel in) {
        id = in.readString();
        // Content written as null reads back as null.
        content = in.readParcelable(IAdContent.class.getClassLoader());
        html = in.readString();
        image = in.readString();
    }

    @FieldMarker
    public static final Creator<IAdResponse> CREATOR = new Creator<IAdResponse>() {
        @Override
        public IAdResponse createFromParcel(Parcel in) {
            return new IAdResponse(in);
        }

        @Override
        public IAdResponse[] newArray(int size) {
            return new IAdResponse[size];
        }
    };


    public IAdContent getContent() {
        return content;
    }

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }


    public String getImage() {
        return image;
    }

    public void setContent(IAdContent content) {
        this.content = content;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return "IAdResponse{" +
                "id=" + id + "'" +
                ", content=" + content + "'" +
                ", html='" + html + '\'' +
                ", image='" + image +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (id, content, html, image) is what the Parcel constructor expects.
        dest.writeString(id);
        dest.writeParcelable(content, flags);
        dest.writeString(html);
        dest.writeString(image);
    }
}
