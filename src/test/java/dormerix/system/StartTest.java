/*
 * Boots the MIDlet and follows the opening screens: splash, sound question, logo, then the main
 * menu. It checks that the game loaded behind the splash and that the logo leaves by itself after
 * about three seconds.
 */
package dormerix.system;

import dormerix.core.Display;
import dormerix.screen.MainMenu;
import dormerix.screen.SoundOptionsScreen;
import dormerix.screen.SplashScreen;
import dormerix.screen.SplashScreen2;
import dormerix.ui.Scene;

import org.junit.Test;

import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest {

    @Test
    public void startGoesFromTheSplashThroughTheSoundQuestionToTheMainMenu() {
        Harness.boot();
        assertTrue(Scene.current() instanceof SplashScreen);
        SoundOptionsScreen question = (SoundOptionsScreen) Harness.waitFor(SoundOptionsScreen.class);
        assertNotNull("the game was loaded behind the splash", Display.mapLoader);
        Vector lines = (Vector) Harness.get(question, "soundLines");
        assertEquals(2, lines.size());
        // The timer starts before the key press, so the 2500 ms bound leaves slack below three
        // seconds.
        long answered = System.currentTimeMillis();
        // The left soft key answers the question, unlike the right one the harness uses for sound
        // off.
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(SplashScreen2.class);
        Harness.waitFor(MainMenu.class);
        assertTrue("the logo leaves by itself after three seconds", System.currentTimeMillis() - answered > 2500);
    }
}
