package ui;

import javax.microedition.lcdui.*;

import Main.*;
import paint.*;

/** A list of labels with icons: the cursors (type 2) or the effects on images[0] (type 3). */
public class ChoiceScreen extends List implements CommandListener {

	private Image[] images;
	private int type;

	public ChoiceScreen(Image[] images, String[] labels, int type) {
		super(L.str[type == 2 ? 92 : 93], IMPLICIT, labels, images);
		this.images = images;
		this.type = type;
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == SELECT_COMMAND && type == 2)
			P.cursor = getSelectedIndex();
		if (c == SELECT_COMMAND && type == 3) {
			DrawCanvas.save();
			DrawCanvas.set(GfxUtil.effect(images[0], getSelectedIndex()));
		}
		PPM.dsp.setCurrent(PPM.midlet.ed);
	}
}
