/*
 * Walks through the menus with keys and taps: each main menu item opens its screen and back
 * returns; options opens language, credits and reset; help turns and wraps its pages. Scrolling is
 * checked by waiting until a TextBox leaves its top.
 */
package dormerix.screen;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.system.Config;
import dormerix.system.Harness;
import dormerix.ui.Scene;
import dormerix.ui.TextBox;

import org.junit.Test;

import javax.microedition.lcdui.Canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MenuTest {

    @Test
    public void mainMenuItemsOpenTheirScreensByKeysAndTouchAndBackReturns() {
        Harness.toMainMenu();
        Harness.action(Canvas.FIRE);
        Harness.waitFor(BoardSizeScreen.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(MainMenu.class);

        // DOWN moves to item 1 and SOFT_LEFT opens it, just as FIRE does.
        Harness.action(Canvas.DOWN);
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(Config.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(MainMenu.class);

        Harness.tapItem(2);
        Harness.waitFor(HelpScreen.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(MainMenu.class);

        Harness.action(Canvas.UP);
        // There are four items, so UP from the first item wraps to index 3.
        assertEquals("UP wraps to the last item", 3, Scene.current().selectedIndex);
        Harness.action(Canvas.FIRE);
        Harness.waitFor(QuitMenu.class);
        Harness.tapSoftRight();
        Harness.waitFor(MainMenu.class);
    }

    @Test
    public void optionsOpenLanguageCreditsAndResetAndTheCreditsScroll() {
        Harness.toMainMenu();
        Harness.tapItem(1);
        Harness.waitFor(Config.class);
        Harness.tapItem(0);
        Harness.waitFor(LanguageScreen.class);
        Harness.action(Canvas.FIRE);
        Harness.waitFor(Config.class);

        Harness.tapItem(1);
        // The credits start at the top. TextBox.scroll leaves the top only after its 1500 ms wait
        // and only when the text is taller than the box, so this wait also shows that the credits
        // overflow.
        CreditsScreen credits = (CreditsScreen) Harness.waitFor(CreditsScreen.class);
        final TextBox body = (TextBox) Harness.get(credits, "body");
        assertTrue(body.getScrollTop());
        Harness.waitUntil(new Harness.Condition() {
            public boolean holds() {
                return !body.getScrollTop();
            }
        });
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(Config.class);

        // Two DOWNs from the first item select item 2, the reset dialog. SOFT_RIGHT there
        // declines.
        Harness.action(Canvas.DOWN);
        Harness.action(Canvas.DOWN);
        Harness.action(Canvas.FIRE);
        Harness.waitFor(ResetDataDialog.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(Config.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(MainMenu.class);
    }

    private static int page(Scene help) {
        return ((Integer) Harness.get(help, "pageIndex")).intValue();
    }

    @Test
    public void helpTurnsAndWrapsItsPagesByButtonsAndKeys() {
        Harness.toMainMenu();
        Harness.tapItem(2);
        Scene help = Harness.waitFor(HelpScreen.class);
        assertEquals(0, page(help));
        Harness.action(Canvas.LEFT);
        // Pages are indexed 0 to 5, so LEFT on page 0 wraps to 5.
        assertEquals("LEFT on page 1 wraps to page 6", 5, page(help));
        Harness.action(Canvas.RIGHT);
        assertEquals(0, page(help));
        // Taps a tenth in from the right, a sixth of the height down, where the next button sits.
        // The same height a tenth in from the left is the previous button.
        Harness.tap(9 * 240 / 10, 320 / 6);
        assertEquals("the next button", 1, page(help));
        assertFalse(Display.noTouch);
        TextBox text = (TextBox) Harness.get(help, "helpBox");
        // On a touch screen, page 2 holds TID_HELP_TEXT_1, wrapped as TextBox.setText wraps it.
        assertEquals("page 2 on a touch screen tells of touch",
                TextRenderer.wrapText(Display.strings.lookup(Config.bundle, "TID_HELP_TEXT_1"), "+", text.width, 0),
                Harness.get(text, "lines"));
        // Two taps on the previous button from page 1 go to page 0 and then wrap to 5.
        Harness.tap(240 / 10, 320 / 6);
        Harness.tap(240 / 10, 320 / 6);
        assertEquals("the previous button wraps too", 5, page(help));
        // From page 5, three RIGHTs give 0, 1 and then 2.
        for (int i = 0; i < 3; i++) {
            Harness.action(Canvas.RIGHT);
        }
        assertEquals(2, page(help));
        final TextBox box = (TextBox) Harness.get(help, "helpBox");
        // The page's text must be taller than its box, or the box would never leave the top.
        Harness.waitUntil(new Harness.Condition() {
            public boolean holds() {
                return !box.getScrollTop();
            }
        });
    }
}
