/*
 * Loads and draws the gameplay images: a background, nine node tiles chosen by Node.facing, two
 * cursor states, and path pieces read from Board.tileSets. Each cell draw converts board
 * coordinates to layout space through Board.getColumnX, Board.getCellY and the board offsets, then
 * to pixels as the Camera origin plus the layout value times Camera.scale. loadImages must run
 * before any draw because the image fields start null; GameState.reset calls it.
 */
package dormerix.board;

import dormerix.core.Display;
import dormerix.engine.Camera;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;

public final class Sprites
{
    private static Image2 background = null;
    private static Image2[] tileImages = null;
    private static Image2[] cursorImages = null;

    public static void loadImages()
    {
        background = ImageLoader.loadTile("/gameplay/bg.png");
        // Index 0 is the plain tile and 1 to 8 are the plug images, in the same colour order as
        // TileSet colours 1 to 8.
        tileImages = new Image2[9];
        tileImages[0] = ImageLoader.loadTile("/gameplay/tile.png");
        tileImages[1] = ImageLoader.loadTile("/gameplay/blue/plug.png");
        tileImages[2] = ImageLoader.loadTile("/gameplay/green/plug.png");
        tileImages[3] = ImageLoader.loadTile("/gameplay/lime/plug.png");
        tileImages[4] = ImageLoader.loadTile("/gameplay/orange/plug.png");
        tileImages[5] = ImageLoader.loadTile("/gameplay/purple/plug.png");
        tileImages[6] = ImageLoader.loadTile("/gameplay/red/plug.png");
        tileImages[7] = ImageLoader.loadTile("/gameplay/teal/plug.png");
        tileImages[8] = ImageLoader.loadTile("/gameplay/yellow/plug.png");
        cursorImages = new Image2[2];
        cursorImages[0] = ImageLoader.loadTile("/gameplay/cursor_off.png");
        cursorImages[1] = ImageLoader.loadTile("/gameplay/cursor_on.png");
    }

    public static void drawBackground()
    {
        Painter.drawCentered(background, Display.width / 2, Display.height / 2);
    }

    public static void drawNode(Node node)
    {
        float scale = Camera.scale;

        float x = Board.getColumnX(node.col) + Board.offsetX;
        float y = Board.getCellY(node.col, node.row) + Board.offsetY;
        // Example: scale 0.5, originX 20 and a layout x of 100 centre the image at pixel 70.
        Painter.drawCentered(tileImages[node.facing], (int) (Camera.originX + x * scale), (int) (Camera.originY + y * scale));
    }

    public static void drawPath(Path path)
    {
        float scale = Camera.scale;

        for (int i = 0; i < path.segments.size(); i++)
        {
            Segment seg = path.getSegment(i);
            // A segment whose entry equals its exit ends the whole draw, so a path of one cell,
            // with both set to 6, draws nothing.
            if (seg.entry == seg.exit)
            {
                break;
            }
            int col = seg.col;
            int row = seg.row;
            float x = Board.getColumnX(col) + Board.offsetX;
            float y = Board.getCellY(col, row) + Board.offsetY;
            // Needs Board.tileSets[path.index] built with a non-zero colour, otherwise tiles is null.
            Painter.drawCentered(Board.tileSets[path.index].tiles[seg.entry][seg.exit], (int) (Camera.originX + x * scale), (int) (Camera.originY + y * scale));
        }
    }

    public static void drawCursor(int col, int row, boolean on)
    {
        float scale = Camera.scale;

        float x = Board.getColumnX(col) + Board.offsetX;
        float y = Board.getCellY(col, row) + Board.offsetY;
        Painter.drawCentered(on ? cursorImages[1] : cursorImages[0], (int) (Camera.originX + x * scale), (int) (Camera.originY + y * scale));
    }
}
