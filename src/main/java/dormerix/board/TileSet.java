/*
 * Loads one colour's path-piece images into a 7x7 table indexed by a Segment's entry and exit
 * direction, which Sprites.drawPath reads. Directions 0 to 5 get an image for each pair of
 * different directions, and row and column 6 hold the end pieces for a cell linked on one side
 * only. The diagonal, including [6][6], stays null. Colour 0 returns before the table is made,
 * leaving tiles null, and a colour outside 0 to 8 loads from the bare /gameplay/ folder.
 */
package dormerix.board;

import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;

public final class TileSet
{
    /**
     * Indexed [entry][exit], with directions 0 to 5 and 6 for none.
     */
    Image2[][] tiles;

    public TileSet(int color)
    {
        String s = "/gameplay/";
        if (color == 0)
        {
            // Colour 0 has no path images, so nothing is loaded.
            return;
        }
        if (color == 1)
        {
            s = new StringBuffer().append(s).append("blue/").toString();
        }
        else if (color == 2)
        {
            s = new StringBuffer().append(s).append("green/").toString();
        }
        else if (color == 3)
        {
            s = new StringBuffer().append(s).append("lime/").toString();
        }
        else if (color == 4)
        {
            s = new StringBuffer().append(s).append("orange/").toString();
        }
        else if (color == 5)
        {
            s = new StringBuffer().append(s).append("purple/").toString();
        }
        else if (color == 6)
        {
            s = new StringBuffer().append(s).append("red/").toString();
        }
        else if (color == 7)
        {
            s = new StringBuffer().append(s).append("teal/").toString();
        }
        else if (color == 8)
        {
            s = new StringBuffer().append(s).append("yellow/").toString();
        }
        this.tiles = new Image2[7][7];
        // Row 6 is a path's first cell, linked only through its exit. Each end piece is named 0_
        // followed by 60 times the direction, so exit 2 loads 0_120.png.
        this.tiles[6][0] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_0.png").toString());
        this.tiles[6][1] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_60.png").toString());
        this.tiles[6][2] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_120.png").toString());
        this.tiles[6][3] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_180.png").toString());
        this.tiles[6][4] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_240.png").toString());
        this.tiles[6][5] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_300.png").toString());
        // Null diagonal entries are never drawn, because Sprites.drawPath stops at a segment whose
        // entry equals its exit.
        this.tiles[6][6] = null;
        this.tiles[0][0] = null;
        // In two-sided names the first number is how many steps apart the two directions are
        // around 0 to 5, counting the shorter way. The second is 60 times the direction from which
        // counting up by that many steps reaches the other. Example: entry 0 and exit 4 are two
        // steps apart, counting up from 4, giving 2_240.png.
        this.tiles[0][1] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_0.png").toString());
        this.tiles[0][2] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_0.png").toString());
        this.tiles[0][3] = ImageLoader.loadTile(new StringBuffer().append(s).append("3_0.png").toString());
        this.tiles[0][4] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_240.png").toString());
        this.tiles[0][5] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_300.png").toString());
        // Column 6 is a path's last cell, linked only through its entry, and reuses the same end
        // piece as row 6 for that direction.
        this.tiles[0][6] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_0.png").toString());
        // Most pairs load the same file in both orders; [0][1] and [1][0] both use 1_0.png.
        this.tiles[1][0] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_0.png").toString());
        this.tiles[1][1] = null;
        this.tiles[1][2] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_60.png").toString());
        this.tiles[1][3] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_60.png").toString());
        this.tiles[1][4] = ImageLoader.loadTile(new StringBuffer().append(s).append("3_60.png").toString());
        // Example: entry 1 and exit 5 are two steps apart counting up from 5, so 2_300.png.
        this.tiles[1][5] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_300.png").toString());
        this.tiles[1][6] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_60.png").toString());
        this.tiles[2][0] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_0.png").toString());
        this.tiles[2][1] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_60.png").toString());
        this.tiles[2][2] = null;
        this.tiles[2][3] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_120.png").toString());
        this.tiles[2][4] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_120.png").toString());
        this.tiles[2][5] = ImageLoader.loadTile(new StringBuffer().append(s).append("3_120.png").toString());
        this.tiles[2][6] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_120.png").toString());
        this.tiles[3][0] = ImageLoader.loadTile(new StringBuffer().append(s).append("3_0.png").toString());
        this.tiles[3][1] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_60.png").toString());
        this.tiles[3][2] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_120.png").toString());
        this.tiles[3][3] = null;
        // Adjacent directions 3 and 4 are one step apart counting up from 3, so 1_180.png.
        this.tiles[3][4] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_180.png").toString());
        this.tiles[3][5] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_180.png").toString());
        this.tiles[3][6] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_180.png").toString());
        this.tiles[4][0] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_240.png").toString());
        this.tiles[4][1] = ImageLoader.loadTile(new StringBuffer().append(s).append("3_240.png").toString());
        this.tiles[4][2] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_120.png").toString());
        this.tiles[4][3] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_180.png").toString());
        this.tiles[4][4] = null;
        this.tiles[4][5] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_240.png").toString());
        this.tiles[4][6] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_240.png").toString());
        this.tiles[5][0] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_300.png").toString());
        this.tiles[5][1] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_300.png").toString());
        this.tiles[5][2] = ImageLoader.loadTile(new StringBuffer().append(s).append("3_120.png").toString());
        this.tiles[5][3] = ImageLoader.loadTile(new StringBuffer().append(s).append("2_180.png").toString());
        this.tiles[5][4] = ImageLoader.loadTile(new StringBuffer().append(s).append("1_240.png").toString());
        this.tiles[5][5] = null;
        this.tiles[5][6] = ImageLoader.loadTile(new StringBuffer().append(s).append("0_300.png").toString());
    }
}
