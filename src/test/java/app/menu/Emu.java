package app.menu;

import java.io.File;
import java.lang.reflect.Field;

import javax.microedition.lcdui.*;

import org.microemu.MIDletBridge;

import Main.*;
import paint.DrawCanvas;

/** Runs the MIDlet Main.PPM in MicroEmulator, headless, and drives its screens as a user. */
public class Emu {

	/** The folder of the root file:///c/. */
	public static final File C = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");

	/** Starts the program, again after Exit, and returns the screen shown. */
	public static Displayable start() {
		PPM old = PPM.midlet;
		if (old == null || MIDletBridge.getCurrentMIDlet() != old) {
			C.mkdirs();
			org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--impl",
					"org.microemu.cldc.file.FileSystem", "Main.PPM" });
			while (PPM.midlet == old)
				sleep(50);
		}
		return shown();
	}

	/** Waits for Display.setCurrent, asynchronous here, and returns the screen shown. */
	public static Displayable shown() {
		sleep(200);
		return PPM.dsp.getCurrent();
	}

	private static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** The labels of menu m, joined by commas. */
	public static String items(Displayable m) {
		try {
			Field f = MenuCanvas.class.getDeclaredField("items");
			f.setAccessible(true);
			return String.join(",", (String[]) f.get(m));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens item L.str[s] of menu m. */
	public static Displayable pick(Displayable m, int s) {
		((MenuCanvas) m).runItem(java.util.Arrays.asList(items(m).split(",")).indexOf(L.str[s]));
		return shown();
	}

	/** Chooses entry s of list l. */
	public static Displayable choose(Displayable l, String s) {
		int i = 0;
		while (!((List) l).getString(i).equals(s))
			i++;
		((List) l).setSelectedIndex(i, true);
		((CommandListener) l).commandAction(List.SELECT_COMMAND, l);
		return shown();
	}

	/** Fills the first text fields of form d, then gives it OK. */
	public static Displayable ok(Displayable d, String... s) {
		for (int i = 0; i < s.length; i++)
			((TextField) ((Form) d).get(i)).setString(s[i]);
		((CommandListener) d).commandAction(PPM.ok, d);
		return shown();
	}

	public static Displayable back(Displayable d) {
		((CommandListener) d).commandAction(PPM.back, d);
		return shown();
	}

	/** Presses keys on a canvas. */
	public static Displayable key(Displayable d, int... keys) {
		for (int k : keys)
			if (d instanceof MenuCanvas)
				((MenuCanvas) d).keyPressed(k);
			else
				((DrawCanvas) d).keyPressed(k);
		return shown();
	}

	/** Starts with default settings and opens the editor on a new picture. */
	public static DrawCanvas editor() {
		start();
		P.reset();
		DrawCanvas.x = DrawCanvas.y = 0;
		return (DrawCanvas) ok(pick(new MenuCanvas((byte) 0), 0));
	}

	/** Opens submenu L.str[s] of the editor menu. */
	public static Displayable menu(int s) {
		return pick(key(PPM.midlet.ed, -6), s);
	}

	/** The picture's size "WxH", then the hex colours of its pixels x0, y0, x1, y1... */
	public static String px(int... xy) {
		String s = DrawCanvas.img.getWidth() + "x" + DrawCanvas.img.getHeight();
		int[] p = new int[1];
		for (int i = 0; i < xy.length; i += 2) {
			DrawCanvas.img.getRGB(p, 0, 1, xy[i], xy[i + 1], 1, 1);
			s += " " + Integer.toHexString(p[0] & 0xFFFFFF);
		}
		return s;
	}
}
