// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (the stand-in always succeeds).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
