package dormerix.board;

/**
 * A board cell whose plug image is chosen by facing.
 */
final class Node
{
    public int col;
    public int row;
    public int facing;    // index into the plug images, 0 is the plain tile

    public Node(int col, int row)
    {
        this.col = col;
        this.row = row;
        this.facing = 0;
    }
}
