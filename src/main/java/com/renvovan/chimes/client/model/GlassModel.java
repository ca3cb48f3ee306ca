/*
 * Builds and animates a hanging glass wind chime with two sibling roots at the same pivot. One
 * root carries the string, clapper and tag, and the other carries the glass bowl. The constructor
 * looks parts up by the names createBodyLayer gives them, so the two must stay in step. setupAnim
 * poses every part each frame from the render state, using a fading swing while isSwinging is set
 * and a steady sway otherwise. A single instance shows only one of the two roots, chosen by
 * renderTagHalfOnly.
 */
package com.renvovan.chimes.client.model;

import com.renvovan.chimes.block.entity.WindBellBE;
import com.renvovan.chimes.client.renderer.state.WindBellRenderState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

public class GlassModel extends Model<WindBellRenderState> {
	private final ModelPart SmallGlassWindBell;
	private final ModelPart GlassBowlBone;
	private final ModelPart ChimeStringBone;
	private final ModelPart ChimeBone;
	private final ModelPart Tag;
	private final ModelPart SmallGlassWindBellB;

	/**
	 * Fixed at construction: true shows the string, clapper and tag root, and false shows the bowl
	 * root.
	 */
	private boolean renderTagHalfOnly;

	/**
	 * The lookups follow the hierarchy built in createBodyLayer: the bowl sits under the B root,
	 * and the tag sits under the clapper, which sits under the string.
	 */
	public GlassModel(ModelPart root, boolean renderTagHalfOnly) {
		super(root, RenderTypes::entityCutout);
		this.renderTagHalfOnly = renderTagHalfOnly;

		this.SmallGlassWindBell = root.getChild("SmallGlassWindBell");
		this.SmallGlassWindBellB = root.getChild("SmallGlassWindBellB");
		this.GlassBowlBone = SmallGlassWindBellB.getChild("GlassBowlBone");
		this.ChimeStringBone = SmallGlassWindBell.getChild("ChimeStringBone");
		this.ChimeBone = ChimeStringBone.getChild("ChimeBone");
		this.Tag = ChimeBone.getChild("Tag");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Both roots get the same offset so their pivots coincide, though setupAnim repositions
		// them every frame.
		PartDefinition SmallGlassWindBell = partdefinition.addOrReplaceChild("SmallGlassWindBell", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

		PartDefinition SmallGlassWindBellB = partdefinition.addOrReplaceChild("SmallGlassWindBellB", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

		SmallGlassWindBellB.addOrReplaceChild("GlassBowlBone", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
				.texOffs(0, 11).addBox(-2.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 6.0F, 0.0F));

		// Zero-width boxes like this one are flat planes, turned -0.7854 rad (a quarter pi) about
		// Y.
		SmallGlassWindBell.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, -3).addBox(0.0F, -11.375F, -1.5F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 11.375F, 0.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition ChimeStringBone = SmallGlassWindBell.addOrReplaceChild("ChimeStringBone", CubeListBuilder.create(), PartPose.offset(0.0F, 6.0F, 0.0F));

		ChimeStringBone.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(24, -3).addBox(0.0F, -5.375F, -1.5F, 0.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 5.375F, 0.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition ChimeBone = ChimeStringBone.addOrReplaceChild("ChimeBone", CubeListBuilder.create().texOffs(18, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 3.0F, 0.0F));

		PartDefinition Tag = ChimeBone.addOrReplaceChild("Tag", CubeListBuilder.create(), PartPose.offset(0.0F, 5.0F, 0.0F));

		Tag.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(29, -5).addBox(0.0F, 2.625F, -2.5F, 0.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -2.625F, 0.0F, 0.0F, -0.7854F, 0.0F));
		// The 64x64 size must match the texture that the texOffs values index into.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(WindBellRenderState state) {
		super.setupAnim(state);
		float speedLvl = 1;
		float partialTick = state.partialTick;
		float anim = state.chimeTicks + partialTick;
		// Adding x*7 + z*13 shifts the phase per block, so nearby bells don't sway in sync. For a
		// bell at x=1, z=2, the shift is 7 + 26 = 33 ticks. The clock comes from the local
		// player's tickCount.
		float WindBellAnim = Minecraft.getInstance().player.tickCount + partialTick + state.blockPos.getX() * 7 + state.blockPos.getZ() * 13;
		float WindIntensityLvl = 0.8f;

		if (state.isSwinging) {
			// The amplitude is divided by 10 + anim/5.9, so the swing fades as chimeTicks grows.
			// At anim 0 the peak is 0.1 rad, and by anim 59 the divisor is 20, giving 0.05 rad.
			ChimeStringBone.xRot = Mth.sin((anim) * 1.25F / (float) Math.PI) / (10 + anim / 5.9f);
			ChimeStringBone.zRot = Mth.cos(anim * 1.25F / (float) Math.PI) / (10 + anim / 5.9f);
			GlassBowlBone.zRot = ((Mth.sin(anim * 1.25F / (float) Math.PI) / (10 + anim / 5.9f)) * speedLvl);
			GlassBowlBone.xRot = ((Mth.cos(anim * 1.25F / (float) Math.PI) / (10 + anim / 5.9f)) * speedLvl);
			// Adding pi turns both roots over about Z so the chime hangs downward. Both roots get
			// identical values so the bowl stays aligned with the string.
			SmallGlassWindBell.zRot = SmallGlassWindBellB.zRot = (float) ((Math.cos(anim * 1.25F / (float) Math.PI) / (10 + anim / 5.9f)) * speedLvl + Math.PI);
			SmallGlassWindBell.xRot = SmallGlassWindBellB.xRot = (float) ((Math.sin(anim * 1.25F / (float) Math.PI) / (10 + anim / 5.9f)) * speedLvl);
			Tag.yRot = (float) (Math.sin(anim * 1.25F / (float) Math.PI) / (10 + anim / 5.9f)) * speedLvl;
		}
		else {
			// Each part uses its own rate (0.28, 0.1824 and 0.104 after the 0.8 factor), so the
			// string, bowl and roots drift in and out of phase.
			ChimeStringBone.xRot = (float) (Math.cos((WindBellAnim - 4) * 0.35f * WindIntensityLvl) * 0.05f);
			ChimeStringBone.zRot = (float) (Math.sin((WindBellAnim - 4) * 0.35f * WindIntensityLvl) * 0.05f);
			GlassBowlBone.xRot = ((float) (Math.cos(WindBellAnim * 0.228f * WindIntensityLvl) * 0.05f)) * speedLvl;
			GlassBowlBone.zRot = ((float) (Math.sin(WindBellAnim * 0.228f * WindIntensityLvl) * 0.05f)) * speedLvl;
			SmallGlassWindBell.zRot = SmallGlassWindBellB.zRot = (float) (Math.cos(WindBellAnim * 0.13f * WindIntensityLvl) * 0.1f * speedLvl + Math.PI);
			SmallGlassWindBell.xRot = SmallGlassWindBellB.xRot = (float) (Math.cos(WindBellAnim * 0.13f * WindIntensityLvl) * 0.02f) * speedLvl;
		}
		// These values are set in both branches and are not cleared between frames. (8, 16, 8)
		// centres the roots horizontally within a 16-unit block.
		Tag.y = 5;
		SmallGlassWindBell.setPos(8, 16, 8);
		SmallGlassWindBellB.setPos(8, 16, 8);
		// This tag sway applies whether or not the bell is swinging and reuses the per-position
		// phase.
		Tag.yRot = (float) (Math.sin(WindBellAnim * 0.018f) * 5.7f);
		Tag.zRot = (float) (Math.cos(WindBellAnim * 0.18f) * 0.015f);
		Tag.xRot = (float) (Math.cos(WindBellAnim * 0.18f) * 0.015f);

		SmallGlassWindBell.visible = this.renderTagHalfOnly;
		SmallGlassWindBellB.visible = !this.renderTagHalfOnly;
	}

	public AABB getRenderBoundingBox(WindBellBE blockEntity) {
		BlockPos pos = blockEntity.getBlockPos();
		// The Y bounds are given high-then-low, but AABB sorts each axis, so the box spans from
		// two blocks below the position to one above it.
		return new AABB(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, pos.getY() - 2, pos.getZ() + 1);
	}
}
