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
	public static Displayable start() throws Exception {
		PPM old = PPM.midlet;
		if (old == null || MIDletBridge.getCurrentMIDlet() != old) {
			C.mkdirs();
			org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--impl",
					"org.microemu.cldc.file.FileSystem", "Main.PPM" });
			while (PPM.midlet == old)
				Thread.sleep(50);
		}
		return shown();
	}

	/** Waits for Display.setCurrent, which is asynchronous here, and returns the screen shown. */
	public static Displayable shown() throws Exception {
		Thread.sleep(200);
		return PPM.dsp.getCurrent();
	}

	private static String[] labels(Displayable m) throws Exception {
		Field f = MenuCanvas.class.getDeclaredField("items");
		f.setAccessible(true);
		return (String[]) f.get(m);
	}

	/** The labels of menu m, joined by commas. */
	public static String items(Displayable m) throws Exception {
		return String.join(",", labels(m));
	}

	/** Opens the item of menu m labelled L.str[s]. */
	public static Displayable pick(Displayable m, int s) throws Exception {
		((MenuCanvas) m).getM1Code(java.util.Arrays.asList(labels(m)).indexOf(L.str[s]));
		return shown();
	}

	/** Chooses entry i of list l. */
	public static Displayable choose(Displayable l, int i) throws Exception {
		((List) l).setSelectedIndex(i, true);
		((CommandListener) l).commandAction(List.SELECT_COMMAND, l);
		return shown();
	}

	/** Sets item i of form d to s. */
	public static void field(Displayable d, int i, String s) {
		((TextField) ((Form) d).get(i)).setString(s);
	}

	/** Gives screen d the command OK (ok true) or Back. */
	public static Displayable cmd(Displayable d, boolean ok) throws Exception {
		((CommandListener) d).commandAction(ok ? PPM.ok : PPM.back, d);
		return shown();
	}

	/** Presses keys on a canvas. */
	public static Displayable key(Displayable d, int... keys) throws Exception {
		for (int k : keys)
			if (d instanceof MenuCanvas)
				((MenuCanvas) d).keyPressed(k);
			else
				((DrawCanvas) d).keyPressed(k);
		return shown();
	}

	/** Starts with default settings and opens the editor on a new picture of the screen's size. */
	public static DrawCanvas editor() throws Exception {
		start();
		P.reset();
		DrawCanvas.x = DrawCanvas.y = 0;
		return (DrawCanvas) cmd(pick(new MenuCanvas((byte) 0), 0), true);
	}

	/** From the editor, opens the submenu labelled L.str[s] of the editor menu. */
	public static Displayable menu(int s) throws Exception {
		return pick(key(PPM.midlet.ed, -6), s);
	}

	/** The colour of a pixel of the picture. */
	public static int px(int x, int y) {
		int[] p = new int[1];
		DrawCanvas.img.getRGB(p, 0, 1, x, y, 1, 1);
		return p[0] & 0xFFFFFF;
	}
}
