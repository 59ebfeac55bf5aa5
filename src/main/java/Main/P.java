package Main;

import javax.microedition.lcdui.Image;

/** The settings and the values that screens share. */
public class P {

	public static boolean isUndo, isLight;
	/** The folder that Open starts in and Save writes to. */
	public static String path;
	/** The picture that SaveScreen writes. */
	public static Image saveimage;
	/** Drawing colour, pencil size, cursor step and cursor image. */
	public static int color, size, step, cursor;

	/** Menu colours: background, selection bar, its border, text, shadow and selected text. */
	public static final int fmback1 = 0xFFFFFF, fmbar = 0x3366CC, fmbord = 0x1A3366, fmtextnc = 0x000000,
			fmshadow = 0x1A3366, fmtextcur = 0xFFFFFF;

	static {
		reset();
	}

	/** Restores the default settings. */
	public static void reset() {
		isUndo = true;
		isLight = false;
		path = "file:///";
		color = 0;
		size = 1;
		step = 4;
		cursor = 0;
	}
}
