/*
 * Drives the running MIDlet through Emu and checks the screens shown, and the state left in P and
 * DrawCanvas, after each step.
 */
package app.menu;

import static app.menu.Emu.*;
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.*;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Main.*;
import paint.DrawCanvas;

/** The main menu and the File menu: start, help, reset, exit, new, open and save. */
public class MenuTest {

	@Test
	public void startShowsMainMenuThatKeysAndTapsDrive() {
		start();
		// Destroying first makes the next start launch a fresh MIDlet.
		PPM.midlet.destroyApp(true);
		MenuCanvas m = (MenuCanvas) start();
		assertEquals("New,Open,Help,Reset,Exit", items(m));
		int h = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM).getHeight(), row2 = 2 * h + 2 * (h + 2) + 1;
		m.pointerPressed(30, row2);
		assertSame(m, shown());
		// The first tap on the third row only selects it; a second tap on the selected row opens
		// Help.
		m.pointerPressed(30, row2);
		assertEquals("Help", shown().getTitle());
		// from Help: down twice to Exit, wrap to New and back to Exit, then up to Open and Fire
		assertTrue(key(m, -2, -2, -4, -3, -1, -1, -1, -5) instanceof FileBrowser);
	}

	@Test
	public void helpShowsTextAndReturns() {
		start();
		MenuCanvas m = new MenuCanvas((byte) 0);
		Form t = (Form) pick(m, 129);
		assertTrue(((StringItem) t.get(0)).getText().startsWith("Arrows move the cursor."));
		assertSame(m, back(t));
		editor();
		Displayable f = menu(80);
		assertSame(f, back(pick(f, 129)));
	}

	@Test
	public void resetAsksAndRestoresDefaults() {
		start();
		P.isUndo = false;
		// Back on the confirmation leaves the settings unchanged and returns to a menu, while OK
		// resets them.
		assertTrue(back(pick(new MenuCanvas((byte) 0), 2)) instanceof MenuCanvas);
		assertFalse(P.isUndo);
		assertTrue(ok(pick(new MenuCanvas((byte) 0), 2)) instanceof MenuCanvas);
		assertTrue(P.isUndo);
		editor();
		P.step = 9;
		assertSame(PPM.midlet.ed, ok(pick(menu(80), 2)));
		assertEquals(4, P.step);
	}

	@Test
	public void exitDestroysTheMidlet() {
		start();
		key(new MenuCanvas((byte) 0), -7);
		assertNotSame(PPM.midlet, MIDletBridge.getCurrentMIDlet());
		start();
		pick(new MenuCanvas((byte) 0), 3);
		assertNotSame(PPM.midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void newImageMakesAWhitePictureOfTheSize() {
		start();
		MenuCanvas m = new MenuCanvas((byte) 0);
		Form n = (Form) pick(m, 0);
		assertEquals("176", ((TextField) n.get(0)).getString());
		// A zero size is refused and the form stays; so is an empty field, which parses as 0.
		assertSame(n, ok(n, "0"));
		assertSame(n, ok(n, "", "20"));
		// Only the first field is set here, so the height 20 entered before remains.
		DrawCanvas ed = (DrawCanvas) ok(n, "30");
		assertEquals("30x20 ffffff", px(29, 19));
		assertSame(m, back(pick(m, 0)));
		Displayable e = key(ed, -6);
		assertSame(e, back(pick(pick(e, 80), 0)));
	}

	@Test
	public void openBrowsesFoldersAndOpensImages() throws Exception {
		start();
		File d = new File(C, "pics");
		d.mkdirs();
		BufferedImage b = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		b.setRGB(1, 1, 0xFF0000);
		ImageIO.write(b, "png", new File(d, "a.png"));
		new FileOutputStream(new File(d, "b.txt")).close();
		P.reset();
		PPM.midlet.ed = null;
		Displayable l = choose(choose(pick(new MenuCanvas((byte) 0), 1), "c/"), "pics/");
		assertEquals("file:///c/pics/", P.path);
		// A file that isn't an image fails to decode and shows an error alert.
		assertTrue(choose(l, "b.txt") instanceof Alert);
		assertEquals("file:///c/", choose(l, "..").getTitle());
		assertTrue(back(l) instanceof MenuCanvas);
		DrawCanvas ed = (DrawCanvas) choose(l, "a.png");
		assertEquals("3x2 ff0000", px(1, 1));
		// With an editor open, Back from the list returns to it instead of the menu.
		assertSame(ed, back(l));
	}

	@Test
	public void saveWritesAPngThatOpensAgain() throws Exception {
		DrawCanvas ed = editor();
		// Down moves the cursor one step of 4 to (0, 4), and Fire draws a black pencil dot there.
		key(ed, -2, -5);
		P.path = "file:///c/";
		Displayable s = pick(menu(80), 56);
		assertSame(ed, ok(s));
		// The first OK keeps the default name built from P.path and creates the file; this one
		// overwrites it.
		assertSame(ed, ok(s, "file:///c/image.png"));
		assertEquals(0, ImageIO.read(new File(C, "image.png")).getRGB(0, 4) & 0xFFFFFF);
		choose(new FileBrowser("file:///c/"), "image.png");
		assertEquals("176x220 0 ffffff", px(0, 4, 1, 4));
		// A missing folder makes the write fail and shows an error.
		assertTrue(ok(s, "file:///c/none/x.png") instanceof Alert);
	}
}
