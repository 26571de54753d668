/*
 * Holds one board cell's column, row and active flag as public mutable fields.
 */
package dormerix.board;

final class Cell
{
    public int col;
    public int row;
    public boolean active;
}
