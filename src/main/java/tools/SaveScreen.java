package tools;

import java.io.*;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.*;

import Main.*;

/** Writes P.saveimage as a PNG file. */
public class SaveScreen extends Form implements CommandListener {

	private Displayable back;
	private TextField f;

	public SaveScreen(Displayable back) {
		super(L.str[56]);
		this.back = back;
		append(f = new TextField(L.str[80], P.path + "image.png", 256, TextField.ANY));
		addCommand(PPM.ok);
		addCommand(PPM.back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == PPM.back) {
			PPM.dsp.setCurrent(back);
			return;
		}
		try {
			FileConnection fc = (FileConnection) Connector.open(f.getString());
			if (fc.exists())
				fc.truncate(0);
			else
				fc.create();
			OutputStream o = fc.openOutputStream();
			o.write(png(P.saveimage));
			o.close();
			fc.close();
			PPM.dsp.setCurrent(PPM.midlet.ed);
		} catch (Exception e) {
			PPM.dsp.setCurrent(new Alert(L.str[56], e.toString(), null, AlertType.ERROR), this);
		}
	}

	/** The PNG of i: 8-bit RGB, a zlib stream of stored deflate blocks, one a row. */
	private static byte[] png(Image i) throws IOException {
		int w = i.getWidth(), h = i.getHeight(), n = w * 3 + 1, a = 1, b = 0;
		int[] p = new int[w];
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(z);
		d.writeShort(0x7801);
		for (int y = 0; y < h; y++) {
			i.getRGB(p, 0, w, 0, y, w, 1);
			// block header: final flag, then LEN and its complement, low byte first
			d.writeByte(y == h - 1 ? 1 : 0);
			d.writeByte(n);
			d.writeByte(n >> 8);
			d.writeByte(~n);
			d.writeByte(~n >> 8);
			// filter byte 0, then red, green and blue of each pixel, summed into Adler-32
			for (int x = -1; x < w * 3; x++) {
				int v = x < 0 ? 0 : p[x / 3] >> 16 - x % 3 * 8 & 255;
				d.writeByte(v);
				a = (a + v) % 65521;
				b = (b + a) % 65521;
			}
		}
		d.writeInt(b << 16 | a);
		ByteArrayOutputStream o = new ByteArrayOutputStream(), hd = new ByteArrayOutputStream();
		DataOutputStream s = new DataOutputStream(o), t = new DataOutputStream(hd);
		t.writeInt(w);
		t.writeInt(h);
		t.writeInt(0x08020000);
		t.writeByte(0);
		s.write(new byte[] { (byte) 137, 80, 78, 71, 13, 10, 26, 10 });
		chunk(s, "IHDR", hd.toByteArray());
		chunk(s, "IDAT", z.toByteArray());
		chunk(s, "IEND", new byte[0]);
		return o.toByteArray();
	}

	/** Writes a PNG chunk: length, type, data and the CRC-32 of type and data. */
	private static void chunk(DataOutputStream s, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes();
		s.writeInt(data.length);
		s.write(t);
		s.write(data);
		s.writeInt(~crc(crc(-1, t), data));
	}

	private static int crc(int c, byte[] b) {
		for (int i = 0; i < b.length; i++) {
			c ^= b[i] & 255;
			for (int k = 0; k < 8; k++)
				c = c >>> 1 ^ 0xEDB88320 & -(c & 1);
		}
		return c;
	}
}
