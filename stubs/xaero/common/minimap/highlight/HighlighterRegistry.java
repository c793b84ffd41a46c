// Stand-in for Xaero's Minimap highlighter registry (the mod is not served here).
package xaero.common.minimap.highlight;

import java.util.ArrayList;
import java.util.List;

public class HighlighterRegistry {
	private List<ChunkHighlighter> highlighters = new ArrayList<>();

	public void register(ChunkHighlighter highlighter) {
		highlighters.add(highlighter);
	}

	/** Closes the registry: nothing can be registered after it. */
	public void end() {
		highlighters = List.copyOf(highlighters);
	}

	public List<ChunkHighlighter> getHighlighters() {
		return highlighters;
	}
}
