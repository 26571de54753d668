/*
 * Drives the game from the main menu into the quit dialog and confirms with the left soft key,
 * expecting the MIDlet to be gone.
 */
package dormerix.system;

import dormerix.screen.QuitMenu;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class QuitTest {

    @Test
    public void okInTheQuitDialogEndsTheMidlet() {
        Harness.toMainMenu();
        // Items count from zero, so this taps the fourth row.
        Harness.tapItem(3);
        Harness.waitFor(QuitMenu.class);
        Harness.key(Harness.SOFT_LEFT);
        assertNull("the MIDlet was destroyed", Application.canvas);
        assertFalse(org.microemu.MIDletBridge.getCurrentMIDlet() instanceof Application);
    }
}
