/*
 * End-to-end tests that drive the running application only through Harness: key codes, canvas
 * actions, screen taps, waiting for a given Scene class, and reflective reads of private fields.
 * They cover choosing a board size and level, the loading stages, solving 5x5 level 1 by touch and
 * by keys, the info box for unused cells, and every pause menu entry. Each test starts from
 * Harness.toMainMenu, either directly or through openLevel.
 */
package dormerix.board;

import dormerix.core.Display;
import dormerix.engine.Camera;
import dormerix.screen.AbortGameDialog;
import dormerix.screen.AbortMenu;
import dormerix.screen.BoardSizeScreen;
import dormerix.screen.HelpScreen;
import dormerix.screen.LevelCompleteScreen;
import dormerix.screen.LevelInfoScreen;
import dormerix.screen.LevelSelectScreen;
import dormerix.screen.LoadingScreen;
import dormerix.screen.MainMenu;
import dormerix.screen.PauseMenu;
import dormerix.system.Application;
import dormerix.system.Config;
import dormerix.system.Harness;
import dormerix.ui.Scene;

import org.junit.Test;

import javax.microedition.lcdui.Canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GameTest {

    /** The straight paths that solve 5x5 level 1, one a column. */
    private static final int[][][] LEVEL_1 = {
        {{0, 0}, {0, 1}, {0, 2}, {0, 3}},
        {{1, 0}, {1, 1}, {1, 2}, {1, 3}, {1, 4}},
        {{2, 0}, {2, 1}, {2, 2}, {2, 3}},
        {{3, 0}, {3, 1}, {3, 2}, {3, 3}, {3, 4}},
        {{4, 0}, {4, 1}, {4, 2}, {4, 3}},
    };

    /**
     * Turns a Boolean into 1 or 0 and an Integer into its int, so flags and counters can both go
     * to assertEquals. Any other type throws ClassCastException.
     */
    private static int field(Object target, String name) {
        Object value = Harness.get(target, name);
        return value instanceof Boolean ? (((Boolean) value).booleanValue() ? 1 : 0) : ((Integer) value).intValue();
    }

    private static Path path(int index) {
        return ((Path[]) Harness.get(Board.class, "paths"))[index];
    }

    /** Opens a 5x5 level the way LevelSelectScreen does. */
    private static LevelInfoScreen openLevel(int level) {
        // Skips the menus by setting GameState directly and showing a LoadingScreen. The scene
        // that waitForLevel returns is cast to LevelInfoScreen.
        Harness.toMainMenu();
        GameState.boardSize = 5;
        GameState.level = level;
        Scene.setScene(new LoadingScreen());
        return (LevelInfoScreen) Harness.waitForLevel();
    }

    @Test
    public void boardSizeAndLevelAreChosenWithArrowsAndLockedOnesRefused() {
        Harness.toMainMenu();
        // A reset leaves only level 1 open, which the label shows as 0 points and the locked 6x6
        // entry confirms.
        Stats.reset();
        Harness.action(Canvas.FIRE);
        Scene sizes = Harness.waitFor(BoardSizeScreen.class);
        assertEquals("0 / 150", Harness.get(sizes, "scoreLabel"));
        Harness.action(Canvas.RIGHT);
        assertEquals(1, field(sizes, "sizeIndex"));
        assertFalse("6x6 is locked", Harness.get(sizes, "enabled").equals(Boolean.TRUE));
        Harness.key(Harness.SOFT_LEFT);
        assertSame(sizes, Scene.current());
        // x 24 is a tenth of the 240-pixel width. Tapping there hits the left arrow and moves from
        // index 1 back to 0.
        Harness.tap(240 / 10, 160);
        assertEquals("the left arrow", 0, field(sizes, "sizeIndex"));
        Harness.key(Harness.SOFT_LEFT);

        Scene levels = Harness.waitFor(LevelSelectScreen.class);
        assertEquals(0, field(levels, "levelIndex"));
        // The right arrow moves to level 2. It is locked, so unlocked reads 0 and FIRE stays on
        // this screen.
        Harness.tap(9 * 240 / 10, 160);
        assertEquals(0, field(levels, "unlocked"));
        Harness.action(Canvas.FIRE);
        assertSame("level 2 is locked", levels, Scene.current());
        Harness.action(Canvas.LEFT);
        Harness.action(Canvas.LEFT);
        // From index 1, one LEFT gives 0 and the next wraps to 49, so there are 50 levels. RIGHT
        // then goes back to 0 before the level is started.
        assertEquals("the arrows wrap", 49, field(levels, "levelIndex"));
        Harness.action(Canvas.RIGHT);
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(LoadingScreen.class);
        Harness.waitForLevel();
        assertEquals(0, GameState.level);
        assertEquals(Display.MODE_GAME, Display.currentMode);
        assertEquals(6, Board.cells[0][0].facing);
        assertEquals(-1, Board.cells[0][4].facing);
    }

    @Test
    public void loadingRunsEveryStageWhenTicksOutrunDrawnFrames() {
        Harness.toMainMenu();
        GameState.boardSize = 5;
        GameState.level = 0;
        LoadingScreen loading = new LoadingScreen();
        // Three ticks run for each onShow while the canvas's lock object is held, so loading must
        // still finish every stage when ticks arrive faster than frames. The loader must end with
        // loadStep 4.
        synchronized (Harness.get(Application.canvas, "lock")) {
            while (field(loading, "finished") == 0) {
                loading.tick(40);
                loading.tick(40);
                loading.tick(40);
                loading.onShow();
            }
        }
        assertEquals(4, field(Display.mapLoader, "loadStep"));
    }

    @Test
    public void levelOneSolvedByTouchGivesStarsByMovesAndUnlocksLevelTwo() {
        openLevel(0);
        // 320/800 gives scale 0.4. The 480-wide layout then takes 192 pixels, and centring it in
        // 240 gives origin (240 - 192) / 2 = 24.
        assertEquals("the 480x800 layout fits the 240x320 screen", 0.4f, Camera.scale, 0.0001f);
        assertEquals(24f, Camera.originX, 0.0001f);
        Harness.drawPath(LEVEL_1[0]);
        assertEquals(4, path(6).segments.size());
        // Orange goes down its column, jumps to a far cell, which is ignored, then into red's second
        // cell, which cuts red back to its endpoint; the release drops that lone endpoint.
        Harness.drawPath(new int[][] {{1, 0}, {1, 1}, {3, 1}, {0, 1}});
        assertEquals(0, path(6).segments.size());
        assertEquals(3, path(4).segments.size());
        for (int i = 0; i < LEVEL_1.length; i++) {
            Harness.drawPath(LEVEL_1[i]);
        }
        assertEquals(3, GameState.getMode());
        Scene complete = Harness.waitFor(LevelCompleteScreen.class);
        // Moves are the first path, the orange attempt and the five final paths, 7 in all. The
        // level has 5 stars to count against, so 5 + 2 moves earn 2 stars, as in StatsTest.
        assertEquals("seven moves for five pairs", 2, field(complete, "starCount"));
        // The solved level stores its stars, and the next level becomes 0, which means open but
        // unscored.
        assertEquals(2, Stats.get(5, 0));
        assertEquals(0, Stats.get(5, 1));
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(LoadingScreen.class);
        Harness.waitForLevel();
        assertEquals(1, GameState.level);
    }

    @Test
    public void levelOneSolvedByKeysThenHomeReturnsToTheMainMenu() {
        openLevel(0);
        // Raw key codes, sent one at a time. Afterwards four paths are drawn and each counts as
        // one move.
        int[] keys = {53, 56, 56, 56, 53, 50, 50, 50, 51, 53, 56, 56, 56, 56, 53, 50, 50, 50, 50, 57,
            53, 56, 56, 56, 53, 50, 50, 50, 51, 53, 56, 56, 56, 56, 53, 50, 50, 50, 50, 57};
        for (int i = 0; i < keys.length; i++) {
            Harness.key(keys[i]);
        }
        assertEquals("four paths, each one move", 4, Board.moveCount);
        // The fifth path, drawn with FIRE and three DOWNs, finishes the level in 5 moves, one per
        // pair. That earns 3 stars.
        Harness.action(Canvas.FIRE);
        Harness.action(Canvas.DOWN);
        Harness.action(Canvas.DOWN);
        Harness.action(Canvas.DOWN);
        Harness.action(Canvas.FIRE);
        assertEquals(4, path(5).segments.size());
        Scene complete = Harness.waitFor(LevelCompleteScreen.class);
        assertEquals(3, field(complete, "starCount"));
        // SOFT_RIGHT on the completion screen leaves the game for the main menu, which switches
        // the display mode too.
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(MainMenu.class);
        assertEquals(Display.MODE_MENU, Display.currentMode);
    }

    @Test
    public void joiningAllPairsWithCellsUnusedShowsTheInfoBoxForFourSeconds() {
        // Level 30 has three pairs. Joining them all while cells stay empty brings up the
        // unused-areas message and the info box.
        final LevelInfoScreen info = openLevel(30);
        Harness.drawPath(new int[][] {{0, 0}, {0, 1}, {0, 2}, {0, 3}});
        Harness.drawPath(new int[][] {{2, 0}, {2, 1}, {2, 2}, {2, 3}});
        Harness.drawPath(new int[][] {{4, 0}, {4, 1}, {4, 2}, {4, 3}});
        assertEquals(Display.strings.lookup(0, "TID_UNUSED_AREAS"), GameState.getMessage());
        assertEquals(1, field(info, "showing"));
        long shown = System.currentTimeMillis();
        Harness.waitUntil(new Harness.Condition() {
            public boolean holds() {
                return field(info, "showing") == 0;
            }
        });
        // The box must stay up for more than 3000 ms, and the mode must never reach 3, the mode
        // checkWin sets once the level is solved.
        assertTrue(System.currentTimeMillis() - shown > 3000);
        assertTrue(GameState.getMode() != 3);
    }

    @Test
    public void pauseMenuResumesRestartsOpensHelpAndOptionsAndLeaves() {
        LevelInfoScreen info = openLevel(0);
        Harness.drawPath(LEVEL_1[0]);
        // The pause menu sets Camera.paused. FIRE resumes into the same LevelInfoScreen and keeps
        // the path drawn before pausing.
        Harness.tapSoftRight();
        Harness.waitFor(PauseMenu.class);
        assertTrue(Camera.paused);
        Harness.action(Canvas.FIRE);
        assertSame("resume", info, Scene.current());
        assertFalse(Camera.paused);
        assertEquals(4, path(6).segments.size());

        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(PauseMenu.class);
        // Item 1 asks for confirmation. SOFT_LEFT confirms and loads the level again, so the
        // earlier path is gone.
        Harness.tapItem(1);
        Harness.waitFor(AbortGameDialog.class);
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(LoadingScreen.class);
        Harness.waitForLevel();
        assertEquals("the level was loaded again", 0, path(6).segments.size());

        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(PauseMenu.class);
        // Items 2 and 3 open help and options, and SOFT_RIGHT returns from each to the pause menu.
        Harness.tapItem(2);
        Harness.waitFor(HelpScreen.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(PauseMenu.class);
        Harness.tapItem(3);
        Harness.waitFor(Config.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(PauseMenu.class);

        // Item 4 asks whether to leave: SOFT_RIGHT goes back to the pause menu, SOFT_LEFT to the
        // main menu.
        Harness.tapItem(4);
        Harness.waitFor(AbortMenu.class);
        Harness.key(Harness.SOFT_RIGHT);
        Harness.waitFor(PauseMenu.class);
        Harness.tapItem(4);
        Harness.waitFor(AbortMenu.class);
        Harness.key(Harness.SOFT_LEFT);
        Harness.waitFor(MainMenu.class);
    }
}
