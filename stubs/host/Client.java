// Stand-in host: starts the game as Forge and Minecraft would for this mod (neither is rebuilt
// here). MixinHostLoader, the system class loader, has applied the mods' mixins to every class.
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

import xaero.common.HudMod;
import xaero.hud.minimap.module.MinimapSession;
import xaero.hud.module.HudModule;
import xaero.map.WorldMapSession;

public final class Client {
	private static final String MOD_CLASS = "com.solrirex.xaerocompat.FTBUXaeroCompat";

	private Client() {}

	public static void main(String[] args) throws Exception {
		start(Path.of("run"), Dist.CLIENT);
	}

	/**
	 * As Forge: constructs the mod and loads the client configs that it registered from the game
	 * folder; then, on a client, joins a world in the overworld, where Xaero's World Map and
	 * Minimap start their sessions. Everything stays in place for the caller.
	 */
	public static void start(Path gameDir, Dist dist) throws Exception {
		ModConfig.REGISTERED.clear();
		MinecraftForge.EVENT_BUS.listeners.clear();
		FMLEnvironment.dist = dist;

		Class<?> modClass = Class.forName(MOD_CLASS);
		ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
		modClass.getConstructor().newInstance();
		System.out.println("Constructed mod " + ModLoadingContext.get().activeModId + " on " + dist);
		if (dist != Dist.CLIENT) {
			return;
		}
		Language.load(ModLoadingContext.get().activeModId);
		// Only CLIENT configs are loaded, unlike Forge, which also loads COMMON configs at
		// startup.
		for (ModConfig config : ModConfig.REGISTERED) {
			if (config.getType() == ModConfig.Type.CLIENT) {
				Path file = config.load(gameDir.resolve("config"));
				System.out.println("Loaded config " + file + ":\n" + Files.readString(file));
			}
		}

		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = new ClientLevel(Level.OVERWORLD);
		minecraft.f_91074_ = new LocalPlayer();
		minecraft.f_91080_ = null;
		ClientPacketListener connection = new ClientPacketListener();
		new WorldMapSession().init(connection, 0L);
		MinimapSession minimap = new MinimapSession(new HudMod(), new HudModule(), connection);
		System.out.println("World map highlighters: " + names(WorldMapSession.getCurrentSession().getMapProcessor()
				.getHighlighterRegistry().getHighlighters()));
		System.out.println("Minimap highlighters: " + names(minimap.getHighlighterRegistry().getHighlighters()));
	}

	/** The player leaves the server. */
	public static void logOut() {
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = null;
		minecraft.f_91074_ = null;
		minecraft.m_91152_(null);
	}

	private static String names(List<?> highlighters) {
		return highlighters.stream().map(highlighter -> highlighter.getClass().getSimpleName()).toList().toString();
	}
}
