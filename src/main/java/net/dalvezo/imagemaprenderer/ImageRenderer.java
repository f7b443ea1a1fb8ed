/*
 * Draws a web image onto a Bukkit map once. load accepts only an http or https URL with a host,
 * downloads the image with ImageIO and scales it with MapPalette. The first render after a load
 * draws it at the canvas origin, then sets done so later calls return at once. A failed load
 * leaves image null, which render logs once if a path was given.
 */
package net.dalvezo.imagemaprenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapPalette;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class ImageRenderer extends MapRenderer {
	private BufferedImage image;
	// Set once the map has been drawn (or drawing failed), so render does nothing until load
	private boolean done;
	private String sourcePath;

	public ImageRenderer() {
		this(null);
	}

	public ImageRenderer(String imagePath) {
		this.sourcePath = imagePath;
		this.done = false;
		if (imagePath != null) {
			this.load(imagePath);
		}
	}

	public boolean load(String imagePath) {
		this.sourcePath = imagePath;
		this.done = false;
		// Rejects null, malformed or hostless paths before any download, and clears image so
		// render cannot draw a stale picture.
		if (!isValid(imagePath)) {
			this.image = null;
			return false;
		}
		try {
			BufferedImage original = ImageIO.read(new URL(imagePath));
			// ImageIO.read returns null when no installed reader accepts the data.
			if (original == null) {
				this.image = null;
				return false;
			}
			this.image = MapPalette.resizeImage(original);
			return true;
		} catch (IOException e) {
			this.image = null;
			return false;
		}
	}

	public static boolean isValid(String URL) {
		try {
			URL url = new URL(URL);
			// toURI rejects some strings that URL accepts, such as ones with unescaped spaces; the
			// exception ends in the catch.
			url.toURI();
			String protocol = url.getProtocol();
			if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
				return false;
			}
			String host = url.getHost();
			return host != null && !host.isEmpty();
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void render(MapView view, MapCanvas canvas, Player player) {
		if (this.done) {
			return;
		}

		if (this.image == null) {
			if (this.sourcePath != null) {
				Bukkit.getLogger()
						.warning("ImageMapRenderer: Failed to load image for map " + view.getId() + " from " + this.sourcePath);
			}
			this.done = true;
			return;
		}

		canvas.drawImage(0, 0, this.image);
		// Turns off the player position marker, which would otherwise appear on the image.
		view.setTrackingPosition(false);
		this.done = true;
	}
}
