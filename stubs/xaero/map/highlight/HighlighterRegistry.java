// Stand-in for Xaero's World Map highlighter registry (the mod is not served here).
package xaero.map.highlight;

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
