// Stand-in for Play Games' AchievementsClient. Play Games is not on this device: it keeps no
// achievements, and its achievements screen is an intent that no app here answers.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;

public class AchievementsClient {
    AchievementsClient() {
    }

    public void unlock(String id) {
    }

    public void increment(String id, int numSteps) {
    }

    public Task<Intent> getAchievementsIntent() {
        return new Task<>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), null);
    }

    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        return new Task<>(new AnnotatedData<>(new AchievementBuffer()), null);
    }
}
