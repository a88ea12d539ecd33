/*
 * Runs VideoPlaybackController under Robolectric to check that its apply methods return false
 * while the LayaVideoPlayer has no MediaPlayer, and once one is attached set looping, start
 * playback only under autoplay, and set the volume from the music stream level times the player's
 * volume, or zero when muted.
 */
package seeg.mimo.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import layaair.game.browser.LayaVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackControllerTest {
    @Test
    public void appliesVolumeAutoplayAndLoopingOnlyWithAMediaPlayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        LayaVideoPlayer player = new LayaVideoPlayer();
        VideoPlaybackController c = new VideoPlaybackController(context, player);
        // With || each call runs while the earlier ones return false, so all three must return
        // false for this to pass.
        assertFalse(c.applyVolume() || c.applyAutoplay() || c.applyLooping());
        // Registers a 1000 ms clip with no preparation delay, so prepare returns with the player
        // ready.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource("clip");
        mp.prepare();
        player.setMediaPlayer(mp);
        player.setVolume(0.5);
        c.looping = true;
        // Autoplay is still unset here, so applyAutoplay returns true without starting playback.
        assertTrue(c.applyVolume() && c.applyAutoplay() && c.applyLooping());
        assertTrue(!mp.isPlaying() && mp.isLooping());
        // Stream level 7 of 15, at half the player's volume.
        assertEquals(7f / 15 * 0.5f, shadowOf(mp).getLeftVolume(), 1e-6f);
        c.muted = true;
        c.autoplay = true;
        c.applyVolume();
        c.applyAutoplay();
        // Muting makes the volume 0 and autoplay now starts playback.
        assertTrue(mp.isPlaying() && shadowOf(mp).getLeftVolume() == 0f);
    }
}
