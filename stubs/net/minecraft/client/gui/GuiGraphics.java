// Stand-in for Minecraft's GuiGraphics (no renderer is rebuilt): keeps what was drawn.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	/** Each fill as {x1, y1, x2, y2, argb}. */
	public final List<int[]> fills = new ArrayList<>();
	public final List<BufferedImage> textures = new ArrayList<>();

	/**
	 * Corners are kept as given; the game's fill orders them first.
	 */
	public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
		fills.add(new int[] {x1, y1, x2, y2, argb});
	}

	/** Loads the texture from assets/NAMESPACE/PATH, as the texture manager does. */
	public void blitInscribed(ResourceLocation texture, int x, int y, int boundsWidth, int boundsHeight, int rectWidth,
			int rectHeight) {
		URL url = ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path());
		try {
			if (url == null) {
				throw new IOException("missing texture " + texture);
			}
			textures.add(ImageIO.read(url));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
