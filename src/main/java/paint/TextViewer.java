package paint;

import javax.microedition.lcdui.*;

import Main.*;

/** Shows a text resource. */
public class TextViewer extends Form implements CommandListener {

	private Displayable back;

	public TextViewer() {
		super("");
		addCommand(PPM.back);
		setCommandListener(this);
	}

	/** Shows the text of res under title; Back shows back. */
	public void openFile(String res, Displayable back, String title) {
		this.back = back;
		setTitle(title);
		append(L.read(res));
	}

	public void commandAction(Command c, Displayable d) {
		PPM.dsp.setCurrent(back);
	}
}
