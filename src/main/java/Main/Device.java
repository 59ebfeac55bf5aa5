package Main;

/** The phone's platform name and soft key codes. */
public class Device {

	public static final String Platform = System.getProperty("microedition.platform");
	public static final int leftSoftKey = -6, rightSoftKey = -7;
}
