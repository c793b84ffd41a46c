// Stand-in for Forge's MinecraftForge and its event bus (Forge is not rebuilt here).
package net.minecraftforge.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();

	public static class EventBus {
		public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

		@SuppressWarnings("unchecked")
		public <T> void addListener(Consumer<T> listener) {
			listeners.add((Consumer<Object>) listener);
		}

		/** Hands the event to each listener of its type. */
		public void post(Object event) {
			for (Consumer<Object> listener : listeners) {
				try {
					listener.accept(event);
				} catch (ClassCastException e) {
					// A listener of another type rejects the event at its entry, a frame that the
					// stack trace hides, so the trace starts here; a cast inside it is rethrown.
					if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) {
						throw e;
					}
				}
			}
		}
	}
}
