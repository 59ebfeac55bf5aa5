package paint;

import static app.menu.Emu.*;
import static javax.microedition.lcdui.Canvas.KEY_STAR;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;

import Main.*;
import tools.ClipboardScreen;

/** The editor, the editor menu and the Edit menu. */
public class EditorTest {

	/** Chooses L.str[s] in the Edit menu. */
	private static Displayable edit(int s) throws Exception {
		return pick(menu(81), s);
	}

	@Test
	public void editorMovesDrawsSelectsAndOpensMenus() throws Exception {
		DrawCanvas ed = editor();
		key(ed, -4, -2, -3, -3, -2, -5);
		assertEquals(0, px(0, 8));
		assertEquals(0xFFFFFF, px(1, 8));
		ed.pointerPressed(10, 12);
		assertEquals(0, px(10, 12));
		key(ed, KEY_STAR, -4, -2, KEY_STAR);
		assertEquals("10 12 5 5", DrawCanvas.sx + " " + DrawCanvas.sy + " " + DrawCanvas.sw + " " + DrawCanvas.sh);
		Displayable m = key(ed, -6);
		assertEquals("File,Edit,Image,More", items(m));
		for (int[] s : new int[][] { { 80, 0 }, { 81, 86 }, { 65, 65 }, { 28, 117 } })
			assertTrue(items(pick(m, s[0])).startsWith(L.str[s[1]]));
		assertEquals(items(m), items(key(pick(m, 80), -7)));
		assertSame(ed, key(m, -7));
	}

	@Test
	public void selectAllListsTheSelectionItems() throws Exception {
		editor();
		assertFalse(items(menu(81)).contains("Copy"));
		assertSame(PPM.midlet.ed, edit(142));
		assertEquals(DrawCanvas.img.getWidth(), DrawCanvas.sw);
		assertTrue(items(menu(81)).contains("Copy,Cut,Crop,Unselect"));
	}

	/** Opens the editor with a black dot at 0,0 and the row of it and four white pixels in the clipboard. */
	private static DrawCanvas copyDot() throws Exception {
		DrawCanvas ed = editor();
		ed.DelBuf();
		ed.pointerPressed(0, 0);
		key(ed, KEY_STAR, -4, KEY_STAR);
		edit(82);
		return ed;
	}

	@Test
	public void copyFillsTheClipboard() throws Exception {
		copyDot();
		assertEquals(5, DrawCanvas.buf.getWidth());
		assertTrue(items(menu(81)).contains("Paste,Paste transparent,Clipboard,Delete clipboard"));
	}

	@Test
	public void cutCopiesThenClears() throws Exception {
		editor().pointerPressed(1, 1);
		edit(142);
		edit(88);
		assertEquals(0xFFFFFF, px(1, 1));
		DrawCanvas.set(DrawCanvas.buf);
		assertEquals(0, px(1, 1));
	}

	@Test
	public void clearWhitensTheSelectionOrAll() throws Exception {
		DrawCanvas ed = editor();
		ed.pointerPressed(1, 1);
		ed.pointerPressed(3, 3);
		key(ed, KEY_STAR, -4, -2, KEY_STAR);
		edit(86);
		assertEquals(0, px(1, 1));
		assertEquals(0xFFFFFF, px(3, 3));
		edit(87);
		edit(86);
		assertEquals(0xFFFFFF, px(1, 1));
	}

	@Test
	public void cropKeepsTheSelectionEvenDrawnBackwards() throws Exception {
		DrawCanvas ed = editor();
		ed.pointerPressed(20, 20);
		key(ed, KEY_STAR, -1, -3, -3, KEY_STAR);
		edit(89);
		assertEquals("9x5", DrawCanvas.img.getWidth() + "x" + DrawCanvas.img.getHeight());
		assertEquals(0, px(8, 4));
	}

	@Test
	public void unselectDropsTheSelectionItems() throws Exception {
		editor();
		edit(142);
		edit(87);
		assertFalse(items(menu(81)).contains("Crop"));
	}

	@Test
	public void pasteFollowsTheCursorThenLands() throws Exception {
		DrawCanvas ed = copyDot();
		ed.pointerPressed(31, 40);
		edit(83);
		assertTrue(DrawCanvas.chaspressed);
		ed.pointerPressed(30, 40);
		assertFalse(DrawCanvas.chaspressed);
		assertEquals(0, px(30, 40));
		assertEquals(0xFFFFFF, px(31, 40));
	}

	@Test
	public void pasteTransparentLeavesOutWhite() throws Exception {
		DrawCanvas ed = copyDot();
		ed.pointerPressed(31, 40);
		edit(84);
		ed.pointerPressed(30, 40);
		assertEquals(0, px(30, 40));
		assertEquals(0, px(31, 40));
	}

	@Test
	public void clipboardShowsAndReturns() throws Exception {
		copyDot();
		Displayable e = menu(81);
		assertTrue(pick(e, 85) instanceof ClipboardScreen);
		assertSame(e, cmd(shown(), false));
	}

	@Test
	public void deleteClipboardDropsThePasteItems() throws Exception {
		copyDot();
		edit(90);
		assertFalse(items(menu(81)).contains("Paste"));
	}

	@Test
	public void undoRestoresAStepAndKeepsFive() throws Exception {
		DrawCanvas ed = editor();
		for (int i = 0; i < 7; i++)
			ed.pointerPressed(i, 0);
		assertEquals(5, DrawCanvas.ist);
		Displayable u = edit(47);
		assertSame(ed, choose(u, 1));
		assertEquals(0, px(2, 0));
		assertEquals(0xFFFFFF, px(3, 0));
		assertEquals(1, DrawCanvas.ist);
	}

	@Test
	public void undoOffSavesNoStep() throws Exception {
		editor();
		P.isUndo = false;
		PPM.midlet.ed.pointerPressed(1, 1);
		assertEquals(0, DrawCanvas.ist);
		assertFalse(items(menu(81)).contains("Undo"));
	}
}
