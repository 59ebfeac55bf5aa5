/*
 * Edits the light-menu and undo flags and the starting folder. OK copies them into P, and both OK
 * and Back return to the editor.
 */
package paint;

import javax.microedition.lcdui.*;

import Main.*;

/** Light menus, undo and the folder. */
public class SettingsScreen extends Form implements CommandListener {

	/**
	 * Flag 0 is light menus and flag 1 is undo, the order the constructor and commandAction use.
	 */
	private ChoiceGroup c = new ChoiceGroup(null, Choice.MULTIPLE, new String[] { L.str[17], L.str[47] }, null);
	private TextField f = new TextField(L.str[15], P.path, 256, TextField.ANY);

	public SettingsScreen() {
		super(L.str[45]);
		c.setSelectedFlags(new boolean[] { P.isLight, P.isUndo });
		append(c);
		append(f);
		addCommand(PPM.ok);
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command k, Displayable d) {
		if (k == PPM.ok) {
			P.isLight = c.isSelected(0);
			P.isUndo = c.isSelected(1);
			P.path = f.getString();
		}
		PPM.dsp.setCurrent(PPM.midlet.ed);
	}
}
