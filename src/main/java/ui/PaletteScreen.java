/*
 * Lists sixteen fixed colours, each with a 16x16 swatch and its hex code. Choosing one sets
 * P.color, while Back keeps the current colour.
 */
package ui;

import javax.microedition.lcdui.*;

import Main.*;

/** Sixteen colours with swatches; choosing one sets the drawing colour. */
public class PaletteScreen extends List implements CommandListener {

	private static final int[] C = { 0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF, 0xFF00FF,
			0x808080, 0xC0C0C0, 0x800000, 0x008000, 0x000080, 0x808000, 0x008080, 0x800080 };

	/** which 1: the drawing colour. */
	public PaletteScreen(int which) {
		super(L.str[91], IMPLICIT);
		for (int i = 0; i < C.length; i++) {
			Image s = Image.createImage(16, 16);
			s.getGraphics().setColor(C[i]);
			s.getGraphics().fillRect(0, 0, 16, 16);
			// The 0x1000000 bit forces seven hex digits, so dropping the first leaves six:
			// 0x0000FF gives "10000ff", then "0000ff".
			append(Integer.toHexString(0x1000000 | C[i]).substring(1), s);
		}
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == SELECT_COMMAND)
			P.color = C[getSelectedIndex()];
		PPM.dsp.setCurrent(PPM.midlet.ed);
	}
}
