/*
 * Tests the editor canvas and its Edit and Image menus by tapping the canvas, sending key codes
 * and choosing menu items. Most checks use px(), whose string starts with the image size and then
 * lists the colour of each x,y pair it is given. copyDot() builds a five-pixel clipboard that the
 * copy and paste tests share. Settings in P and DrawCanvas statics such as buf, ist, sw and sh are
 * read or changed directly.
 */
package paint;

import static app.menu.Emu.*;
import static javax.microedition.lcdui.Canvas.KEY_STAR;
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;

import org.junit.Test;

import Main.*;
import tools.ClipboardScreen;

/** The editor, the editor menu, the Edit menu and the Image menu. */
public class EditorTest {

	/** Chooses L.str[s] in the Edit menu. */
	private static Displayable edit(int s) {
		return pick(menu(81), s);
	}

	@Test
	public void editorMovesDrawsAndOpensTheMenu() {
		DrawCanvas ed = editor();
		key(ed, -4, -2, -3, -3, -2, -5);
		ed.pointerPressed(10, 12);
		// The three colours belong to 0,8, 1,8 and the tap at 10,12.
		assertEquals("176x220 0 ffffff 0", px(0, 8, 1, 8, 10, 12));
		Displayable m = key(ed, -6);
		assertEquals("File,Edit,Image,More", items(m));
		// A key on the submenu returns to the main editor menu, and the same key there returns to
		// the editor.
		assertSame(m, key(pick(m, 80), -7));
		assertSame(ed, key(m, -7));
	}

	@Test
	public void selectAllAndUnselectChangeTheSelectionItems() {
		editor();
		assertSame(PPM.midlet.ed, edit(142));
		// With no points px() gives only the image size, so the selection spans the whole image.
		assertEquals(px(), DrawCanvas.sw + "x" + DrawCanvas.sh);
		assertTrue(items(menu(81)).contains("Copy,Cut,Crop,Unselect"));
		edit(87);
		assertFalse(items(menu(81)).contains("Copy"));
	}

	/** Opens the editor, draws a dot at 0,0, copies it with four white pixels right of it and moves to 31,40. */
	private static DrawCanvas copyDot() {
		DrawCanvas ed = editor();
		ed.pointerPressed(0, 0);
		key(ed, KEY_STAR, -4, KEY_STAR);
		edit(82);
		ed.pointerPressed(31, 40);
		return ed;
	}

	@Test
	public void copyViewAndDeleteTheClipboard() {
		copyDot();
		// Width 5 is the dot plus the four white pixels to its right.
		assertEquals(5, DrawCanvas.buf.getWidth());
		Displayable e = menu(81);
		assertTrue(items(e).contains("Paste,Paste transparent,Clipboard,Delete clipboard"));
		assertTrue(pick(e, 85) instanceof ClipboardScreen);
		assertSame(e, back(shown()));
		edit(90);
		assertFalse(items(menu(81)).contains("Paste"));
	}

	@Test
	public void pasteAndPasteTransparent() {
		DrawCanvas ed = copyDot();
		edit(83);
		ed.pointerPressed(30, 40);
		ed.pointerPressed(33, 40);
		edit(84);
		ed.pointerPressed(32, 40);
		// The opaque paste at 30 writes white over 31; 33, tapped black, stays black because the
		// transparent paste at 32 skips the clipboard's white pixels.
		assertEquals("176x220 0 ffffff 0 0", px(30, 40, 31, 40, 32, 40, 33, 40));
	}

	@Test
	public void cutAndClearWhitenTheSelectionOrAll() {
		DrawCanvas ed = editor();
		ed.pointerPressed(9, 9);
		ed.pointerPressed(0, 0);
		key(ed, KEY_STAR, -4, -2, KEY_STAR);
		edit(88);
		// Cut whitens only the selection: 9,9 outside it stays black.
		assertEquals("176x220 0 ffffff", px(9, 9, 0, 0));
		// Shows the clipboard as the image so the cut content can be checked.
		DrawCanvas.set(DrawCanvas.buf);
		assertEquals("5x5 0", px(0, 0));
		edit(86);
		assertEquals("5x5 ffffff", px(0, 0));
	}

	@Test
	public void cropKeepsTheSelectionEvenDrawnBackwards() {
		DrawCanvas ed = editor();
		ed.pointerPressed(20, 20);
		key(ed, KEY_STAR, -1, -3, -3, KEY_STAR);
		edit(89);
		// The tap at 20,20 ends up at 8,4, the far corner of the 9x5 crop.
		assertEquals("9x5 0", px(8, 4));
	}

	@Test
	public void undoRestoresAStepKeepsFiveAndObeysTheSetting() {
		DrawCanvas ed = editor();
		for (int i = 0; i < 7; i++)
			ed.pointerPressed(i, 0);
		assertSame(ed, choose(edit(47), "2"));
		// Taps at 0 to 2 survive and 3 onward are gone, and ist then shows one step left.
		assertEquals("176x220 0 ffffff", px(2, 0, 3, 0));
		assertEquals(1, DrawCanvas.ist);
		ed = editor();
		P.isUndo = false;
		ed.pointerPressed(1, 1);
		assertFalse(items(menu(81)).contains("Undo"));
	}

	@Test
	public void imageScalesToNearestPixel() {
		DrawCanvas ed = editor();
		key(ed, -5);
		Displayable i = menu(65), s = pick(i, 65);
		assertEquals("176", ((TextField) ((Form) s).get(0)).getString());
		// A height of 0 keeps the form open.
		assertSame(s, ok(s, "352", "0"));
		assertSame(ed, ok(s, "352", "440"));
		// Scaling by 2 maps 0,0 onto 0..1 in both axes, so 1,1 is black and 2,0 white.
		assertEquals("352x440 0 ffffff", px(1, 1, 2, 0));
		assertEquals(2, DrawCanvas.ist);
		assertSame(i, back(pick(i, 65)));
	}

	@Test
	public void optionsSetPencilSizeAndStep() {
		DrawCanvas ed = editor();
		Displayable o = pick(menu(65), 110);
		// An empty first field is rejected.
		assertSame(o, ok(o, "", "7"));
		assertSame(ed, ok(o, "3"));
		key(ed, -4, -2, -5);
		// Black at 6,6 and 8,8 and white at 9,8 mark the edge of the drawn block.
		assertEquals("176x220 0 0 ffffff", px(6, 6, 8, 8, 9, 8));
	}

	@Test
	public void cursorAndPaletteSetTheirSetting() {
		DrawCanvas ed = editor();
		assertSame(ed, choose(pick(menu(65), 92), "Dot"));
		// Choosing "Dot" stores 2 in P.cursor.
		assertEquals(2, P.cursor);
		assertSame(ed, choose(pick(menu(65), 91), "ff0000"));
		key(ed, -5);
		// The palette colour becomes the one the next dot is drawn in.
		assertEquals("176x220 ff0000", px(0, 0));
	}
}
