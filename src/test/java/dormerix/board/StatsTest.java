/*
 * Tests Stats: its round trip through the record store, its defaults for a missing store or a
 * short record, how LevelCompleteScreen scores and unlocks levels, and how ResetDataDialog clears
 * progress. Values read -1 for locked, 0 for open and unscored, and above 0 for stars.
 */
package dormerix.board;

import dormerix.screen.LevelCompleteScreen;
import dormerix.screen.ResetDataDialog;
import dormerix.system.Config;
import dormerix.system.Harness;
import dormerix.system.RecordStore;
import dormerix.ui.Scene;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StatsTest {

    @BeforeClass
    public static void boot() {
        Harness.toMainMenu();
    }

    @Test
    public void progressIsWrittenToTheRecordStoreAndReadBack() {
        Stats.reset();
        // Level 1 is set to 0, so after the reload firstFree(5) gives 1. Level 2 was never set and
        // reads -1.
        Stats.set(5, 0, 3);
        Stats.set(5, 1, 0);
        Stats.save();
        Stats.reset();
        Stats.load();
        assertEquals(3, Stats.get(5, 0));
        assertEquals(0, Stats.get(5, 1));
        assertEquals(-1, Stats.get(5, 2));
        assertEquals(1, Stats.firstFree(5));
    }

    @Test
    public void aMissingStoreOrAShortRecordGivesTheDefaults() throws Exception {
        assertNull(RecordStore.openForRead("NoSuchStore"));
        // Writes a record far shorter than a full save. load must then fall back to the defaults:
        // 5x5 level 1 open and all of 6x6 locked.
        RecordStore store = RecordStore.openForWrite("UserCareer");
        DataOutputStream out = store.getOutputStream();
        out.writeInt(3);
        out.writeInt(3);
        out.writeInt(2);
        store.close();
        Stats.load();
        assertEquals(0, Stats.get(5, 0));
        assertEquals(-1, Stats.get(6, 0));
        assertEquals(-1, Stats.firstFree(6));
    }

    @Test
    public void aSolvedLevelUnlocksTheNextAndTheLastFiveByFiveUnlocksSixBySix() {
        Stats.reset();
        GameState.boardSize = 5;
        GameState.level = 3;
        Board.loadLevel(5, 3);
        // Two moves over the star count earn 2 stars and open level 4. A worse replay with three
        // extra moves keeps the 2.
        Board.moveCount = Board.starCount + 2;
        new LevelCompleteScreen();
        assertEquals(2, Stats.get(5, 3));
        assertEquals(0, Stats.get(5, 4));
        Board.moveCount = Board.starCount + 3;
        new LevelCompleteScreen();
        assertEquals("a replay keeps the best", 2, Stats.get(5, 3));

        // Completing the last 5x5 level opens 6x6 level 1 and saves at once, so a fresh load still
        // sees it. SOFT_LEFT then loads that 6x6 level.
        GameState.level = 49;
        Scene.setScene(new LevelCompleteScreen());
        assertEquals(0, Stats.get(6, 0));
        Stats.load();
        assertEquals("saved", 0, Stats.get(6, 0));
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitForLevel();
        assertEquals(6, GameState.boardSize);
        assertEquals(0, GameState.level);
        assertEquals(6, Board.cells.length);
    }

    @Test
    public void resetDataClearsTheProgressOnlyWhenConfirmed() {
        Stats.reset();
        Stats.set(5, 0, 3);
        Stats.save();
        // A non-default language shows that a confirmed reset also sets the language back to 0.
        // SOFT_RIGHT declines and leaves the stars, and SOFT_LEFT confirms.
        Config.bundle = 2;
        Scene.setScene(new ResetDataDialog());
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(Config.class);
        Stats.load();
        assertEquals(3, Stats.get(5, 0));
        Scene.setScene(new ResetDataDialog());
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(Config.class);
        Stats.load();
        assertEquals(0, Stats.get(5, 0));
        assertEquals(0, Config.bundle);
    }
}
