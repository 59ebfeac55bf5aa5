package paint;

import javax.microedition.lcdui.*;

import Main.*;

/** Free and total memory and the platform; it shows itself. */
public class InfoScreen extends Alert {

	public InfoScreen() {
		super(L.str[6], (Runtime.getRuntime().freeMemory() >> 10) + " / " + (Runtime.getRuntime().totalMemory() >> 10)
				+ " KB\n" + Device.Platform, null, AlertType.INFO);
		setTimeout(FOREVER);
		PPM.dsp.setCurrent(this);
	}
}
