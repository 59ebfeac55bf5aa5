/*
 * Shows the About text in an alert that stays until dismissed.
 */
package paint;

import javax.microedition.lcdui.*;

import Main.L;

/** The About text. */
public class AboutScreen extends Alert {

	public AboutScreen() {
		super(L.str[9], L.str[23], null, AlertType.INFO);
		setTimeout(FOREVER);
	}
}
