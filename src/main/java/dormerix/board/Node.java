package dormerix.board;

/**
 * A board cell whose plug image is chosen by facing.
 */
final class Node
{
    public int col;
    public int row;
    public int facing;    // index into the plug images, 0 is the plain tile

    public Node(int column, int r)
    {
        this.col = column;
        this.row = r;
        this.facing = 0;
    }
}
