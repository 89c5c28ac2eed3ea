/*
 * Sends a map from file name to FileDownloadPriority through a Parcel as a count followed by the
 * values, then rebuilds the map from those values on the way back.
 */
package com.lantatra.gs.DLC;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class FilesPriorityParcelable implements Parcelable {
    private final Map<String,FileDownloadPriority> map;

    /**
     * Returns the wrapped map itself; the Parcel constructor fills it through this getter.
     */
    public Map<String, FileDownloadPriority> getMap() {
        return map;
    }
    
    public static FilesPriorityParcelable build(Map<String,FileDownloadPriority> map) {
        return new FilesPriorityParcelable(map);
    }
    
    private FilesPriorityParcelable(Map<String, FileDownloadPriority> map) {
        this.map = map;
    }

    /**
     * Keys are not written, so each rebuilt entry is keyed by its value's getFilename(). A map
     * whose keys differ from the file names comes back with different keys, and two values with
     * the same file name collapse into one entry.
     */
    private FilesPriorityParcelable(Parcel in) {
        this.map = new HashMap<String, FileDownloadPriority>();
        
        int s = in.readInt();
        for(int i=0; i < s; i++) {
            // The class loader is passed so the Parcel can find FileDownloadPriority's CREATOR.
            FileDownloadPriority value = in.readParcelable(FileDownloadPriority.class.getClassLoader());
            this.getMap().put(value.getFilename(), value);
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.getMap().size());
        // Only the values are written; the reading constructor rebuilds the keys from them.
        for(FileDownloadPriority f : this.getMap().values()) {
            out.writeParcelable(f, 0);
        }
    }
    
    public static final Parcelable.Creator<FilesPriorityParcelable> CREATOR = new Parcelable.Creator<FilesPriorityParcelable>() {
                                                                                        public FilesPriorityParcelable createFromParcel(Parcel in) {
                                                                                            return new FilesPriorityParcelable(
                                                                                                    in);
                                                                                        }
                                                                                        
                                                                                        public FilesPriorityParcelable[] newArray(int size) {
                                                                                            return new FilesPriorityParcelable[size];
                                                                                        }
                                                                                    };
}
