package app.menu;

import javax.microedition.lcdui.*;

import Main.*;
import paint.DrawCanvas;
import ui.ImageEffectScreen;

/** Asks for a size and opens the editor on a white picture of it. */
public class NewImageScreen extends ImageEffectScreen {

	/** The size is the screen's by default, which back, a full-screen menu, has. */
	public NewImageScreen(Displayable back) {
		super(back, L.str[0], L.str[8], back.getWidth(), L.str[11], back.getHeight());
	}

	protected void apply(int w, int h) {
		PPM.midlet.ed = new DrawCanvas(Image.createImage(w, h));
	}
}
