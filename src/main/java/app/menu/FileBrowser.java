/*
 * Browses the file system as a list. Picking a folder replaces the list with one of that folder,
 * and picking a file decodes it as an image and opens a new editor on it. P.path follows the
 * folders opened, so Save starts there.
 */
package app.menu;

import java.io.*;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.*;
import javax.microedition.lcdui.*;

import Main.*;
import paint.DrawCanvas;

/** Lists a folder ("file:///" lists the roots); a folder opens in turn, an image file in the editor. */
public class FileBrowser extends List implements CommandListener {

	private String url;

	public FileBrowser(String url) {
		super(url, IMPLICIT);
		this.url = url;
		try {
			Enumeration e;
			if (url.equals("file:///"))
				e = FileSystemRegistry.listRoots();
			else {
				// ".." goes first so it remains even when listing the folder fails.
				append("..", null);
				FileConnection fc = (FileConnection) Connector.open(url);
				e = fc.list();
				fc.close();
			}
			while (e.hasMoreElements())
				append((String) e.nextElement(), null);
		} catch (IOException e) {
			// a folder that can't be listed shows "..": the way out
		}
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == PPM.back) {
			PPM.dsp.setCurrent(PPM.midlet.ed != null ? PPM.midlet.ed : new MenuCanvas((byte) 0));
			return;
		}
		String s = getString(getSelectedIndex());
		s = s.equals("..") ? url.substring(0, url.lastIndexOf('/', url.length() - 2) + 1) : url + s;
		if (s.endsWith("/")) {
			P.path = s;
			PPM.dsp.setCurrent(new FileBrowser(s));
			return;
		}
		try {
			FileConnection fc = (FileConnection) Connector.open(s);
			InputStream in = fc.openInputStream();
			Image i = Image.createImage(in);
			in.close();
			fc.close();
			PPM.midlet.ed = new DrawCanvas(i);
			PPM.dsp.setCurrent(PPM.midlet.ed);
		} catch (Exception e) {
			// The error alert returns to this list when dismissed.
			PPM.dsp.setCurrent(new Alert(L.str[1], e.toString(), null, AlertType.ERROR), this);
		}
	}
}
