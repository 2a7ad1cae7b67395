package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's DrawContext: paints the HUD into an image, and keeps the texts drawn. */
public class DrawContext {
	public final BufferedImage image;
	private final Graphics2D graphics;
	public final List<String> texts = new ArrayList<>();

	public DrawContext(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
	}

	public int method_51421() {
		return image.getWidth();
	}

	public int method_51443() {
		return image.getHeight();
	}

	/** Fills the rectangle with an ARGB colour, blended over what is there. */
	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	/** Text with a shadow, its top at y; a colour without alpha is drawn opaque, as the game's text renderer does. */
	public void method_25303(Font font, String text, int x, int y, int color) {
		texts.add(text);
		int argb = (color & 0xFF000000) == 0 ? color | 0xFF000000 : color;
		graphics.setFont(font);
		int baseline = y + graphics.getFontMetrics().getAscent();
		// The shadow is always opaque here, where the game keeps the text's alpha; 0xFFFFFF gives
		// 0x3F3F3F.
		graphics.setColor(new Color(0xFF000000 | (argb & 0xFCFCFC) >> 2));
		graphics.drawString(text, x + 1, baseline + 1);
		graphics.setColor(new Color(argb, true));
		graphics.drawString(text, x, baseline);
	}
}
