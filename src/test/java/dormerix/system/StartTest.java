package dormerix.system;

import dormerix.screen.MainMenu;
import dormerix.screen.SoundOptionsScreen;
import dormerix.screen.SplashScreen2;

import org.junit.Test;

public class StartTest {

    @Test
    public void startReachesTheMainMenu() {
        Harness.boot();
        Harness.waitFor(SoundOptionsScreen.class);
        Harness.key(-6);
        Harness.waitFor(SplashScreen2.class);
        Harness.key(-7);
        Harness.waitFor(MainMenu.class);
    }
}
