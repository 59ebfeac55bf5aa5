package ui;

import javax.microedition.lcdui.*;

import paint.GfxUtil;

/** Draws the menus' gradient, title bar and soft bar; the screen size is the clip of g. */
public class BarRenderer {

	private static final Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	/** Fills a rectangle with a vertical gradient from c1 to c2. */
	public static void drawRect(Graphics g, int c1, int c2, int x, int y, int w, int h) {
		GfxUtil.drawVGradient(g, c1, c2, x, y, w, h);
	}

	/** A bar of one font height at the top with the text centred. */
	public static void drawTitle(Graphics g, String s) {
		int w = g.getClipWidth();
		g.setFont(f);
		g.setColor(0x1A3366);
		g.fillRect(0, 0, w, f.getHeight());
		g.setColor(0xFFFFFF);
		g.drawString(s, w / 2, 0, Graphics.TOP | Graphics.HCENTER);
	}

	/** A bar at the bottom with the labels of the left and right soft keys. */
	public static void drawSoftBar(Graphics g, String left, String right) {
		int w = g.getClipWidth(), h = getSoftBarHeight(), y = g.getClipHeight() - h;
		g.setFont(f);
		g.setColor(0x1A3366);
		g.fillRect(0, y, w, h);
		g.setColor(0xFFFFFF);
		g.drawString(left, 2, y + 1, Graphics.TOP | Graphics.LEFT);
		g.drawString(right, w - 2, y + 1, Graphics.TOP | Graphics.RIGHT);
	}

	public static int getSoftBarHeight() {
		return f.getHeight() + 2;
	}
}
