/*
 * Tests the hex board rules on Board's static state: which cells are neighbours and in which
 * direction, how a Path grows and is cut, when checkWin changes the game mode, and the grid sizes
 * and disabled cells that loadLevel gives. Private fields are read by reflection through
 * Harness.get. boot opens the main menu once before any test.
 */
package dormerix.board;

import dormerix.core.Display;
import dormerix.system.Harness;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BoardTest {

    @BeforeClass
    public static void boot() {
        // The tile sets load their art, which needs the MIDlet's host.
        Harness.toMainMenu();
    }

    /**
     * Reads Board's private paths array by reflection and takes one entry by its index.
     */
    private static Path path(int index) {
        return ((Path[]) Harness.get(Board.class, "paths"))[index];
    }

    /**
     * Appends the cells of one column from fromRow to toRow, both included, top to bottom. Each
     * cell neighbours the one before it, so no append is refused.
     */
    private static void link(int index, int column, int fromRow, int toRow) {
        for (int row = fromRow; row <= toRow; row++) {
            path(index).append(column, row);
        }
    }

    @Test
    public void neighboursAreTheSixCellsAroundAndEachHasItsDirection() {
        assertTrue(Board.isNeighbour(0, 0, 0, 1));
        assertTrue(Board.isNeighbour(1, 1, 0, 0));
        assertTrue(Board.isNeighbour(1, 1, 0, 1));
        assertFalse(Board.isNeighbour(1, 1, 0, 2));
        assertFalse(Board.isNeighbour(0, 0, 0, 2));
        assertFalse(Board.isNeighbour(0, 0, 2, 0));
        assertFalse(Board.isNeighbour(2, 2, 2, 2));
        // The six cells around (1,1), given as {column, row}, in the order of the direction
        // numbers 0 to 5 that getDirection returns.
        int[][] around = {{1, 0}, {2, 0}, {2, 1}, {1, 2}, {0, 1}, {0, 0}};
        for (int direction = 0; direction < 6; direction++) {
            assertEquals(direction, Board.getDirection(1, 1, around[direction][0], around[direction][1]));
        }
    }

    @Test
    public void aPathTakesOnlyNeighboursAndIsCutAtACell() {
        Path path = new Path(1);
        path.append(0, 0);
        // (0,2) is two rows below (0,0) and not its neighbour, so append ignores it and the path
        // keeps one segment.
        path.append(0, 2);
        assertEquals("not a neighbour", 1, path.segments.size());
        path.append(0, 1);
        path.append(1, 1);
        assertEquals(3, path.segments.size());
        // Directions run from 0 to 5, so 6 marks a side with no cell: the entry of the first
        // segment and the exit of the last.
        assertEquals(6, path.getSegment(0).entry);
        assertEquals(3, path.getSegment(0).exit);
        assertEquals(0, path.getSegment(1).entry);
        assertEquals(1, path.getSegment(1).exit);
        assertEquals(4, path.getSegment(2).entry);
        assertEquals(6, path.getSegment(2).exit);
        // truncateAt returns false for a cell that is not on the path. Cutting at (0,1) removes
        // that cell and the ones after it, and the remaining last segment gets exit 6 again.
        assertFalse(path.truncateAt(4, 4));
        assertTrue(path.truncateAt(0, 1));
        assertEquals(1, path.segments.size());
        assertEquals(6, path.getSegment(0).exit);
    }

    @Test
    public void theLevelIsWonOnlyWithEveryPairJoinedAndEveryCellUsed() {
        // Level 0 of the 5x5 set. Mode 1 is set first so that the checks below start from a known
        // mode.
        Board.loadLevel(5, 0);
        GameState.setMode(1);
        link(6, 0, 0, 3);
        link(4, 1, 0, 4);
        link(8, 2, 0, 3);
        link(3, 3, 0, 4);
        Board.checkWin();
        assertEquals("purple is not joined", 1, GameState.getMode());
        // While a pair is still apart, the message must not be the unused-areas text.
        assertFalse(Display.strings.lookup(0, "TID_UNUSED_AREAS").equals(GameState.getMessage()));
        link(5, 4, 0, 3);
        Board.checkWin();
        assertEquals(3, GameState.getMode());

        // On level 30, every pair is joined but cells stay empty, so the mode stays 1 and the
        // unused-areas message is set instead.
        Board.loadLevel(5, 30);
        GameState.setMode(1);
        link(6, 4, 0, 3);
        link(8, 2, 0, 3);
        link(2, 0, 0, 3);
        Board.checkWin();
        assertEquals(1, GameState.getMode());
        assertEquals(Display.strings.lookup(0, "TID_UNUSED_AREAS"), GameState.getMessage());
        assertEquals("a new level counts its moves anew", 1, Board.moveCount);
    }

    /**
     * Counts the cells with a negative facing, which these tests treat as cells taken out of the
     * board.
     */
    private static int disabled() {
        int count = 0;
        for (int col = 0; col < Board.cells.length; col++) {
            for (int row = 0; row < Board.cells[col].length; row++) {
                count += Board.cells[col][row].facing < 0 ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * 5x5 level 0 has three such cells, among them (2,4). The 6-column boards can be 6 or 7 rows
     * tall, with 2 or 8 cells taken out.
     */
    @Test
    public void theBoardsAreFiveByFiveSixBySixAndSixBySeven() {
        Board.loadLevel(5, 0);
        assertEquals(5, Board.cells.length);
        assertEquals(5, Board.cells[0].length);
        assertEquals(-1, Board.cells[2][4].facing);
        assertEquals(3, disabled());
        assertEquals(5, Board.starCount);
        Board.loadLevel(5, 20);
        assertEquals(-1, Board.cells[1][0].facing);
        assertEquals(2, disabled());
        Board.loadLevel(6, 0);
        assertEquals(6, Board.cells.length);
        assertEquals(6, Board.cells[0].length);
        assertEquals(-1, Board.cells[5][0].facing);
        assertEquals(2, disabled());
        Board.loadLevel(6, 20);
        assertEquals(7, Board.cells[0].length);
        assertEquals(8, disabled());
        assertEquals(26.25f, Board.offsetX, 0.01f);
    }
}
