/*
 * Wraps a map from string keys to per-file priority maps so it can pass through a Parcel, writing
 * each inner map as a FilesPriorityParcelable.
 */
package com.lantatra.gs.DLC;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class FilesPriorityContainerParcelable implements Parcelable {
    private final Map<String, Map<String, FileDownloadPriority>> map;
    
    /**
     * Returns the wrapped map itself, not a copy.
     */
    public Map<String, Map<String, FileDownloadPriority>> getMap() {
        return map;
    }
    
    public static FilesPriorityContainerParcelable build(Map<String, Map<String, FileDownloadPriority>> map) {
        return new FilesPriorityContainerParcelable(map);
    }

    private FilesPriorityContainerParcelable(Map<String,Map<String,FileDownloadPriority>> map) {
        this.map = map;
    }
    
    /**
     * Reads the entry count, then that many key and FilesPriorityParcelable pairs, in the same
     * order as writeToParcel. The inner maps come back keyed by file name.
     */
    private FilesPriorityContainerParcelable(Parcel in) {
        this.map = new HashMap<String, Map<String,FileDownloadPriority>>();
        
        int s = in.readInt();
        for(int i=0; i < s; i++) {
            String key = in.readString();
            FilesPriorityParcelable value = in.readParcelable(FilesPriorityParcelable.class.getClassLoader());
            this.map.put(key, value.getMap());
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The count comes first so the reading constructor knows how many pairs follow.
        out.writeInt(this.map.size());
        for(String key : this.map.keySet()) {
            out.writeString(key);
            Map<String, FileDownloadPriority> v = this.map.get(key);
            out.writeParcelable(FilesPriorityParcelable.build(v), 0);
        }
    }
    
    public static final Parcelable.Creator<FilesPriorityContainerParcelable> CREATOR = 
    new Parcelable.Creator<FilesPriorityContainerParcelable>() {
        public FilesPriorityContainerParcelable createFromParcel(Parcel in) {
            return new FilesPriorityContainerParcelable(in);
        }
        
        public FilesPriorityContainerParcelable[] newArray(int size) {
            return new FilesPriorityContainerParcelable[size];
        }
    };
}
