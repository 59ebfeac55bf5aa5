/*
 * Shows one of six full-screen menus of an image-editing program, chosen by a type byte. The
 * constructors fill the label list for that type, and the edit menu's list depends on DrawCanvas
 * undo, selection and clipboard flags. paint draws the title, the soft-key bar, the highlighted
 * row and an icon for each label. keyPressed and pointerPressed move the shared current index and
 * call runItem, which matches the chosen label against L.str entries and then shows another screen
 * or MenuCanvas, or calls an editor action and returns to PPM.midlet.ed. Unless P.isLight is set,
 * a background image gains random shapes at construction and on each key press, and a random
 * two-colour gradient is drawn over it.
 */
package app.menu;

import Main.L;
import Main.NY;
import Main.P;
import Main.PPM;
import Main.Device;

import paint.InfoScreen;
import paint.AboutScreen;
import paint.DrawCanvas;
import paint.GfxUtil;
import paint.SettingsScreen;
import paint.TextViewer;

import options.OptionsScreen;

import ui.ImageEffectScreen;
import ui.PaletteScreen;
import ui.ChoiceScreen;
import ui.BarRenderer;
import ui.UndoScreen;
import ui.DialogScreen;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import tools.SaveScreen;
import tools.ClipboardScreen;

/**
 * Menu display and navigation system.
 *
 * <p>Different menu types are selected via {@code menus}: top-level (0), editor menu (1)
 * and its submenus (2 to 5).</p>
 *
 * <p>Handles keyboard/pointer events and launches corresponding screens or actions.</p>
 */
public class MenuCanvas extends Canvas {

	/**
	 * Plain font.
	 */
	private Font plain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	/**
	 * Bold font.
	 */
	private Font bold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/** Small bold font, used for long item lists. */
	private Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * Screen size, read once after full-screen mode is set; the background size, the hit tests and
	 * the shape positions all use these values.
	 */
	private int Width, Height;
	private Image img = null; //background
	/**
	 * Image being edited, handed to the save, effect and info screens and to the submenus opened
	 * from type 1; null when built by the one-argument constructor.
	 */
	private Image bigimg;
	/**
	 * Graphics of img; drawRandomShape draws through it, so shapes pile up in the background
	 * across key presses.
	 */
	private Graphics gr;
	/**
	 * Created only when P.isLight is false, together with img and gr; drawRandomShape returns
	 * early when img is null, so r is used only in that mode.
	 */
	private Random r;
	/**
	 * Strip of 16-pixel icons; paint takes the cell at x = 16·k for a label. Stays null if the
	 * resource fails to load.
	 */
	private Image icons;
	/**
	 * Screen to return to from types 2 to 5, and the parent handed to NewImageScreen, SaveScreen
	 * and DialogScreen.
	 */
	private Displayable dis;

	/**
	 * Endpoints of the random gradient drawn over the background in paint.
	 */
	private int color1, color2;
	/**
	 * Labels shown in order; runItem compares the chosen label's text, not its index, so a label's
	 * position may vary between menus.
	 */
	private String[] items;
	
	/**
	 * Index of the highlighted row, kept in 0 to items.length - 1 by the wrap-around in keyPressed
	 * and the bounds check in pointerPressed.
	 */
	private int current = 0;
	private byte menus;
	/**
	 * Row height in pixels; paint replaces it with the small font's height for a long type 3 list,
	 * and pointerPressed divides by the same value, so taps stay aligned with rows.
	 */
	private int ofy;
	/**
	 * Running y of the row being drawn during paint; afterwards it holds the list height, which
	 * the next paint uses as the gradient height.
	 */
	private int incr;
	/**
	 * Labels handed to the ChoiceScreen opened from type 4.
	 */
	private String[] subitems;
	/**
	 * Time of the last list tap, used for double-tap detection in pointerPressed.
	 */
	private long time;
	/**
	 * Labels of the 37 entries listed by the ChoiceScreen of type 5.
	 */
	private String[] effects;

	
	/**
	 * Creates a menu of the given type.
	 *
	 * @param men        Menu type (see class description)
	 * @param disp       Previous screen, handed to screens opened from this menu
	 * @param image      Image being edited
	 */
	public MenuCanvas(byte men, Displayable disp, Image image)
	{
		// Full-screen mode is set before the size is read, so that getWidth and getHeight cover
		// the whole display.
		setFullScreenMode(true);

		Width = getWidth();
		Height = getHeight();

		dis = disp;
		bigimg = image;
		menus = men;

		try {
			icons = Image.createImage("/res/icons.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each type fills its own label list; only type 4 fills subitems and only type 5 fills
		// effects.
		switch (menus) {
		case 0:

			items = new String[5];
			items[0] = L.str[0];
			items[1] = L.str[1];
			items[2] = L.str[129];
			items[3] = L.str[2];
			items[4] = L.str[3];
			break;
		case 1:
			items = new String[4];
			items[0] = L.str[80];
			items[1] = L.str[81];
			items[2] = L.str[65];
			items[3] = L.str[28];
			break;
		case 2:

			items = new String[6];
			items[0] = L.str[0];
			items[1] = L.str[1];
			items[2] = L.str[56];
			items[3] = L.str[129];
			items[4] = L.str[2];
			items[5] = L.str[3];

			break;
		case 3:

			// The edit list is built once from the flags as they stand now, so it does not change
			// while this menu is shown.
			Vector vec = new Vector();
			vec.addElement(L.str[86]);
			vec.addElement(L.str[142]);
			// The undo entry is offered only when DrawCanvas.ist is nonzero and undo is enabled;
			// runItem checks the same condition again.
			if (DrawCanvas.ist != 0 && P.isUndo)
				vec.addElement(L.str[47]);

			if (DrawCanvas.mark) {
				vec.addElement(L.str[82]);
				vec.addElement(L.str[88]);
				vec.addElement(L.str[89]);
				vec.addElement(L.str[87]);
			}
			if (DrawCanvas.copy) {
				vec.addElement(L.str[83]);
				vec.addElement(L.str[84]);
				vec.addElement(L.str[85]);
				vec.addElement(L.str[90]);
			}

			// Copies the Vector into the array; with every flag set the list has 11 entries, with
			// none set it has 2.
			items = new String[vec.size()];
			for (int i = 0; i < items.length; i++)
				items[i] = (String) vec.elementAt(i);
			break;

		case 4:
			items = new String[4];
			items[0] = L.str[65];
			items[1] = L.str[110];
			items[2] = L.str[92];
			items[3] = L.str[91];

			subitems = new String[4];
			subitems[0] = L.str[66];
			subitems[1] = L.str[10];
			subitems[2] = L.str[67];
			subitems[3] = L.str[14];

			break;

		case 5:

			items = new String[6];
			items[0] = L.str[117];
			items[1] = L.str[9];
			items[2] = L.str[45];
			items[3] = L.str[93];
			items[4] = L.str[6];
			items[5] = L.str[94];

			// Slots 23 and 24 share one label, and several entries add a suffix to a shared base
			// label.
			effects = new String[37];

			effects[0] = L.str[68];
			effects[1] = L.str[69];
			effects[2] = L.str[70];
			effects[3] = L.str[71];
			effects[4] = L.str[72];
			effects[5] = L.str[21];
			effects[6] = L.str[73];
			effects[7] = L.str[74];

			effects[8] = L.str[75];
			effects[9] = L.str[76];
			effects[10] = L.str[77];
			effects[11] = L.str[78] + "-";
			effects[12] = "XOR";
			effects[13] = "OR";
			effects[14] = L.str[78] + "+";
			effects[15] = L.str[79] + " RGB";
			effects[16] = L.str[111];
			effects[17] = L.str[112];

			effects[18] = L.str[76] + " 2";
			effects[19] = L.str[113] + " 1";
			effects[20] = L.str[114];
			effects[21] = L.str[115];
			effects[22] = L.str[116];

			effects[23] = L.str[118];
			effects[24] = L.str[118];
			effects[25] = L.str[119];

			effects[26] = L.str[74];
			effects[27] = L.str[21] + " 1";
			effects[28] = L.str[21] + " 2";

			effects[29] = L.str[134];
			effects[30] = L.str[135];
			effects[31] = L.str[113] + " 2";

			effects[32] = L.str[99];
			effects[33] = L.str[136];
			effects[34] = L.str[141] + " " + L.str[102];

			effects[35] = L.str[141] + " " + L.str[103];

			effects[36] = L.str[143];

			break;
		}

		// Row height is the plain font height plus 2, e.g. 18 for a 16-pixel font.
		ofy = plain.getHeight() + 2;
		if (!P.isLight) {
			r = new Random();
			// The >>> 1 clears the sign bit, so each % n yields 0 to n-1: the first argument falls
			// in 50 to 169 and the other three in 166 to 255.
			color1 = GfxUtil.color((r.nextInt() >>> 1) % 120 + 50, 255 - (r.nextInt() >>> 1) % 90, 255 - (r.nextInt() >>> 1) % 90,
					255 - (r.nextInt() >>> 1) % 90);
			color2 = GfxUtil.color((r.nextInt() >>> 1) % 120 + 50, 255 - (r.nextInt() >>> 1) % 90, 255 - (r.nextInt() >>> 1) % 90,
					255 - (r.nextInt() >>> 1) % 90);

			// The background is two plain font heights shorter than the screen and is drawn
			// centred in paint.
			img = Image.createImage(Width, Height - 2 * plain.getHeight());
			gr = img.getGraphics();
			// The loop bound is drawn anew on each test, so the loop stops at the first draw not
			// greater than i; a draw of 0 on the first test gives no shapes.
			for (int i = 0; i < (r.nextInt() >>> 1) % 50; i++)
				drawRandomShape();
		}
	}

	/**
	 * Creates the top-level main menu.
	 *
	 * @param men Menu subtype (0 for main menu)
	 */
	public MenuCanvas(byte men)//main
	{
		setFullScreenMode(true);

		Width = getWidth();
		Height = getHeight();

		// Only type 0 is built here; dis and bigimg stay null, and none of the type 0 actions read
		// them.
		menus = men;

		try {
			icons = Image.createImage("/res/icons.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		switch (menus) {
		case 0:

			items = new String[5];
			items[0] = L.str[0];
			items[1] = L.str[1];
			items[2] = L.str[129];
			items[3] = L.str[2];
			items[4] = L.str[3];
			break;

		}
		ofy = plain.getHeight() + 2;
		// Background set-up is the same as in the three-argument constructor.
		if (!P.isLight) {
			r = new Random();
			color1 = GfxUtil.color((r.nextInt() >>> 1) % 120 + 50, 255 - (r.nextInt() >>> 1) % 90, 255 - (r.nextInt() >>> 1) % 90,
					255 - (r.nextInt() >>> 1) % 90);
			color2 = GfxUtil.color((r.nextInt() >>> 1) % 120 + 50, 255 - (r.nextInt() >>> 1) % 90, 255 - (r.nextInt() >>> 1) % 90,
					255 - (r.nextInt() >>> 1) % 90);

			img = Image.createImage(Width, Height - 2 * plain.getHeight());
			gr = img.getGraphics();
			for (int i = 0; i < (r.nextInt() >>> 1) % 50; i++)
				drawRandomShape();
		}
	}

	/**
	 * Executes the action associated with a menu item.
	 *
	 * @param i Index of the item selected
	 */
	public void runItem(int i) {

		// Each test below is a separate if, so every branch whose L.str entry equals the label
		// runs.
		String command = items[i];

		if (menus == 0) {
			if (command.equals(L.str[0])) {
				// The main menu passes itself as the screen to return to, while
				// the file submenu passes its previous screen.
				PPM.dsp.setCurrent(new NewImageScreen(this));
			}
			if (command.equals(L.str[1])) {
				
				PPM.dsp.setCurrent(new FileBrowser(P.path));
			}
			if (command.equals(L.str[129])) {
				TextViewer help = new TextViewer();
				// Help text is read from the /lang/help resource, with this menu passed to the
				// viewer.
				help.openFile("/lang/help", this, L.str[129]);
				PPM.dsp.setCurrent(help);
			}
			
			if (command.equals(L.str[2])) {
				PPM.dsp.setCurrent(new ConfirmScreen(2));
			}
			if (command.equals(L.str[3])) {
				PPM.midlet.destroyApp(true);
			}
			
		}

		if (menus == 1)// editor menu
		{
			if (command.equals(L.str[80])) {

				// Submenus get this editor menu as dis, so their right soft key comes back here,
				// and they share the same image.
				PPM.dsp.setCurrent(new MenuCanvas((byte) 2, this, bigimg));
			}
			if (command.equals(L.str[81])) {

				PPM.dsp.setCurrent(new MenuCanvas((byte) 3, this, bigimg));
			}
			if (command.equals(L.str[65])) {

				PPM.dsp.setCurrent(new MenuCanvas((byte) 4, this, bigimg));
			}
			if (command.equals(L.str[28])) {

				PPM.dsp.setCurrent(new MenuCanvas((byte) 5, this, bigimg));

			}
		}

		if (menus == 2)//File Submenu
		{
			if (command.equals(L.str[0])) {
				PPM.dsp.setCurrent(new NewImageScreen(dis));
			}
			if (command.equals(L.str[1])) {
				
				PPM.dsp.setCurrent(new FileBrowser(P.path));
			}

			if (command.equals(L.str[56])) {
			
				// The image goes into P.saveimage before SaveScreen is built; SaveScreen gets dis,
				// the editor menu that opened this one.
				P.saveimage = bigimg;

				PPM.dsp.setCurrent(new SaveScreen(dis));
			}
			if (command.equals(L.str[129])) {
				TextViewer help = new TextViewer();
				help.openFile("/lang/help", this, L.str[129]);
				PPM.dsp.setCurrent(help);
			}
			if (command.equals(L.str[2])) {

				// The file submenu passes 1 to ConfirmScreen where type 0 passes 2.
				PPM.dsp.setCurrent(new ConfirmScreen(1));
			}
			if (command.equals(L.str[3])) {
				PPM.midlet.destroyApp(true);
			}
			
		}

		
		if (menus == 3) // EDIT menu
		{

			if (command.equals(L.str[47])) {
				// The list was built when this menu was created, so the undo condition is checked
				// again; if it no longer holds, the editor is shown instead.
				if (DrawCanvas.ist != 0 && P.isUndo) {
					PPM.dsp.setCurrent(new UndoScreen(DrawCanvas.isteps, 1));
				} else
					PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[142])) {
				DrawCanvas.MarkAll();
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[82])) {
				DrawCanvas.Copy();
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[83])) {
				// The paste branches only set pasteMode and the pasting flag on DrawCanvas and
				// then return to the editor.
				DrawCanvas.pasteMode = 1;
				DrawCanvas.pasting = true;
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}

			if (command.equals(L.str[84])) {
				DrawCanvas.pasteMode = 2;
				DrawCanvas.pasting = true;
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[85])) {
				// ClipboardScreen is given this menu rather than the editor.
				PPM.dsp.setCurrent(new ClipboardScreen(this, (byte) 1));
			}
			if (command.equals(L.str[86])) {
				PPM.midlet.ed.Clear();
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[87])) {
				PPM.midlet.ed.Unselect();
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[88])) {

				// Copy is called before Clear on the same selection, then the editor is shown.
				DrawCanvas.Copy();

				PPM.midlet.ed.Clear();
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[89])) {
				PPM.midlet.ed.Crop();
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			if (command.equals(L.str[90])) {
				PPM.midlet.ed.DelBuf();
				PPM.dsp.setCurrent(PPM.midlet.ed);
			}
			
		}
		
		if (menus == 4)
		{
			if (command.equals(L.str[65])) {

				PPM.dsp.setCurrent(new ImageEffectScreen(this, bigimg));
			}
			if (command.equals(L.str[91])) {

				PPM.dsp.setCurrent(new PaletteScreen(1));
			}
			if (command.equals(L.str[92])) {
				// The choice list gets the images in PPM.midlet.cur with the labels in subitems,
				// in mode 2.
				PPM.dsp.setCurrent(new ChoiceScreen(PPM.midlet.cur, subitems, 2));

			}
			if (command.equals(L.str[110])) {
				PPM.dsp.setCurrent(new OptionsScreen(this));
			}

		}
		
		if (menus == 5)
		{

			if (command.equals(L.str[117])) {

				PPM.dsp.setCurrent(new ImageInfoScreen(bigimg));
			}
			if (command.equals(L.str[9])) {

				PPM.dsp.setCurrent(new AboutScreen());
			}
			if (command.equals(L.str[45])) {

				PPM.dsp.setCurrent(new SettingsScreen());
			}
			if (command.equals(L.str[93])) {

				// The array length matches the 37 effect labels; only slot 0 holds the edited
				// image and the rest stay null.
				Image[] images = new Image[effects.length];
				images[0] = bigimg;
				PPM.dsp.setCurrent(new ChoiceScreen(images, effects, 3));
			}
			if (command.equals(L.str[6])) {
				new InfoScreen();
			}

			if (command.equals(L.str[94])) {

				PPM.dsp.setCurrent(new DialogScreen(dis, L.str[94], 0));
			}
			
			
		}

	}

	/**
	 * Paints the title, the soft bar and the items of the menu selected by {@code menus}.
	 */
	protected void paint(Graphics g) {
		this.setFullScreenMode(true);
		g.setFont(plain);
		g.setColor(0xffffff);
		g.fillRect(0, 0, Width, Height);
		// Height of the title area; rows are drawn below it, and pointerPressed subtracts the same
		// two plain heights.
		int offset = 2 * plain.getHeight();
		if (!P.isLight && img != null) {
			// Layers: a fixed two-colour bar fill over the whole screen, the shape image centred,
			// then the random gradient from the title down.
			BarRenderer.drawRect(g, 0xFF94B7E9, 0xFFDDE7F5, 0, 0, Width, Height);
			g.drawImage(img, Width / 2, Height / 2, Graphics.VCENTER | Graphics.HCENTER);
			// incr still holds the list height from the previous paint, 0 on the first, so the
			// gradient spans the rows drawn last time.
			GfxUtil.drawVGradient(g, color2, color1, 0, offset, Width, incr);
		}

		switch (menus) {
		case 0:

			// When the NY.forNY text for the current language has no '-', it is the title;
			// otherwise a fixed string with Device.Platform is shown.
			if (NY.forNY(PPM.midlet.lang).indexOf('-') == -1)
				BarRenderer.drawTitle(g, NY.forNY(PPM.midlet.lang));

			else
				BarRenderer.drawTitle(g, "ProPaintMobile. " + Device.Platform);

			BarRenderer.drawSoftBar(g, L.str[5], L.str[3]);

			break;
		case 1:

			BarRenderer.drawTitle(g, L.str[29]);
			BarRenderer.drawSoftBar(g, L.str[5], L.str[4]);
			break;
		case 2:
			BarRenderer.drawTitle(g, L.str[80]);
			BarRenderer.drawSoftBar(g, L.str[5], L.str[4]);
			break;
		case 3:
			BarRenderer.drawTitle(g, L.str[81]);
			BarRenderer.drawSoftBar(g, L.str[5], L.str[4]);
			break;

		case 4:
			BarRenderer.drawTitle(g, L.str[65]);
			BarRenderer.drawSoftBar(g, L.str[5], L.str[4]);

			break;
		case 5:
			BarRenderer.drawTitle(g, L.str[28]);
			BarRenderer.drawSoftBar(g, L.str[5], L.str[4]);
			break;
		}

		
		// Type 3 can hold up to 11 rows; above 8 it switches to the small font and sets ofy to
		// that font's height, which stays for later paints and taps.
		if (menus == 3 && items.length > 8) {
			g.setFont(small);
			ofy = small.getHeight();
		} else
			g.setFont(bold);

		g.setColor(P.fmback1);
		// After this translate, row j starts at y = j·ofy; the translate is undone at the end of
		// paint.
		g.translate(0, offset);

		if (items.length > 0) {
			g.setColor(P.fmbar);

			// Highlight bar for the current row; e.g. current 2 with ofy 18 fills y 36 to 52, and
			// the border is drawn one pixel outside it.
			g.fillRect(-1, current * ofy, Width, ofy - 1);

			g.setColor(P.fmbord);
			g.drawRect(-1, current * ofy - 1, Width, ofy);

		}

		incr = 0;
		for (int j = 0; j < items.length; j++) {
			g.setColor(P.fmtextnc);
			// The selected row is found by its y position; its text is first drawn one pixel right
			// and down in the shadow colour, then in the current-row colour.
			if (incr == current * ofy) {
				g.setColor(P.fmshadow);
				g.drawString(items[j], 19, incr + 1, 0);
				g.setColor(P.fmtextcur);

			}

			// Icons are chosen by label text from 16×16 cells at x = 16·k; a label that matches
			// several tests gets several icons at the same spot.
			if (items[j].equals(L.str[0]) || items[j].equals(L.str[80])
					|| items[j].equals(L.str[93]) || items[j].equals(L.str[117]))
				g.drawRegion(icons, 0, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);

			if (items[j].equals(L.str[1])) {
				g.drawRegion(icons, 16, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);
			}

			if (items[j].equals(L.str[56])) {
				g.drawRegion(icons, 32, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);
			}

			if (items[j].equals(L.str[2])) {
				g.drawRegion(icons, 48, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);

			}
			// This label uses the same cell, at x 48, as L.str[2].
			if (items[j].equals(L.str[129])) {
				g.drawRegion(icons, 48, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);

			}
			if (items[j].equals(L.str[3])) {
				g.drawRegion(icons, 64, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);
			}
			if (items[j].equals(L.str[28])) {
				g.drawRegion(icons, 80, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);
			}
			if (items[j].equals(L.str[81])) {
				g.drawRegion(icons, 96, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);
			}
			if (items[j].equals(L.str[65]) || items[j].equals(L.str[110])) {
				g.drawRegion(icons, 112, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);
			}
			if (items[j].equals(L.str[6])) {
				g.drawRegion(icons, 128, 0, 16, 16, Sprite.TRANS_NONE, 1, incr + 1, 0);
			}

			// These images are right-anchored at x 18, so they end where the text begins.
			if (items[j].equals(L.str[9]) || items[j].equals(L.str[45])) {
				g.drawImage(PPM.midlet.ins[3], 18, incr + 1, Graphics.TOP | Graphics.RIGHT);
			}
			if (items[j].equals(L.str[94])) {
				g.drawImage(PPM.midlet.ins[17], 18, incr + 1, Graphics.TOP | Graphics.RIGHT);
			}
			if (items[j].equals(L.str[91])) {
				g.drawImage(PPM.midlet.ins[1], 18, incr + 1, Graphics.TOP | Graphics.RIGHT);
			}
			if (items[j].equals(L.str[92])) {
				g.drawImage(PPM.midlet.cur[0], 18, incr + 1, Graphics.TOP | Graphics.RIGHT);
			}
			g.drawString(items[j], 18, incr, 0);

			// After the loop incr equals items.length·ofy, the list height.
			incr += ofy;

		}
		// Two-pixel black rules mark the bottom of the last row and the top of the list.
		g.setColor(0x000000);
		g.drawLine(-1, incr + 1, Width + 1, incr + 1);
		g.drawLine(-1, incr + 2, Width + 1, incr + 2);

		g.drawLine(-1, -1, Width + 1, -1);
		g.drawLine(-1, -2, Width + 1, -2);

		g.translate(0, -offset);

	}

	/**
	 * Handles key presses.
	 *
	 * @param keyCode Key code
	 */
	public void keyPressed(int keyCode) {

		int keyAct = this.getGameAction(keyCode);
		
		// Each key press adds one more shape to the background when it exists.
		if (!P.isLight)
			drawRandomShape();
		// repaint only queues a paint, so the index change below is what gets drawn.
		this.repaint();
		// Left and Up move back, Right and Down move forward, both wrapping: with 5 items Up from
		// 0 goes to 4 and Down from 4 goes to 0.
		if (keyAct == Canvas.UP || keyAct == Canvas.LEFT) {
			current--;
			if (current < 0)
				current = items.length - 1;
		}
		if (keyAct == Canvas.RIGHT || keyAct == Canvas.DOWN) {
			current++;
			if (current > items.length - 1)
				current = 0;
		}
		// Fire or the left soft key runs the highlighted item.
		if (keyAct == Canvas.FIRE || keyCode == Device.leftSoftKey)
			runItem(current);

		// The right soft key leaves the app from the main menu and returns to the editor from the
		// editor menu. From any submenu it returns to the editor menu it came from.
		if (keyCode == Device.rightSoftKey) {
			switch (menus) {
			case 0:

				PPM.midlet.destroyApp(true);
				break;

			case 1:
				PPM.dsp.setCurrent(PPM.midlet.ed);
				break;
			case 2:
				PPM.dsp.setCurrent(dis);
				break;
			case 3:
				PPM.dsp.setCurrent(dis);
				break;
			case 4:
				PPM.dsp.setCurrent(dis);
				break;
			case 5:
				PPM.dsp.setCurrent(dis);
				break;
			 
			}

		}
	}

	/**
	 * Handles pointer presses.
	 *
	 * @param x X coordinate
	 * @param y Y coordinate
	 */
	protected void pointerPressed(int x, int y) {
		// Along the bottom bar, a width of twice the bar height at the left acts as the left soft
		// key and the same width at the right as the right soft key.
		int barH = BarRenderer.getSoftBarHeight();

		if (x < barH * 2 && y > Height - barH)
			runItem(current);
		else if (x > Width - barH * 2 && y > Height - barH) {
			// The same back-out rules as the right soft key in keyPressed.
			switch (menus) {
			case 0:

				PPM.midlet.destroyApp(true);
				break;
			case 1:
				PPM.dsp.setCurrent(PPM.midlet.ed);
				break;
			case 2:
				PPM.dsp.setCurrent(dis);
				break;
			case 3:
				PPM.dsp.setCurrent(dis);
				break;
			case 4:
				PPM.dsp.setCurrent(dis);
				break;
			case 5:
				PPM.dsp.setCurrent(dis);
				break;
		

			}

		} else {
			int tempcurrent = current;
			// Maps the tap to a row: with a 16-pixel plain font, ofy 18, a tap at y 70 gives
			// offset 38 and row 2; taps outside the list keep current.
			int offset = y - 2 * plain.getHeight(); // below the title
			if (offset > 0 && offset < items.length * ofy) {
				current = offset / ofy;
			}
			// A second tap on the same row within 700 ms runs it; time starts at 0, so the first
			// tap only selects. Two quick taps outside the list also run the highlighted item.
			if (System.currentTimeMillis() - time < 700 && tempcurrent == current)
				runItem(current);
			time = System.currentTimeMillis();
			repaint();
		}
	}

	
	/**
	 * Draws one random shape onto the background image; the set of shapes depends on the title text.
	 */
	private void drawRandomShape() {
		// Returns at once in light mode, where img, gr and r were never created.
		if (img == null)
			return;
		// The shape set is picked by the same '-' test on the NY.forNY text that picks the title
		// in paint.
		if (NY.forNY(PPM.midlet.lang).indexOf('-') == -1) {
			// Cases 0–2 draw an X, 3–5 a short X with a cross, 6–8 a plus, each set with odds of 1
			// in 3.
			switch ((r.nextInt() >>> 1) % 9) {

			case 0:
			case 1:
			case 2: {
				// Each colour channel is 150 to 229.
				gr.setColor((r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150);
				int x = (r.nextInt() >>> 1) % Width;
				int y = (r.nextInt() >>> 1) % Height;
				// size is below Width / 2, so each arm reaches less than a quarter of the width
				// from the centre.
				int size = (r.nextInt() >>> 1) % (Width / 2);
				gr.drawLine(x, y, x + size / 2, y + size / 2);
				gr.drawLine(x, y, x - size / 2, y - size / 2);
				gr.drawLine(x, y, x + size / 2, y - size / 2);
				gr.drawLine(x, y, x - size / 2, y + size / 2);

				break;
			}
			case 3:
			case 4:
			case 5: {
				gr.setColor((r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150);
				int x = (r.nextInt() >>> 1) % Width;
				int y = (r.nextInt() >>> 1) % Height;
				int size = (r.nextInt() >>> 1) % (Width / 2);
				gr.drawLine(x, y, x + size / 4, y + size / 4);
				gr.drawLine(x, y, x - size / 4, y - size / 4);
				gr.drawLine(x, y, x + size / 4, y - size / 4);
				gr.drawLine(x, y, x - size / 4, y + size / 4);
				gr.drawLine(x - size / 2, y, x + size / 2, y);
				gr.drawLine(x, y - size / 2, x, y + size / 2);

				break;
			}
			case 6:
			case 7:
			case 8: {
				gr.setColor((r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150);
				int x = (r.nextInt() >>> 1) % Width;
				int y = (r.nextInt() >>> 1) % Height;
				int size = (r.nextInt() >>> 1) % (Width / 2);
				gr.drawLine(x - size / 2, y, x + size / 2, y);
				gr.drawLine(x, y - size / 2, x, y + size / 2);
				break;
			}
			}
		} else {
			// The draw is 0 to 7: values 0–3 and 6 draw a line, 4–5 a rectangle and 7 an arc.
			switch ((r.nextInt() >>> 1) % 8) {

			case 0:
			case 1:
			case 2:
			case 3:
			case 6:
				gr.setColor((r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150);
				gr.drawLine((r.nextInt() >>> 1) % Width, (r.nextInt() >>> 1) % Height, (r.nextInt() >>> 1) % Width,
						(r.nextInt() >>> 1) % Height);

				break;
			case 4:
			case 5:
				gr.setColor((r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150);
				gr.drawRect((r.nextInt() >>> 1) % Width, (r.nextInt() >>> 1) % Height, (r.nextInt() >>> 1) % Width,
						(r.nextInt() >>> 1) % Height);

				break;
			case 7:
			case 8:
				gr.setColor((r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150, (r.nextInt() >>> 1) % 80 + 150);
				// The start angle and the arc angle are each 0 to 359 degrees.
				gr.drawArc((r.nextInt() >>> 1) % Width, (r.nextInt() >>> 1) % Height, (r.nextInt() >>> 1) % Width,
						(r.nextInt() >>> 1) % Height, (r.nextInt() >>> 1) % 360, (r.nextInt() >>> 1) % 360);
				break;
			}
		}
	}

}
