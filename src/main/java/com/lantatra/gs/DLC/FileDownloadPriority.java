/*
 * Pairs a file name with an integer priority and carries the pair across Android Parcels, field by
 * field.
 */
package com.lantatra.gs.DLC;

import android.os.Parcel;
import android.os.Parcelable;

public class FileDownloadPriority implements Parcelable {

    private String filename;
    private int priority;

    public FileDownloadPriority(String filename, int priority) {
        this.filename = filename;
        this.priority = priority;
    }

    public static FileDownloadPriority create(String filename, int priority) {
        return new FileDownloadPriority(filename, priority);
    }

    public String getFilename() {
        return filename;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the priority; the private Parcel constructor must read them
        // in this same order, or the fields come back wrong.
        dest.writeString(filename);
        dest.writeInt(priority);
    }

    /**
     * Android finds this public static CREATOR field by name when readParcelable rebuilds the
     * object.
     */
    public static final Parcelable.Creator<FileDownloadPriority> CREATOR = new Parcelable.Creator<FileDownloadPriority>() {
                                                                                       public FileDownloadPriority createFromParcel(Parcel in) {
                                                                                           return new FileDownloadPriority(
                                                                                                   in);
                                                                                       }
                                                                                       
                                                                                       public FileDownloadPriority[] newArray(int size) {
                                                                                           return new FileDownloadPriority[size];
                                                                                       }
                                                                                   };
    
    private FileDownloadPriority(Parcel in) {
        filename = in.readString();
        priority = in.readInt();
    }
}
