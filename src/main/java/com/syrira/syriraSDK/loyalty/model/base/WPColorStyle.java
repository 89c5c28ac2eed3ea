/*
 * Holds a colour fill as raw strings and turns them on demand into the arrays Android drawing
 * takes. getColorTable parses each colour into an ARGB int, and getPointsTable returns the stops
 * only when there is one per colour. Parceling writes type, kind, colours and points in that order
 * and reads them back the same way.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;
import java.util.List;

/**
 * A colour fill: "solid", "linear" (kind "vertical" or "horizontal") or "radial", from colour
 * strings such as "#1A1A1A" and optional stop positions between 0 and 1.
 */
public class WPColorStyle implements Parcelable {
    private String type;
    private String kind;
    private List<String> colors;
    private List<Float> points;

    public WPColorStyle() {
    }

    protected WPColorStyle(Parcel in) {
        type = in.readString();
        kind = in.readString();
        colors = in.createStringArrayList();
        // readArrayList rebuilds the Float list that writeList stored; a null list reads back as
        // null.
        points = in.readArrayList(Float.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<WPColorStyle> CREATOR = new Creator<WPColorStyle>() {
        @Override
        public WPColorStyle createFromParcel(Parcel in) {
            return new WPColorStyle(in);
        }

        @Override
        public WPColorStyle[] newArray(int size) {
            return new WPColorStyle[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getKind() {
        return kind;
    }

    public List<String> getColors() {
        return colors;
    }

    public int[] getColorTable() {
        int[] table = new int[colors.size()];
        for (int i = 0; i < table.length; i++) {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names, and throws
            // IllegalArgumentException for anything else; "#1A1A1A" gives 0xFF1A1A1A.
            table[i] = Color.parseColor(colors.get(i));
        }
        return table;
    }

    /**
     * Null without stop positions, which spreads the colours evenly.
     */
    public float[] getPointsTable() {
        // Stops must match the colours one to one: three colours with points [0, 0.5] give null.
        if (points == null || points.size() != colors.size()) {
            return null;
        }
        float[] table = new float[points.size()];
        for (int i = 0; i < table.length; i++) {
            table[i] = points.get(i);
        }
        return table;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(kind);
        dest.writeStringList(colors);
        dest.writeList(points);
    }
}
