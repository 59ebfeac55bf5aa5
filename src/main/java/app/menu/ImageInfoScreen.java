/*
 * Shows the picture's size as "W x H" in an alert that stays until dismissed.
 */
package app.menu;

import javax.microedition.lcdui.*;

import Main.L;

/** The picture's size. */
public class ImageInfoScreen extends Alert {

	public ImageInfoScreen(Image i) {
		super(L.str[117], i.getWidth() + " x " + i.getHeight(), null, AlertType.INFO);
		setTimeout(FOREVER);
	}
}
