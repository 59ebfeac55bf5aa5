package Main;

import java.io.IOException;

import javax.microedition.lcdui.*;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import app.menu.MenuCanvas;
import paint.DrawCanvas;

/** The MIDlet: loads the strings and images and shows the main menu. */
public class PPM extends MIDlet {

	public static PPM midlet;
	public static Display dsp;
	/** The OK and Back commands that all screens share. */
	public static Command ok, back;
	/** The editor, null until a picture is made or opened. */
	public DrawCanvas ed;
	public String lang = "en";
	/** Instrument icons and cursors, cut from their strips. */
	public Image[] ins, cur;

	protected void startApp() {
		if (midlet == this)
			return;
		midlet = this;
		dsp = Display.getDisplay(this);
		L.load(lang);
		ok = new Command(L.str[7], Command.OK, 1);
		back = new Command(L.str[4], Command.BACK, 2);
		ins = cut("/res/ins.png", 18, 16);
		cur = cut("/res/cur.png", 4, 8);
		dsp.setCurrent(new MenuCanvas((byte) 0));
	}

	/** Cuts n square images of size s from a strip. */
	private static Image[] cut(String res, int n, int s) {
		Image[] a = new Image[n];
		try {
			Image strip = Image.createImage(res);
			for (int i = 0; i < n; i++)
				a[i] = Image.createImage(strip, i * s, 0, s, s, Sprite.TRANS_NONE);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return a;
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
