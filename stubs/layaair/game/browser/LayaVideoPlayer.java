package layaair.game.browser;

import android.media.MediaPlayer;

/**
 * Stand-in for the LayaAir engine's video player (not served by any public registry): it holds a
 * MediaPlayer, null until one is set, and a volume from 0 to 1.
 */
public class LayaVideoPlayer {
    private MediaPlayer mediaPlayer;
    private double volume = 1.0;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Starts the MediaPlayer.
     */
    public void Play() {
        mediaPlayer.start();
    }
}
