/*
 * Tests drive the app through the Emu helpers: editor() opens the editor, menu() and pick() step
 * through menus, and ok()/back() close a screen and return the next Displayable. Results are
 * checked through alert text, a sampled menu pixel and px(), which reports the image size and
 * pixel colours. The tests also read and write static state directly: settings in P, and
 * DrawCanvas's image, cursor and ist count.
 */
package app.menu;

import static app.menu.Emu.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;

import org.junit.Test;

import Main.*;
import paint.DrawCanvas;

/** The More menu: image info, about, settings, effects, memory and text. */
public class MoreMenuTest {

	@Test
	public void imageInfoAboutAndMemoryShowAlerts() {
		editor();
		// The image info alert gives the size of the new image, the same 176x220 that px() reports
		// elsewhere.
		assertEquals("176 x 220", ((Alert) pick(menu(28), 117)).getString());
		assertEquals(L.str[23], ((Alert) pick(menu(28), 9)).getString());
		// Only the unit is checked, so the test does not depend on the amount shown.
		assertTrue(((Alert) pick(menu(28), 6)).getString().contains("KB"));
	}

	/** The colour at the right end of row 1 of a new main menu after two paints. */
	private static int row1() {
		MenuCanvas m = new MenuCanvas((byte) 0);
		Image i = Image.createImage(m.getWidth(), m.getHeight());
		m.paint(i.getGraphics());
		m.paint(i.getGraphics());
		int[] p = new int[1];
		int h = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM).getHeight();
		// Samples one pixel 3 in from the right edge, at y = 2h + 3(h+2)/2; with h = 16 that is 32
		// + 27 = 59.
		i.getRGB(p, 0, 1, m.getWidth() - 3, 2 * h + 3 * (h + 2) / 2, 1, 1);
		// Drops the alpha byte so the result compares with plain 0xRRGGBB values.
		return p[0] & 0xFFFFFF;
	}

	@Test
	public void settingsStoreLightMenusUndoAndFolder() {
		DrawCanvas ed = editor();
		Form s = (Form) pick(menu(28), 45);
		((ChoiceGroup) s.get(0)).setSelectedFlags(new boolean[] { true, false });
		((TextField) s.get(1)).setString("file:///c/");
		// Back discards the form, so the check on the next line still sees a non-white row.
		assertSame(ed, back(s));
		assertNotEquals(0xFFFFFF, row1());
		assertSame(ed, ok(s));
		assertEquals("true false", P.isLight + " " + P.isUndo);
		assertEquals(0xFFFFFF, row1());
		// The folder typed into the settings becomes the title of the main menu's item 1.
		assertEquals("file:///c/", pick(new MenuCanvas((byte) 0), 1).getTitle());
	}

	@Test
	public void effectsGiveTheirTableResults() {
		editor();
		P.color = 0x336699;
		// A 4x3 image filled row by row, so pixel 1,1 is entry 5, 0x78C828, the colour the noise
		// checks compare against.
		DrawCanvas.set(Image.createRGBImage(new int[] { 0x0A141E, 0xC86432, 0x3C4650, 0x5AB4FA, 0x1E3C5A, 0x78C828,
				0xFA0A82, 0x050505, 0xFFFFFF, 0x000000, 0x646464, 0x2850A0 }, 4, 3, false));
		List e = (List) pick(menu(28), 93);
		assertEquals(37, e.size());
		// pixel 1,1 of the result; with a size, pixel 0,0 (turns and mirrors); "-": noise within 32 of 78c828
		String[] want = ("8737d7,787878,a08c78,0,40c000,715a56,780000,-,ffd2aa,78ff00,37ff00,58a808,4baeb1,7beeb9,"
				+ "98e848,c82878,74ec00,7ca454,afff00,a141e,783728,c800,28,3x4 ffffff,3x4 5ab4fa,559760,-,855a56,6a641e,"
				+ "c828,780028,a141e,9e9e9e,78c800,4x3 5ab4fa,4x3 ffffff,4x3 2850a0").split(",");
		for (int n = 0; n < 37; n++) {
			e.setSelectedIndex(n, true);
			((CommandListener) e).commandAction(List.SELECT_COMMAND, e);
			boolean turn = want[n].contains("x");
			String got = turn ? px(0, 0) : px(1, 1);
			// Skips the four-character size prefix, which is "4x3 " or "3x4 ", leaving only the
			// hex colour.
			int p = Integer.parseInt(got.substring(4), 16);
			// Runs only for "-" entries and checks each channel at shifts 0, 8 and 16.
			for (int s = 0; s < 24 && want[n].equals("-"); s += 8)
				assertTrue(Math.abs((p >> s & 255) - (0x78C828 >> s & 255)) <= 32);
			if (!want[n].equals("-"))
				assertEquals("effect " + n, turn ? want[n] : "4x3 " + want[n], got);
		}
		// After 37 effects ist is 5, so it does not rise with every effect.
		assertEquals(5, DrawCanvas.ist);
	}

	@Test
	public void textDrawsAtTheCursor() {
		DrawCanvas ed = editor();
		DrawCanvas.x = DrawCanvas.y = 10;
		Displayable m = key(ed, -6);
		TextBox t = (TextBox) pick(pick(m, 28), 94);
		assertSame(ed, ok(t));
		// OK with empty text records no step.
		assertEquals(0, DrawCanvas.ist);
		t.setString("W");
		assertSame(ed, ok(t));
		int dark = 0;
		// Scans a 20x20 block from 10,10: i % 20 gives the column and i / 20 the row.
		for (int i = 0; i < 400; i++)
			dark += px(10 + i % 20, 10 + i / 20).endsWith(" 0") ? 1 : 0;
		assertTrue(dark > 0);
		assertEquals(1, DrawCanvas.ist);
		assertSame(m, back(t));
	}
}
