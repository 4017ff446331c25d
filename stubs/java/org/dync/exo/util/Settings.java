package org.dync.exo.util;

import android.content.Context;

/** Stand-in for the player library's settings: keeps the chosen player type. */
public class Settings {
    private int mPlayer;

    public Settings(Context context) {
    }

    public void setPlayer(int player) {
        mPlayer = player;
    }
}
