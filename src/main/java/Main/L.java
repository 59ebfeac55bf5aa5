package Main;

import java.io.*;
import java.util.Vector;

/** The strings of the chosen language: line n of /lang/ + lang is str[n]. */
public class L {

	public static String[] str;

	static void load(String lang) {
		String s = read("/lang/" + lang);
		Vector v = new Vector();
		int i = 0, j;
		while ((j = s.indexOf('\n', i)) >= 0) {
			v.addElement(s.substring(i, j));
			i = j + 1;
		}
		v.addElement(s.substring(i));
		str = new String[v.size()];
		v.copyInto(str);
	}

	/** Returns a UTF-8 text resource, "" when it can't be read. */
	public static String read(String res) {
		try {
			InputStream in = L.class.getResourceAsStream(res);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) != -1)
				out.write(c);
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
