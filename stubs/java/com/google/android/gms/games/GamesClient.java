// Stand-in for Play Games' GamesClient: Play Games shows no pop-ups here.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;

public class GamesClient {
    GamesClient() {
    }

    public Task<Void> setViewForPopups(View gamesContentView) {
        return new Task<>(null, null);
    }
}
