package paint;

import javax.microedition.lcdui.*;
import javax.microedition.lcdui.game.Sprite;

import Main.*;
import app.menu.MenuCanvas;
import ui.BarRenderer;

/** The editor: the picture, the cursor, the selection and the clipboard. */
public class DrawCanvas extends Canvas {

	/** The picture, always mutable, and the clipboard. */
	public static Image img, buf;
	/** Undo steps, oldest first; ist counts them. */
	public static Image[] isteps = new Image[5];
	public static int ist;
	/** mark: the selection sx, sy, sw, sh is set; copy: the clipboard holds a picture. */
	public static boolean mark, copy;
	public static int sx, sy, sw, sh;
	/** Paste mode: 1 plain, 2 white pixels left out. */
	public static int pasteMode;
	/** The clipboard follows the cursor until Fire pastes it. */
	public static boolean pasting;
	/** The cursor, and the corner anchored by the first '*' (ax -1: none). */
	public static int x, y;
	private static int ax = -1, ay;
	/** The scroll offset of the last paint. */
	private int ox, oy;

	public DrawCanvas(Image i) {
		setFullScreenMode(true);
		set(i);
		ist = 0;
	}

	/** Makes a mutable copy of i the picture, with no selection and the cursor kept inside. */
	public static void set(Image i) {
		img = mutable(i);
		mark = false;
		ax = -1;
		x = Math.min(x, img.getWidth() - 1);
		y = Math.min(y, img.getHeight() - 1);
	}

	private static Image mutable(Image i) {
		Image m = Image.createImage(i.getWidth(), i.getHeight());
		m.getGraphics().drawImage(i, 0, 0, 0);
		return m;
	}

	/** Keeps a copy of the picture as an undo step when undo is on; every change calls it first. */
	public static void save() {
		if (!P.isUndo)
			return;
		if (ist == isteps.length)
			System.arraycopy(isteps, 1, isteps, 0, --ist);
		isteps[ist++] = mutable(img);
	}

	public static void MarkAll() {
		sx = sy = 0;
		sw = img.getWidth();
		sh = img.getHeight();
		mark = true;
	}

	public static void Copy() {
		buf = Image.createImage(img, sx, sy, sw, sh, Sprite.TRANS_NONE);
		copy = true;
	}

	/** Turns the selection, or the whole picture when none, white. */
	public void Clear() {
		save();
		Graphics g = img.getGraphics();
		g.setColor(0xFFFFFF);
		if (mark)
			g.fillRect(sx, sy, sw, sh);
		else
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
	}

	public void Unselect() {
		mark = false;
	}

	public void Crop() {
		save();
		set(Image.createImage(img, sx, sy, sw, sh, Sprite.TRANS_NONE));
	}

	public void DelBuf() {
		buf = null;
		copy = pasting = false;
	}

	protected void paint(Graphics g) {
		int w = getWidth(), h = getHeight() - BarRenderer.getSoftBarHeight();
		ox = Math.max(0, x - w + 1);
		oy = Math.max(0, y - h + 1);
		g.setColor(0x808080);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.translate(-ox, -oy);
		g.drawImage(img, 0, 0, 0);
		g.setColor(0x0000FF);
		if (mark)
			g.drawRect(sx, sy, sw - 1, sh - 1);
		if (pasting)
			g.drawImage(buf, x, y, 0);
		g.drawImage(PPM.midlet.cur[P.cursor], x, y, Graphics.HCENTER | Graphics.VCENTER);
		g.translate(ox, oy);
		BarRenderer.drawSoftBar(g, L.str[29], "");
	}

	public void keyPressed(int k) {
		if (k == Device.leftSoftKey) {
			PPM.dsp.setCurrent(new MenuCanvas((byte) 1, this, img));
			return;
		}
		if (k == KEY_STAR) {
			if (ax < 0) {
				ax = x;
				ay = y;
			} else {
				sx = Math.min(ax, x);
				sy = Math.min(ay, y);
				sw = Math.abs(x - ax) + 1;
				sh = Math.abs(y - ay) + 1;
				mark = true;
				ax = -1;
			}
		}
		int a = getGameAction(k);
		if (a == LEFT)
			x = Math.max(0, x - P.step);
		if (a == RIGHT)
			x = Math.min(img.getWidth() - 1, x + P.step);
		if (a == UP)
			y = Math.max(0, y - P.step);
		if (a == DOWN)
			y = Math.min(img.getHeight() - 1, y + P.step);
		if (a == FIRE)
			fire();
		repaint();
	}

	/** Moves the cursor to the tap and acts as Fire. */
	protected void pointerPressed(int px, int py) {
		x = Math.min(img.getWidth() - 1, px + ox);
		y = Math.min(img.getHeight() - 1, py + oy);
		fire();
		repaint();
	}

	/** Pastes the clipboard at the cursor while pasting, else draws a pencil square. */
	private void fire() {
		save();
		Graphics g = img.getGraphics();
		if (!pasting) {
			g.setColor(P.color);
			g.fillRect(x - P.size / 2, y - P.size / 2, P.size, P.size);
			return;
		}
		int w = buf.getWidth(), h = buf.getHeight();
		int[] p = new int[w * h];
		buf.getRGB(p, 0, w, 0, 0, w, h);
		for (int i = 0; i < p.length; i++)
			if (pasteMode == 2 && (p[i] & 0xFFFFFF) == 0xFFFFFF)
				p[i] = 0;
		g.drawImage(Image.createRGBImage(p, w, h, true), x, y, 0);
		pasting = false;
	}
}
