/*
 * Applies mute, autoplay and looping flags to the MediaPlayer of a LayaVideoPlayer. Each apply
 * method returns false without effect while the player has no MediaPlayer, so callers can retry
 * once one exists.
 */
package seeg.mimo.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import layaair.game.browser.LayaVideoPlayer;

public final class VideoPlaybackController {
  private LayaVideoPlayer player;
  private Context context;

  public boolean muted = false;
  public boolean autoplay = false;
  public boolean looping = false;

  public VideoPlaybackController(Context context, LayaVideoPlayer player) {
    this.player = player;
    this.context = context;
  }

  public final boolean applyVolume() {
    MediaPlayer mediaPlayer = this.player.getMediaPlayer();
    if (mediaPlayer == null)
      return false;

    // Muting forces zero regardless of the player's own volume.
    double volume = this.muted ? 0.0 : this.player.getVolume();
    AudioManager manager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    // The music stream's level over its maximum gives 0..1.
    float globalVolume = (float) manager.getStreamVolume(AudioManager.STREAM_MUSIC) / manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    // For example, a stream volume of 7 of 15 at player volume 0.5 gives about 0.23.
    float mediaPlayerVolume = (float)(globalVolume * volume);
    mediaPlayer.setVolume(mediaPlayerVolume, mediaPlayerVolume);
    return true;
  }

  public final boolean applyAutoplay() {
    if (this.player.getMediaPlayer() == null) {
      return false;
    }
      if (this.autoplay) {
          Log.i("LayaVideo","[Debug][Video]applyAutoplay: call me");
        // Each call with autoplay set starts playback again; with autoplay unset nothing is paused
        // or stopped.
        this.player.Play();
    }
    return true;
  }

  public final boolean applyLooping() {
    MediaPlayer mediaPlayer = this.player.getMediaPlayer();
    if (mediaPlayer == null) {
      return false;
    }
    // Both true and false are written, so clearing the flag turns looping off.
    mediaPlayer.setLooping(this.looping);
    return true;
  }
}
