/*
 * Builds and animates the iron wind chime model for a chime two blocks tall. createBodyLayer
 * defines three roots: a plate with chain and short strings, four short tubes under it, and four
 * more tubes whose boxes begin where the first four end, so the lower block continues each tube.
 * The constructor finds those parts by the same names. Each frame, setupAnim turns time, block
 * position and the state's tick counters into sway angles, copies them onto both tube sets, and
 * shows either the upper roots or the lower root depending on which half is drawn.
 */
package com.renvovan.chimes.client.model;

import com.renvovan.chimes.block.WindChimeBlock;
import com.renvovan.chimes.block.state.properties.ChimesStates;
import com.renvovan.chimes.client.renderer.state.WindChimeRenderState;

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
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/**
 * Every field is a part that setupAnim moves or hides; the chain, plate and string pieces are
 * reached only through the TopperBone root.
 */
public class IronModel extends Model<WindChimeRenderState> {
	/**
	 * Fields ending in A sit in the MetalTopper tree and those ending in B in the MetalLower tree;
	 * each Str part is a pivot whose one child is the tube with the same size label.
	 */
	private final ModelPart MetalTopper;
	private final ModelPart Topper;
	private final ModelPart TopperBoneA;
	private final ModelPart BigStrA;
	private final ModelPart BigA;
	private final ModelPart SmaStrA;
	private final ModelPart SmaA;
	private final ModelPart MedStrA;
	private final ModelPart MedA;
	private final ModelPart LarStrA;
	private final ModelPart LarA;
	private final ModelPart MetalLower;
	private final ModelPart TopperBoneB;
	private final ModelPart LarStrB;
	private final ModelPart LarB;
	private final ModelPart BigStrB;
	private final ModelPart BigB;
	private final ModelPart MedStrB;
	private final ModelPart MedB;
	private final ModelPart SmaStrB;
	private final ModelPart SmaB;
	private final ModelPart TopperBone;

	/**
	 * Walks the baked tree from the root down using the exact names from createBodyLayer, so
	 * renaming a part in one place needs the same rename in the other.
	 */
	public IronModel(ModelPart modelPart) {
		super(modelPart, RenderTypes::entityCutout);
		this.MetalTopper = modelPart.getChild("MetalTopper");
		this.Topper = this.MetalTopper.getChild("Topper");
		this.TopperBoneA = this.Topper.getChild("TopperBoneA");
		this.BigStrA = this.TopperBoneA.getChild("BigStrA");
		this.BigA = this.BigStrA.getChild("BigA");
		this.SmaStrA = this.TopperBoneA.getChild("SmaStrA");
		this.SmaA = this.SmaStrA.getChild("SmaA");
		this.MedStrA = this.TopperBoneA.getChild("MedStrA");
		this.MedA = this.MedStrA.getChild("MedA");
		this.LarStrA = this.TopperBoneA.getChild("LarStrA");
		this.LarA = this.LarStrA.getChild("LarA");
		this.MetalLower = modelPart.getChild("MetalLower");
		this.TopperBoneB = this.MetalLower.getChild("TopperBoneB");
		this.LarStrB = this.TopperBoneB.getChild("LarStrB");
		this.LarB = this.LarStrB.getChild("LarB");
		this.BigStrB = this.TopperBoneB.getChild("BigStrB");
		this.BigB = this.BigStrB.getChild("BigB");
		this.MedStrB = this.TopperBoneB.getChild("MedStrB");
		this.MedB = this.MedStrB.getChild("MedB");
		this.SmaStrB = this.TopperBoneB.getChild("SmaStrB");
		this.SmaB = this.SmaStrB.getChild("SmaB");
		this.TopperBone = modelPart.getChild("TopperBone");
	}

	/**
	 * Each tube is a 2x2 box whose y starts at 0 below its pivot, so rotating it swings it about
	 * its top end. B boxes start at y 9, where the 9-long A boxes end, and add 13, 11, 9 and 7
	 * units for Lar, Big, Med and Sma, giving lengths of 22, 20, 18 and 16. The pivots sit 3 units
	 * out on -X (Lar), -Z (Big), +Z (Med) and +X (Sma).
	 */
	public static LayerDefinition createBodyLayer(){
		MeshDefinition Mesh = new MeshDefinition();
		PartDefinition Part = Mesh.getRoot();
		PartDefinition MetalTopper = Part.addOrReplaceChild("MetalTopper", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));
		PartDefinition Topper = MetalTopper.addOrReplaceChild("Topper", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));
		PartDefinition TopperBoneA = Topper.addOrReplaceChild("TopperBoneA", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition BigStrA = TopperBoneA.addOrReplaceChild("BigStrA", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, -3.0F));
		BigStrA.addOrReplaceChild("BigA", CubeListBuilder.create().texOffs(8, 12).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, 0.0F));
		PartDefinition SmaStrA = TopperBoneA.addOrReplaceChild("SmaStrA", CubeListBuilder.create(), PartPose.offset(3.0F, 2.0F, 0.0F));
		SmaStrA.addOrReplaceChild("SmaA", CubeListBuilder.create().texOffs(24, 12).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));
		PartDefinition MedStrA = TopperBoneA.addOrReplaceChild("MedStrA", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 3.0F));
		MedStrA.addOrReplaceChild("MedA", CubeListBuilder.create().texOffs(16, 12).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, 0.0F));
		PartDefinition LarStrA = TopperBoneA.addOrReplaceChild("LarStrA", CubeListBuilder.create(), PartPose.offset(-3.0F, 2.0F, 0.0F));
		LarStrA.addOrReplaceChild("LarA", CubeListBuilder.create().texOffs(0, 12).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));
		PartDefinition MetalLower = Part.addOrReplaceChild("MetalLower", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));
		PartDefinition TopperBoneB = MetalLower.addOrReplaceChild("TopperBoneB", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));
		PartDefinition LarStrB = TopperBoneB.addOrReplaceChild("LarStrB", CubeListBuilder.create(), PartPose.offset(-3.0F, 2.0F, 0.0F));
		LarStrB.addOrReplaceChild("LarB", CubeListBuilder.create().texOffs(0, 23).addBox(-1.0F, 9.0F, -1.0F, 2.0F, 13.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));
		PartDefinition BigStrB = TopperBoneB.addOrReplaceChild("BigStrB", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, -3.0F));
		BigStrB.addOrReplaceChild("BigB", CubeListBuilder.create().texOffs(8, 23).addBox(-1.0F, 9.0F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, 0.0F));
		PartDefinition MedStrB = TopperBoneB.addOrReplaceChild("MedStrB", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 3.0F));
		MedStrB.addOrReplaceChild("MedB", CubeListBuilder.create().texOffs(16, 23).addBox(-1.0F, 9.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, 0.0F));
		PartDefinition SmaStrB = TopperBoneB.addOrReplaceChild("SmaStrB", CubeListBuilder.create(), PartPose.offset(3.0F, 2.0F, 0.0F));
		SmaStrB.addOrReplaceChild("SmaB", CubeListBuilder.create().texOffs(24, 23).addBox(-1.0F, 9.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));
		PartDefinition TopperBone = Part.addOrReplaceChild("TopperBone", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));
		// The two chain planes are turned +π/4 and -π/4 about Y, crossing at right angles so the
		// flat pieces show from any side.
		TopperBone.addOrReplaceChild("Chain1_r1", CubeListBuilder.create().texOffs(32, 3).addBox(-1.5F, 0.0F, 0.0F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 3.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		TopperBone.addOrReplaceChild("Chain_r1", CubeListBuilder.create().texOffs(32, 0).addBox(-1.5F, -4.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 4.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		// String anchors use the same ±3 offsets as the tube pivots; the tube groups turn only in
		// quarter turns, so these four positions map onto one another and a string stays above a
		// tube for every facing.
		PartDefinition TopperBoneBase = TopperBone.addOrReplaceChild("TopperBoneBase", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, 0.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 4.0F, 0.0F));
		PartDefinition TopperStringLar = TopperBoneBase.addOrReplaceChild("TopperStringLar", CubeListBuilder.create(), PartPose.offset(-3.0F, 2.0F, 0.0F));
		TopperStringLar.addOrReplaceChild("LarString_r1", CubeListBuilder.create().texOffs(38, 0).addBox(-0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		PartDefinition TopperStringBig = TopperBoneBase.addOrReplaceChild("TopperStringBig", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, -3.0F));
		TopperStringBig.addOrReplaceChild("BigString_r1", CubeListBuilder.create().texOffs(38, 0).addBox(-0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		PartDefinition TopperBoneSma = TopperBoneBase.addOrReplaceChild("TopperBoneSma", CubeListBuilder.create(), PartPose.offset(3.0F, 2.0F, 0.0F));
		TopperBoneSma.addOrReplaceChild("SmaString_r1", CubeListBuilder.create().texOffs(38, 0).addBox(-0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		PartDefinition TopperBoneMed = TopperBoneBase.addOrReplaceChild("TopperBoneMed", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 3.0F));
		TopperBoneMed.addOrReplaceChild("MedString_r1", CubeListBuilder.create().texOffs(38, 0).addBox(-0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		return LayerDefinition.create(Mesh, 64, 64);
	}

	/**
	 * The block state must carry DOUBLE_BLOCK_HALF, FACING and SILENCED, or getValue throws.
	 */
	@Override
	public void setupAnim(WindChimeRenderState state) {
		super.setupAnim(state);
		float partialTicks = state.partialTick;
		BlockState blockState = state.blockState;
		boolean isUpper = blockState.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER;
		BlockPos pos = state.blockPos;
		Direction facing = blockState.getValue(WindChimeBlock.FACING);
		float smoothedMultiplier = 1.0F;
		float VelMultiplier = 1.0F;
		// At or below 0, or at 2 and above, the factor is a quarter per tick, so 4 ticks give 1.0.
		if (state.velocityTicks <= 0 || state.velocityTicks >= 2) {
			VelMultiplier = state.velocityTicks * 0.25F;
		}
		// From 0 to 2 the value is overwritten with partialTick blended in: at 1 tick with
		// partialTick 0.5 it is 0.375 unsilenced and 0.125 silenced, so it rises while unsilenced
		// and falls while silenced.
		if (state.velocityTicks >= 0 && state.velocityTicks <= 2) {
			if (blockState.getValue(ChimesStates.SILENCED) == Boolean.FALSE) {
				VelMultiplier = (state.velocityTicks + partialTicks) * 0.25F;
			}
			if (blockState.getValue(ChimesStates.SILENCED) == Boolean.TRUE) {
				VelMultiplier = (state.velocityTicks - partialTicks) * 0.25F;
			}
		}

		float silencedTicksMultiplier = 1.0F;
		if (state.silenceTicks <= 0 || state.silenceTicks >= 200) {
			silencedTicksMultiplier = 0.0F;
		}
		if (state.silenceTicks >= 0 && state.silenceTicks <= 200) {
			if (blockState.getValue(ChimesStates.SILENCED) == Boolean.TRUE) {
				silencedTicksMultiplier = state.silenceTicks + partialTicks;
			}
		}

		// Interaction clock for the damped string swing, advanced smoothly between ticks by
		// partialTick.
		float ticksCount = state.interactTicks + partialTicks;
		assert Minecraft.getInstance().player != null;

		// Reads the local player's tickCount, so a player must exist. The x*7 and z*13 terms shift
		// each block's phase so neighbouring chimes do not sway in step; a chime at x 1, z 2 runs
		// 33 ticks ahead of one at the origin.
		float oscillationOffset = Minecraft.getInstance().player.tickCount + partialTicks + pos.getX() * 7 + pos.getZ() * 13;

		// Each string value is a sine over a denominator that grows with ticksCount, so the swing
		// fades after an interaction: for Lar the bound is 1/9 ≈ 0.11 rad at 0 and 1/(9+10) ≈
		// 0.053 at 29. The different rate factors keep the four tubes out of phase.
		float LarStringMultiplier = (Mth.sin(ticksCount / Mth.PI) / (9.0f + ticksCount / 2.9f));
		float SmaStringMultiplier = (Mth.sin(ticksCount * 1.5f / Mth.PI) / (5.0f + ticksCount / 2.9f));
		float BigStringMultiplier = (Mth.sin(ticksCount * 1.15f / Mth.PI) / (9.0f + ticksCount / 1.9f));
		float MedStringMultiplier = (Mth.sin(ticksCount * 1.25f / Mth.PI) / (10.0f + ticksCount / 5.9f));
		// A very slow sine plus a faster one around 0.9 keep windStrength between 0.4 and 1.4.
		float windStrength = (float) (Math.sin(oscillationOffset * 0.0002) * 0.2f + Math.sin(oscillationOffset * 0.005f) * 0.3f + 0.9f);
		// The Y twists ignore windStrength and VelMultiplier, so tubes keep slowly turning even
		// when velocity is zero.
		float axisYLar = (float) Math.sin(oscillationOffset * 0.04) * 0.35f;
		float axisYSma = (float) Math.sin(oscillationOffset * 0.018) * 0.48f;
		// Sine and cosine at the same rate make the shared sway trace a circle of radius 0.05 ×
		// windStrength × VelMultiplier radians.
		float axisXGeneral = (float) Math.sin(oscillationOffset * 0.12) * (0.05f * windStrength) * VelMultiplier;
		float axisZGeneral = (float) Math.cos(oscillationOffset * 0.12) * (0.05f * windStrength) * VelMultiplier;
		float axisZLar = (float) (Math.sin(oscillationOffset * 0.11) * 0.02f * windStrength) * VelMultiplier;
		float axisZBig = (float) (Math.sin(oscillationOffset * 0.13) * 0.024f * windStrength) * VelMultiplier;
		float axisZMed = (float) (Math.sin(oscillationOffset * 0.15) * 0.028f * windStrength) * VelMultiplier;
		float axisZSma = (float) (Math.sin(oscillationOffset * 0.17) * 0.04f * windStrength) * VelMultiplier;
		float axisXLar = (float) (Math.cos(oscillationOffset * 0.11) * 0.02f * windStrength) * VelMultiplier;
		float axisXBig = (float) (Math.cos(oscillationOffset * 0.13) * 0.014f * windStrength) * VelMultiplier;
		float axisXMed = (float) (Math.cos(oscillationOffset * 0.15) * 0.028f * windStrength) * VelMultiplier;
		float axisXSma = (float) (Math.cos(oscillationOffset * 0.17) * 0.04f * windStrength) * VelMultiplier;

		// A half turn about X flips the roots so the tubes hang downward, and setPos centres them
		// on 8, 8 horizontally; MetalLower sits 16 units, one block, further along y.
		MetalTopper.xRot = Mth.PI;
		MetalLower.xRot = Mth.PI;
		TopperBone.xRot = Mth.PI;
		MetalTopper.setPos(8,16,8);
		MetalLower.setPos(8,32,8);
		TopperBone.setPos(8,16,8);
		/* we use B for underside model */
		if (facing.equals(Direction.NORTH)) {
			// A and B always receive the same yaw so both halves stay aligned.
			TopperBoneA.yRot = TopperBoneB.yRot = 0;
		}
		if (facing.equals(Direction.EAST)) {
			// 2.5π is a full turn plus 0.5π, so east is a quarter turn.
			TopperBoneA.yRot = TopperBoneB.yRot = Mth.PI * 2.5f;
		}
		if (facing.equals(Direction.SOUTH)) {
			TopperBoneA.yRot = TopperBoneB.yRot = Mth.PI;
		}
		if (facing.equals(Direction.WEST)) {
			TopperBoneA.yRot = TopperBoneB.yRot = Mth.PI * 1.5f;
		}
		// For north and south, each tube's X tilt gets the full shared sway and its Z tilt only a
		// fifth of it.
		float LarAxisX = axisXLar + axisXGeneral;
		float LarAxisY = axisYLar;
		float LarAxisZ = axisZLar + axisZGeneral / 5;
		float BigAxisX = axisXBig + axisXGeneral;
		float BigAxisY = (float) Math.sin(oscillationOffset * 0.01) * 0.45f;
		float BigAxisZ = axisZBig + axisZGeneral / 5;
		float MedAxisX = axisXMed + axisXGeneral;
		float MedAxisY = (float) Math.sin(oscillationOffset * 0.028) * 0.8f;
		float MedAxisZ = axisZMed + axisZGeneral / 5;
		float SmaAxisX = axisXSma + axisXGeneral;
		float SmaAxisY = -axisYSma;
		float SmaAxisZ = axisZSma + axisZGeneral / 5;
		// East and west turn the tube groups a quarter turn, so the X and Z terms swap, putting
		// the full shared sway on Z and the fifth on X.
		if(facing.equals(Direction.EAST)||facing.equals(Direction.WEST)) {
			LarAxisX = axisZLar + axisZGeneral / 5;
			LarAxisZ = axisXLar + axisXGeneral;
			BigAxisX = axisZBig + axisZGeneral / 5;
			BigAxisZ = axisXBig + axisXGeneral;
			MedAxisX = axisZMed + axisZGeneral / 5;
			MedAxisZ = axisXMed + axisXGeneral;
			SmaAxisX = axisZSma + axisZGeneral / 5;
			SmaAxisZ = axisXSma + axisXGeneral;
		}

		// While swinging and unsilenced, one axis per tube is replaced, not added to, by its
		// damped string value over 1.5: Z for Sma and Lar, X for Med and Big, with Lar and Med
		// negated.
		if(state.isSwinging && blockState.getValue(ChimesStates.SILENCED) == Boolean.FALSE) {
			SmaAxisZ = SmaStringMultiplier / 1.5f;

			LarAxisZ = -LarStringMultiplier / 1.5f;

			MedAxisX = -MedStringMultiplier / 1.5f;

			BigAxisX = BigStringMultiplier / 1.5f;
		}

		// A and B get identical angles and hang from pivots at the same offsets, so each lower
		// extension tilts with its upper tube as one rod; smoothedMultiplier is fixed at 1.0.
		LarA.xRot = LarB.xRot = LarAxisX * smoothedMultiplier;
		LarA.yRot = LarB.yRot = LarAxisY * smoothedMultiplier;
		LarA.zRot = LarB.zRot = LarAxisZ * smoothedMultiplier;
		BigA.xRot = BigB.xRot = BigAxisX * smoothedMultiplier;
		BigA.yRot = BigB.yRot = BigAxisY * smoothedMultiplier;
		BigA.zRot = BigB.zRot = BigAxisZ * smoothedMultiplier;
		MedA.xRot = MedB.xRot = MedAxisX * smoothedMultiplier;
		MedA.yRot = MedB.yRot = MedAxisY * smoothedMultiplier;
		MedA.zRot = MedB.zRot = MedAxisZ * smoothedMultiplier;
		SmaA.xRot = SmaB.xRot = SmaAxisX * smoothedMultiplier;
		SmaA.yRot = SmaB.yRot = SmaAxisY * smoothedMultiplier;
		SmaA.zRot = SmaB.zRot = SmaAxisZ * smoothedMultiplier;
		// The tube y offsets are set to the same values as in createBodyLayer: 1 for Lar and Sma,
		// 2 for Big and Med.
		LarA.y = LarB.y = 1;
		BigA.y = BigB.y = 2;
		MedA.y = MedB.y = 2;
		SmaA.y = SmaB.y = 1;
		// String pivots are held unrotated so all motion happens at the tube parts.
		SmaStrA.xRot = SmaStrB.xRot = 0;
		SmaStrA.yRot = SmaStrB.yRot = 0;
		SmaStrA.zRot = SmaStrB.zRot = 0;
		MedStrA.xRot = MedStrB.xRot = 0;
		MedStrA.yRot = MedStrB.yRot = 0;
		MedStrA.zRot = MedStrB.zRot = 0;
		BigStrA.xRot = BigStrB.xRot = 0;
		BigStrA.yRot = BigStrB.yRot = 0;
		BigStrA.zRot = BigStrB.zRot = 0;
		LarStrA.xRot = LarStrB.xRot = 0;
		LarStrA.yRot = LarStrB.yRot = 0;
		LarStrA.zRot = LarStrB.zRot = 0;

		// The upper block draws the plate, chain and upper tubes; the lower block draws only the
		// tube extensions.
		MetalTopper.visible = isUpper;
		TopperBone.visible = isUpper;
		MetalLower.visible = !isUpper;
	}
}
