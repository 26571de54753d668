/*
 * Checks languages in two ways. First, picking one on LanguageScreen retitles the options and main
 * menu, and picking item 0 restores the default. Second, every text key quoted in the screen,
 * board and system sources resolves in every language of the text file.
 */
package dormerix.core;

import dormerix.screen.LanguageScreen;
import dormerix.screen.MainMenu;
import dormerix.system.Config;
import dormerix.system.Harness;
import dormerix.ui.Scene;
import dormerix.ui.TextItem;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.lcdui.Canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class LanguageTest {

    /**
     * Reads the current scene's private title TextItem by reflection.
     */
    private static String title() {
        return ((TextItem) Harness.get(Scene.current(), "title")).text;
    }

    private static void openLanguages() {
        Harness.toMainMenu();
        Harness.tapItem(1);
        Harness.waitFor(Config.class);
        Harness.tapItem(0);
        Harness.waitFor(LanguageScreen.class);
    }

    @Test
    public void theLanguageScreenSwitchesEveryTextAndBack() {
        openLanguages();
        // DOWN selects the second entry and SOFT_LEFT confirms it. Later screens are built in that
        // language too.
        Harness.action(Canvas.DOWN);
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(Config.class);
        assertEquals(1, Config.bundle);
        assertEquals("Optionen", title());
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(MainMenu.class);
        assertEquals("Hauptmenü", title());

        openLanguages();
        Harness.tapItem(0);
        Harness.waitFor(Config.class);
        assertEquals("Options", title());

        openLanguages();
        Harness.tapItem(7);
        Harness.waitFor(Config.class);
        assertEquals(7, Config.bundle);
        assertEquals("Seçenekler", title());
    }

    @Test
    public void everyTextThatTheCodeNamesIsThereInEveryLanguage() throws Exception {
        TextLoader texts = TextLoader.load("/gameTexts.EEE", 0);
        // Matches quoted string literals with one of these prefixes. Group 1 is the key without
        // its quotes.
        Pattern key = Pattern.compile("\"((TID|ID|ABORT|OPTIONS|SPLASH)_[A-Z0-9_]+)\"");
        int keys = 0;
        for (File dir : new File[] {new File("src/main/java/dormerix/screen"), new File("src/main/java/dormerix/board"),
                new File("src/main/java/dormerix/system")}) {
            for (File source : dir.listFiles()) {
                Matcher m = key.matcher(new String(Files.readAllBytes(source.toPath()), "UTF-8"));
                while (m.find()) {
                    keys++;
                    for (int language = 0; language < TextLoader.LANGUAGES.length; language++) {
                        // lookup gives back the key itself when a text is missing, so getting the
                        // key back fails the test.
                        assertNotEquals(m.group(1) + " in " + TextLoader.LANGUAGES[language], m.group(1),
                                texts.lookup(language, m.group(1)));
                    }
                }
            }
        }
        // A pattern or folder that matched almost nothing would pass the loop trivially, so more
        // than 40 keys must be found.
        assertEquals(true, keys > 40);
    }
}
