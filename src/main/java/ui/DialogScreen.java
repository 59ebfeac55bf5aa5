/*
 * Asks for a line of text and, on OK, draws it onto the picture in the drawing colour with its
 * top-left corner at the editor's cursor.
 */
package ui;

import javax.microedition.lcdui.*;

import Main.*;
import paint.DrawCanvas;

/** Asks for a text (mode 0) and draws it at the editor's cursor. */
public class DialogScreen extends TextBox implements CommandListener {

	private Displayable back;

	public DialogScreen(Displayable back, String title, int mode) {
		super(title, "", 256, TextField.ANY);
		this.back = back;
		addCommand(PPM.ok);
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == PPM.back) {
			PPM.dsp.setCurrent(back);
			return;
		}
		// An empty text draws nothing and keeps no undo step.
		if (getString().length() > 0) {
			DrawCanvas.save();
			Graphics g = DrawCanvas.img.getGraphics();
			g.setColor(P.color);
			g.drawString(getString(), DrawCanvas.x, DrawCanvas.y, Graphics.TOP | Graphics.LEFT);
		}
		PPM.dsp.setCurrent(PPM.midlet.ed);
	}
}
