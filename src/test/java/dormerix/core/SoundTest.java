/*
 * Checks that answering the sound question at boot starts or stops the tune, and that building a
 * LoadingScreen starts the tune only while Config.soundOn is set.
 */
package dormerix.core;

import dormerix.screen.LoadingScreen;
import dormerix.screen.SoundOptionsScreen;
import dormerix.screen.SplashScreen2;
import dormerix.system.Config;
import dormerix.system.Harness;
import dormerix.ui.Scene;

import org.junit.Test;

import javax.microedition.media.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SoundTest {

    /**
     * Reads the MMAPI player state of the music, where STARTED means playing.
     */
    private static int state() {
        return Display.music.player.getState();
    }

    @Test
    public void theSoundAnswerStartsOrStopsTheTuneAndTheLoadingScreenFollowsIt() {
        Harness.boot();
        Harness.waitFor(SoundOptionsScreen.class);
        // SOFT_LEFT answers yes: sound is on and playing. SOFT_RIGHT answers no and stops it.
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(SplashScreen2.class);
        assertTrue(Config.soundOn);
        assertEquals(Player.STARTED, state());

        Scene.setScene(new SoundOptionsScreen());
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(SplashScreen2.class);
        assertFalse(Config.soundOn);
        assertTrue(state() != Player.STARTED);
        new LoadingScreen();
        assertTrue("sound off: nothing plays", state() != Player.STARTED);

        // The setting alone starts nothing; here the new LoadingScreen must start the tune.
        Config.soundOn = true;
        new LoadingScreen();
        assertEquals(Player.STARTED, state());
    }
}
