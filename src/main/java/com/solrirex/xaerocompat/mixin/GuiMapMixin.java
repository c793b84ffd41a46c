/*
 * Extends Xaero's world map screen in two ways: MapIntegration adds claim options to its
 * right-click menu, and a second injection adds an FTB Chunks map button to the screen.
 */
package com.solrirex.xaerocompat.mixin;

import com.solrirex.xaerocompat.client.FTBChunksMapButton;
import com.solrirex.xaerocompat.client.MapIntegration;

import java.util.ArrayList;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xaero.map.gui.GuiMap;
import xaero.map.gui.MapTileSelection;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

@Mixin(value = GuiMap.class, remap = false)
public abstract class GuiMapMixin {
	
	@Shadow
	private ResourceKey<Level> rightClickDim;
	
	@Shadow
	private MapTileSelection mapTileSelection;
	
	@Shadow
	private int rightClickX;
	
	@Shadow
	private int rightClickZ;
	
	/**
	 * At TAIL the option list has already been built, so MapIntegration appends to that same
	 * returned list in place.
	 */
	@Inject(method = "getRightClickOptions", at = @At("TAIL"), remap = false)
	private void ftbu$addClaimOptions(CallbackInfoReturnable<ArrayList<RightClickOption>> cir) {
		// An arithmetic right shift by 4 turns block coordinates into chunk coordinates, flooring
		// negatives. For example, block 37 becomes chunk 2, and block -1 becomes chunk -1.
		MapIntegration.addOptions((GuiMap) (Object) this, cir.getReturnValue(), rightClickDim, mapTileSelection,
				rightClickX >> 4, rightClickZ >> 4);
	}
	
	@Inject(method = "m_7856_", at = @At("TAIL"), remap = false)
	private void ftbu$addDisplayModeButton(CallbackInfo ci) {
		// Casting through Object lets the mixin class treat itself as the target GuiMap instance.
		var screen = (GuiMap) (Object) this;
		screen.addButton(FTBChunksMapButton.createFor(screen));
	}
}
