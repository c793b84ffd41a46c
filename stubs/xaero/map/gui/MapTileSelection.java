// Stand-in for Xaero's World Map tile selection (the mod is not served here): chunk coordinates.
package xaero.map.gui;

public class MapTileSelection {
	private final int startX;
	private final int startZ;
	private final int endX;
	private final int endZ;

	public MapTileSelection(int startX, int startZ, int endX, int endZ) {
		this.startX = startX;
		this.startZ = startZ;
		this.endX = endX;
		this.endZ = endZ;
	}

	public int getStartX() {
		return startX;
	}

	public int getStartZ() {
		return startZ;
	}

	public int getEndX() {
		return endX;
	}

	public int getEndZ() {
		return endZ;
	}
}
