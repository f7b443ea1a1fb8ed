/*
 * Tests ImageRenderer with the test class itself acting as the MapView, and a canvas lambda that
 * records the width of each image drawn. The first test serves a 1x1 PNG from a local HTTP server
 * and expects exactly one draw, 128 wide, across three renders, and position tracking switched
 * off. The second test expects malformed or non-HTTP URLs to draw nothing.
 */
package net.dalvezo.imagemaprenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ImageRendererTest implements MapView {
	private List<Integer> drawn = new ArrayList<>();
	private MapCanvas canvas = (x, y, image) -> drawn.add(image.getWidth(null));
	private boolean tracking = true;

	public int getId() {
		return 1;
	}

	public void setTrackingPosition(boolean trackingPosition) {
		tracking = trackingPosition;
	}

	@Test
	public void drawsDownloadedImageOnce() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A length of 0 makes HttpServer send a chunked body, since the PNG size is not known
			// in advance.
			exchange.sendResponseHeaders(200, 0);
			ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", exchange.getResponseBody());
			exchange.close();
		});
		server.start();
		ImageRenderer renderer = new ImageRenderer();
		renderer.render(this, canvas, null);
		renderer.load("http://127.0.0.1:" + server.getAddress().getPort());
		// The server stops before the later renders, so those draws can only use what load
		// fetched.
		server.stop(0);
		renderer.render(this, canvas, null);
		renderer.render(this, canvas, null);
		// The render before load adds nothing, and only one of the two later renders draws the 1x1
		// image, at 128 wide.
		assertEquals(Arrays.asList(128), drawn);
		assertFalse(tracking);
	}

	@Test
	public void rejectsBadUrls() {
		assertFalse(ImageRenderer.isValid("http:///a"));
		new ImageRenderer("ftp://a/b").render(this, canvas, null);
		assertEquals(0, drawn.size());
	}
}
