// Stand-in for the Bukkit API
package org.bukkit.map;

import java.awt.Image;

public interface MapCanvas {
	void drawImage(int x, int y, Image image);
}
