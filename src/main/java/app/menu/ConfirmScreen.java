package app.menu;

import javax.microedition.lcdui.*;

import Main.*;

/** Asks before all settings are reset. */
public class ConfirmScreen extends Alert implements CommandListener {

	/** 1: then the editor, 2: then a new main menu. */
	private int to;

	public ConfirmScreen(int to) {
		super(L.str[2], L.str[18], null, AlertType.CONFIRMATION);
		this.to = to;
		setTimeout(FOREVER);
		addCommand(PPM.ok);
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == PPM.ok)
			P.reset();
		PPM.dsp.setCurrent(to == 1 ? PPM.midlet.ed : new MenuCanvas((byte) 0));
	}
}
