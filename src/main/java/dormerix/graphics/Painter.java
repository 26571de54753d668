/*
 * Routes drawing through one MIDP Graphics context kept in a static field, so setGraphics must
 * receive the frame's Graphics before any draw call. Each Image2 draw first reloads the image if
 * isReleased reports it released. drawCentered turns a centre point into a top-left corner.
 * scaleImage resizes an Image by fixed-point bilinear interpolation of its ARGB pixels, returning
 * the same Image when the size already matches and null when the pixels cannot be read.
 */
package dormerix.graphics;

import dormerix.system.Application;
import dormerix.system.GameEngine;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Painter
{
    private static Graphics graphics = null;

    public static void setGraphics(Graphics g2D)
    {
        graphics = g2D;
    }

    /**
     * Requires Application.canvas to be a GameEngine, or the cast throws.
     */
    public static void refresh()
    {
        ((GameEngine) Application.canvas).repaintNow();
    }

    public static void setColor(int color)
    {
        graphics.setColor(color);
    }

    public static void fillRect(int x, int y, int w, int h)
    {
        graphics.fillRect(x, y, w, h);
    }

    public static void drawString(Font font, String text, int x, int y, int anchor)
    {
        graphics.setFont(font);
        graphics.drawString(text, x, y, anchor);
    }

    public static void drawRect(int x, int y, int w, int h)
    {
        graphics.drawRect(x, y, w, h);
    }

    public static void setClip(int x, int y, int w, int h)
    {
        graphics.setClip(x, y, w, h);
    }

    public static void drawCentered(Image2 img, int x, int y)
    {
        if (img.isReleased())
        {
            img.reload();
        }
        // Anchor 0 places the image's top-left corner. Example: a 40x20 image centred at (100, 50)
        // is drawn from (80, 40).
        graphics.drawImage(img.image, x - img.image.getWidth() / 2, y - img.image.getHeight() / 2, 0);
    }

    public static void drawSprite(Image2 sprite, int x, int y, int anchor)
    {
        if (sprite.isReleased())
        {
            sprite.reload();
        }
        graphics.drawImage(sprite.image, x, y, anchor);
    }

    public static void drawRegion(Image2 sprite, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor)
    {
        if (sprite.isReleased())
        {
            sprite.reload();
        }
        graphics.drawRegion(sprite.image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static Image scaleImage(Image image, int width, int height)
    {
        // Passes true for alpha; the result keeps each pixel's alpha byte.
        return scaleImageBilinear(image, width, height, true);
    }

    // Bilinear scaling in fixed point with 12 fractional bits.
    private static Image scaleImageBilinear(Image image, int width, int height, boolean alpha)
    {
        int[] dst = new int[width * height];
        int[] src = new int[image.getWidth() * image.getHeight()];
        if (image.getWidth() == width && image.getHeight() == height)
        {
            return image;
        }
        try
        {
            image.getRGB(src, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        }
        catch (Exception ex)
        {
            return null;
        }
        int srcHeight = image.getHeight();
        int srcWidth = image.getWidth();
        // Source pixels per destination pixel, scaled by 4096. Example: scaling 100 pixels to 40
        // gives 10240, which is 2.5 pixels.
        long stepX = srcWidth * 0x1000 / width;
        long stepY = srcHeight * 0x1000 / height;
        for (int i = 0; i < width; ++i)
        {
            for (int j = 0; j < height; ++j)
            {
                long fx = i * stepX;
                long fy = j * stepY;
                // x0 and y0 drop the fraction but stay scaled by 4096, and fracX and fracY keep
                // the remainder as the blend weight. Example: i = 3 with step 10240 gives fx 30720
                // (7.5 pixels), x0 28672 and fracX 2048, which is half way.
                long x0 = fx / 0x1000 << 12;
                long y0 = fy / 0x1000 << 12;
                long fracX = fx - x0;
                long fracY = fy - y0;
                long invX = 0x1000 - fracX;
                long invY = 0x1000 - fracY;
                long x1;
                // On the last column or row the second sample clamps to the first, keeping the
                // index inside the image.
                if (x0 + 0x1000 >= srcWidth * 0x1000)
                {
                    x1 = x0;
                }
                else
                {
                    x1 = x0 + 0x1000;
                }
                long y1;
                if (y0 + 0x1000 >= srcHeight * 0x1000)
                {
                    y1 = y0;
                }
                else
                {
                    y1 = y0 + 0x1000;
                }
                // Because x0 + y0 * srcWidth is the pixel index times 4096, dividing by 4096
                // recovers the array index. Alpha comes only from the top-left sample and is not
                // blended.
                long b00 = src[(int) ((x0 + y0 * srcWidth) / 0x1000)] & 0xFF;
                long g00 = (src[(int) ((x0 + y0 * srcWidth) / 0x1000)] >> 8) & 0xFF;
                long r00 = (src[(int) ((x0 + y0 * srcWidth) / 0x1000)] >> 16) & 0xFF;
                long a00 = src[(int) ((x0 + y0 * srcWidth) / 0x1000)] >> 24;
                long b10 = src[(int) ((x1 + y0 * srcWidth) / 0x1000)] & 0xFF;
                long g10 = (src[(int) ((x1 + y0 * srcWidth) / 0x1000)] >> 8) & 0xFF;
                long r10 = (src[(int) ((x1 + y0 * srcWidth) / 0x1000)] >> 16) & 0xFF;
                long b11 = src[(int) ((x1 + y1 * srcWidth) / 0x1000)] & 0xFF;
                long g11 = (src[(int) ((x1 + y1 * srcWidth) / 0x1000)] >> 8) & 0xFF;
                long r11 = (src[(int) ((x1 + y1 * srcWidth) / 0x1000)] >> 16) & 0xFF;
                long b01 = src[(int) ((x0 + y1 * srcWidth) / 0x1000)] & 0xFF;
                long g01 = (src[(int) ((x0 + y1 * srcWidth) / 0x1000)] >> 8) & 0xFF;
                long r01 = (src[(int) ((x0 + y1 * srcWidth) / 0x1000)] >> 16) & 0xFF;
                // Each channel blends horizontally with invX and fracX, then vertically with invY
                // and fracY, dividing by 4096 after each step. Example: blue values 0 and 200 with
                // fracX 2048 and fracY 0 give 100.
                dst[i + j * width] = (int) (((b00 * invX + b10 * fracX) / 0x1000 * invY + (b01 * invX + b11 * fracX) / 0x1000 * fracY) / 0x1000) + ((int) (((g00 * invX + g10 * fracX) / 0x1000 * invY + (g01 * invX + g11 * fracX) / 0x1000 * fracY) / 0x1000) << 8) + ((int) (((r00 * invX + r10 * fracX) / 0x1000 * invY + (r01 * invX + r11 * fracX) / 0x1000 * fracY) / 0x1000) << 16) + ((int) a00 << 24);
            }
        }
        return Image.createRGBImage(dst, width, height, true);
    }
}
