package dormerix.board;

/**
 * One visited cell of a Path, with links to its neighbours.
 */
final class Segment
{
    public int col;
    public int row;
    public int entry;     // direction towards the previous cell, 6 if none
    public int exit;      // direction towards the next cell, 6 if none
}
