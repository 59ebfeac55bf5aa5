/*
 * Shows the clipboard picture in a form; Back returns to the screen it was opened from.
 */
package tools;

import javax.microedition.lcdui.*;

import Main.*;
import paint.DrawCanvas;

/** Shows the clipboard picture (mode 1: view). */
public class ClipboardScreen extends Form implements CommandListener {

	private Displayable back;

	public ClipboardScreen(Displayable back, byte mode) {
		super(L.str[85]);
		this.back = back;
		append(DrawCanvas.buf);
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		PPM.dsp.setCurrent(back);
	}
}
