/*
 * Holds one path as an ordered chain of adjacent board cells, each Segment storing the direction
 * back to its previous cell and on to its next, with 6 meaning none. append grows the chain only
 * from its last cell, and truncateAt cuts it from a given cell onward.
 */
package dormerix.board;

import java.util.Vector;

public final class Path
{
    Vector segments = new Vector();
    /**
     * Selects this path's entry in Board.tileSets when Sprites.drawPath draws it.
     */
    int index;

    public Path(int i)
    {
        index = i;
    }

    public final void append(int col, int row)
    {
        if (segments.size() == 0)
        {
            Segment first = new Segment();
            first.col = col;
            first.row = row;
            first.entry = 6;
            first.exit = 6;
            segments.addElement(first);
            return;
        }
        Segment last = getSegment(segments.size() - 1);
        // Later cells are added only as a neighbour of the last one. Other cells are silently
        // ignored, and repeats are not checked.
        if (Board.isNeighbour(last.col, last.row, col, row))
        {
            Segment seg = new Segment();
            seg.col = col;
            seg.row = row;
            seg.entry = Board.getDirection(col, row, last.col, last.row);
            seg.exit = 6;
            segments.addElement(seg);
            // The old last cell now points to the new one, so both directions of each link are
            // filled in together.
            last.exit = Board.getDirection(last.col, last.row, col, row);
        }
    }

    public final Segment getSegment(int index)
    {
        return (Segment) segments.elementAt(index);
    }

    public final boolean truncateAt(int col, int row)
    {
        int index = -1;
        for (int i = 0; i < segments.size(); ++i)
        {
            Segment seg = getSegment(i);
            if (seg.col == col && seg.row == row)
            {
                index = i;
                break;
            }
        }
        if (index >= 0)
        {
            // Removes the matched cell and every cell after it. Example: A, B, C, D truncated at C
            // leaves A, B with B's exit set back to 6; the path becomes empty when the first cell
            // matches.
            for (int i = segments.size() - 1; i >= index; --i)
            {
                segments.removeElementAt(i);
            }
            if (segments.size() > 1)
            {
                getSegment(segments.size() - 1).exit = 6;
            }
            else if (segments.size() == 1)
            {
                getSegment(0).exit = 6;
            }
            return true;
        }
        return false;
    }
}
