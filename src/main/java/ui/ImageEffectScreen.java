package ui;

import javax.microedition.lcdui.*;

import Main.*;
import paint.DrawCanvas;

/** Scales the picture to a new size; its form of two numbers also serves NewImageScreen and OptionsScreen. */
public class ImageEffectScreen extends Form implements CommandListener {

	private Displayable back;
	private TextField a, b;

	public ImageEffectScreen(Displayable back, Image i) {
		this(back, L.str[65], L.str[8], i.getWidth(), L.str[11], i.getHeight());
	}

	/** A form of two number fields; OK runs apply when both are above 0, Back shows back. */
	protected ImageEffectScreen(Displayable back, String title, String la, int va, String lb, int vb) {
		super(title);
		this.back = back;
		append(a = new TextField(la, "" + va, 5, TextField.NUMERIC));
		append(b = new TextField(lb, "" + vb, 5, TextField.NUMERIC));
		addCommand(PPM.ok);
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == PPM.back)
			PPM.dsp.setCurrent(back);
		else if (num(a) > 0 && num(b) > 0) {
			apply(num(a), num(b));
			PPM.dsp.setCurrent(PPM.midlet.ed);
		}
	}

	private static int num(TextField f) {
		try {
			return Integer.parseInt(f.getString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Scales the picture to nw x nh, nearest pixel. */
	protected void apply(int nw, int nh) {
		DrawCanvas.save();
		int w = DrawCanvas.img.getWidth(), h = DrawCanvas.img.getHeight();
		int[] p = new int[w * h], q = new int[nw * nh];
		DrawCanvas.img.getRGB(p, 0, w, 0, 0, w, h);
		for (int i = 0; i < q.length; i++)
			q[i] = p[i / nw * h / nh * w + i % nw * w / nw];
		DrawCanvas.set(Image.createRGBImage(q, nw, nh, false));
	}
}
