// Stand-in for Play Games' AchievementBuffer: the achievements loaded, none here.
package com.google.android.gms.games.achievement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AchievementBuffer implements Iterable<Achievement> {
    private final List<Achievement> mAchievements = new ArrayList<>();

    @Override
    public Iterator<Achievement> iterator() {
        return mAchievements.iterator();
    }

    public void release() {
        mAchievements.clear();
    }
}
