/*
 * Builds colours, fills alpha gradients row by row, and computes the picture effects that
 * ChoiceScreen applies. Five effects are Sprite transforms of the whole image. The rest map each
 * pixel's red, green and blue through one switch, working from the pixel alone, from a block
 * corner or from a 3x3 kernel.
 */
package paint;

import java.util.Random;

import javax.microedition.lcdui.*;
import javax.microedition.lcdui.game.Sprite;

import Main.P;

/** Colours, gradients and the picture effects. */
public class GfxUtil {

	/** The effects that use a 3x3 kernel, and their kernels. */
	private static final int[] KN = { 5, 8, 9, 10, 18, 27, 28 };
	/**
	 * Kernel sums set the scaling: the first sums to 9 and the last two to 3, so they average; the
	 * fourth sums to 0 and stays undivided.
	 */
	private static final int[][] K = { { 1, 1, 1, 1, 1, 1, 1, 1, 1 }, { -2, -1, 0, -1, 1, 1, 0, 1, 2 },
			{ 0, -1, 0, -1, 5, -1, 0, -1, 0 }, { -1, -1, -1, -1, 8, -1, -1, -1, -1 },
			{ -1, -1, -1, -1, 9, -1, -1, -1, -1 }, { 0, 0, 0, 1, 1, 1, 0, 0, 0 }, { 0, 1, 0, 0, 1, 0, 0, 1, 0 } };

	private static final Random rnd = new Random();

	public static int color(int a, int r, int g, int b) {
		return a << 24 | r << 16 | g << 8 | b;
	}

	/** Fills a rectangle that blends c1 at the top into c2 at the bottom, alpha included. */
	public static void drawVGradient(Graphics g, int c1, int c2, int x, int y, int w, int h) {
		int[] row = new int[w];
		for (int i = 0; i < h; i++) {
			int c = 0;
			for (int s = 0; s < 32; s += 8)
				c |= (((c1 >>> s) & 255) * (h - i) + ((c2 >>> s) & 255) * i) / h << s;
			for (int j = 0; j < w; j++)
				row[j] = c;
			g.drawImage(Image.createRGBImage(row, w, 1, true), x, y + i, 0);
		}
	}

	/** Returns effect n of src as a new image; n indexes MenuCanvas's effects. */
	public static Image effect(Image src, int n) {
		int w = src.getWidth(), h = src.getHeight(), k = -1;
		switch (n) {
		case 23:
			return Image.createImage(src, 0, 0, w, h, Sprite.TRANS_ROT90);
		case 24:
			return Image.createImage(src, 0, 0, w, h, Sprite.TRANS_ROT270);
		case 34:
			return Image.createImage(src, 0, 0, w, h, Sprite.TRANS_MIRROR);
		case 35:
			return Image.createImage(src, 0, 0, w, h, Sprite.TRANS_MIRROR_ROT180);
		case 36:
			return Image.createImage(src, 0, 0, w, h, Sprite.TRANS_ROT180);
		}
		for (int i = 0; i < KN.length; i++)
			if (KN[i] == n)
				k = i;
		int[] a = new int[w * h], b = new int[w * h];
		src.getRGB(a, 0, w, 0, 0, w, h);
		for (int i = 0; i < a.length; i++) {
			// m is drawn once per pixel, so effect 26 shifts all three channels alike, while
			// effect 7 draws a new offset for each channel.
			int x = i % w, y = i / w, p = a[i], m = rnd.nextInt(64) - 32;
			int l = ((p >> 16 & 255) + (p >> 8 & 255) + (p & 255)) / 3, q = 0xFF000000;
			// s is the shift of the channel: 16 red, 8 green, 0 blue
			for (int s = 16; s >= 0; s -= 8) {
				int c = p >> s & 255, v;
				switch (n) {
				case 0: v = 255 - c; break;
				case 1: v = l; break;
				case 2: v = l + s * 5 / 2; break;
				case 3: v = l < 128 ? 0 : 255; break;
				case 4: v = c & 0xC0; break;
				case 6: v = s == 16 ? c : 0; break;
				case 7: v = c + rnd.nextInt(64) - 32; break;
				case 11: v = c - 32; break;
				case 12: v = c ^ (P.color >> s & 255); break;
				case 13: v = c | (P.color >> s & 255); break;
				case 14: v = c + 32; break;
				case 15: v = p >> (s == 0 ? 16 : s - 8) & 255; break;
				case 16: v = (c - 128) * 3 / 2 + 128; break;
				case 17: v = (c - 128) / 2 + 128; break;
				// The pixel takes the colour of the top-left pixel of its 4x4 block: x 6, y 5
				// reads (4, 4).
				case 19: v = a[(y & ~3) * w + (x & ~3)] >> s & 255; break;
				case 20: v = c > 127 ? 255 - c : c; break;
				case 21: v = s == 8 ? c : 0; break;
				case 22: v = s == 0 ? c : 0; break;
				case 25: v = (c + (P.color >> s & 255)) / 2; break;
				case 26: v = c + m; break;
				case 29: v = s == 16 ? 0 : c; break;
				case 30: v = s == 8 ? 0 : c; break;
				case 31: v = a[(y & ~7) * w + (x & ~7)] >> s & 255; break;
				case 32: v = (30 * (p >> 16 & 255) + 59 * (p >> 8 & 255) + 11 * (p & 255)) / 100; break;
				case 33: v = s == 0 ? 0 : c; break;
				default:
					v = c;
					// Edge pixels keep their colour because the kernel would reach outside the
					// image. j/3-1 and j%3-1 give the row and column offsets, so j 0 reads the
					// upper-left neighbour.
					if (k >= 0 && x > 0 && y > 0 && x < w - 1 && y < h - 1) {
						int t = 0;
						v = 0;
						for (int j = 0; j < 9; j++) {
							v += K[k][j] * (a[i + (j / 3 - 1) * w + j % 3 - 1] >> s & 255);
							t += K[k][j];
						}
						if (t > 0)
							v /= t;
					}
				}
				// Clamped to 0..255 so brightness, noise and kernel sums can't spill into the next
				// channel.
				q |= (v < 0 ? 0 : v > 255 ? 255 : v) << s;
			}
			b[i] = q;
		}
		return Image.createRGBImage(b, w, h, false);
	}
}
