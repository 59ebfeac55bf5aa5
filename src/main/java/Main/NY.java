package Main;

import java.util.Calendar;

/** The New Year greeting. */
public class NY {

	/** Returns the greeting of lang from 20 December to 10 January, else "-". */
	public static String forNY(String lang) {
		Calendar c = Calendar.getInstance();
		int m = c.get(Calendar.MONTH), d = c.get(Calendar.DAY_OF_MONTH);
		if (m == Calendar.DECEMBER && d >= 20 || m == Calendar.JANUARY && d <= 10)
			return "Happy New Year!";
		return "-";
	}
}
