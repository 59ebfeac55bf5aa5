package ui;

import javax.microedition.lcdui.*;

import Main.*;
import paint.DrawCanvas;

/** Lists the saved undo steps; choosing one restores that picture. */
public class UndoScreen extends List implements CommandListener {

	private Image[] steps;

	/** Lists steps 1 to DrawCanvas.ist with the step n back from the newest selected. */
	public UndoScreen(Image[] steps, int n) {
		super(L.str[47], IMPLICIT);
		this.steps = steps;
		for (int i = 1; i <= DrawCanvas.ist; i++)
			append("" + i, null);
		setSelectedIndex(DrawCanvas.ist - n, true);
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == SELECT_COMMAND) {
			int i = getSelectedIndex();
			DrawCanvas.set(steps[i]);
			DrawCanvas.ist = i;
		}
		PPM.dsp.setCurrent(PPM.midlet.ed);
	}
}
