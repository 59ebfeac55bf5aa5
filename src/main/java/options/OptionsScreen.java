/*
 * Reuses the two-number form to set pencil size and cursor step, starting from their current
 * values and storing both on OK.
 */
package options;

import javax.microedition.lcdui.Displayable;

import Main.*;
import ui.ImageEffectScreen;

/** Pencil size and cursor step. */
public class OptionsScreen extends ImageEffectScreen {

	public OptionsScreen(Displayable back) {
		super(back, L.str[110], L.str[12], P.size, L.str[13], P.step);
	}

	protected void apply(int size, int step) {
		P.size = size;
		P.step = step;
	}
}
