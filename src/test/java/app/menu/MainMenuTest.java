package app.menu;

import static app.menu.Emu.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Main.*;

/** The main menu: start, help, reset and exit. */
public class MainMenuTest {

	@Test
	public void startShowsMainMenuThatKeysAndTapsDrive() throws Exception {
		start();
		PPM.midlet.destroyApp(true);
		MenuCanvas m = (MenuCanvas) start();
		assertEquals("New,Open,Help,Reset,Exit", items(m));
		int h = Font.getFont(0, 0, 0).getHeight(), row2 = 2 * h + 2 * (h + 2) + 1;
		m.pointerPressed(30, row2);
		assertSame(m, shown());
		m.pointerPressed(30, row2);
		assertEquals("Help", shown().getTitle());
		// from Help: down twice to Exit, wrap to New and back to Exit, then up to Open and Fire
		assertTrue(key(m, -2, -2, -4, -3, -1, -1, -1, -5) instanceof FileBrowser);
	}

	@Test
	public void helpShowsTextAndReturns() throws Exception {
		start();
		MenuCanvas m = new MenuCanvas((byte) 0);
		Form t = (Form) pick(m, 129);
		assertTrue(((StringItem) t.get(0)).getText().startsWith("Arrows move the cursor."));
		assertSame(m, cmd(t, false));
		editor();
		Displayable f = menu(80);
		assertSame(f, cmd(pick(f, 129), false));
	}

	@Test
	public void resetAsksAndRestoresDefaults() throws Exception {
		start();
		MenuCanvas m = new MenuCanvas((byte) 0);
		P.step = 9;
		P.isUndo = false;
		assertTrue(cmd(pick(m, 2), false) instanceof MenuCanvas);
		assertEquals(9, P.step);
		assertTrue(cmd(pick(m, 2), true) instanceof MenuCanvas);
		assertEquals(4, P.step);
		assertTrue(P.isUndo);
		editor();
		P.step = 9;
		assertSame(PPM.midlet.ed, cmd(pick(menu(80), 2), true));
		assertEquals(4, P.step);
	}

	@Test
	public void exitDestroysTheMidlet() throws Exception {
		start();
		key(new MenuCanvas((byte) 0), -7);
		assertNotSame(PPM.midlet, MIDletBridge.getCurrentMIDlet());
		start();
		pick(new MenuCanvas((byte) 0), 3);
		assertNotSame(PPM.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
