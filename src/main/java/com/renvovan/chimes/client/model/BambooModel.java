/*
 * Builds and animates a block-entity model of a four-tube wind chime that spans two stacked
 * blocks, in a bamboo and a carved variant. createBodyLayer defines five part trees on a 64x64
 * texture, and the constructor looks the same parts up again by name, so the two must use
 * identical names. Each frame, setupAnim reads facing, silenced flag, block type and half from the
 * block state. It turns the render state's tick counters and the local player's tick count into
 * one set of angles per tube size and copies each set onto all four tube trees. It then hides
 * every tree except the one this block should draw.
 */
package com.renvovan.chimes.client.model;

import com.renvovan.chimes.block.ChimesBlocks;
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
 * Every tube tree has the same shape: a root, a topper bone, four string bones at the corners, and
 * one tube hung from each string bone.
 */
public class BambooModel extends Model<WindChimeRenderState> {
	/**
	 * Upper bamboo tree; each tube field is the child of the string field declared just before it.
	 */
	private final ModelPart BambooUpper;
	private final ModelPart BamBoneTopperUp;
	private final ModelPart BamStringLarBoneUp;
	private final ModelPart BamLarBoneUp;
	private final ModelPart BamStringBigBoneUp;
	private final ModelPart BamBigBoneUp;
	private final ModelPart BamStringMedBoneUp;
	private final ModelPart BamMedBoneUp;
	private final ModelPart BamStringSmaBoneUp;
	private final ModelPart BamSmaBoneUp;
	/**
	 * Lower bamboo tree, with the same structure as the upper one.
	 */
	private final ModelPart BambooLower;
	private final ModelPart BamBoneTopperLo;
	private final ModelPart BamStringLarBoneLo;
	private final ModelPart BamLarBoneLo;
	private final ModelPart BamStringBigBoneLo;
	private final ModelPart BamBigBoneLo;
	private final ModelPart BamStringMedBoneLo;
	private final ModelPart BamMedBoneLo;
	private final ModelPart BamStringSmaBoneLo;
	private final ModelPart BamSmaBoneLo;
	/**
	 * Upper carved tree; its tubes are built from several boxes and not one block each.
	 */
	private final ModelPart CarvedUpper;
	private final ModelPart CarvBoneTopperUp;
	private final ModelPart CarvStringLarBoneUp;
	private final ModelPart CarvLarBoneUp;
	private final ModelPart CarvStringBigBoneUp;
	private final ModelPart CarvBigBoneUp;
	private final ModelPart CarvStringMedBoneUp;
	private final ModelPart CarvMedBoneUp;
	private final ModelPart CarvStringSmaBoneUp;
	private final ModelPart CarvSmaBoneUp;
	/**
	 * Lower carved tree.
	 */
	private final ModelPart CarvedLower;
	private final ModelPart CarvBoneTopperLo;
	private final ModelPart CarvStringLarBoneLo;
	private final ModelPart CarvLarBoneLo;
	private final ModelPart CarvStringBigBoneLo;
	private final ModelPart CarvBigBoneLo;
	private final ModelPart CarvStringMedBoneLo;
	private final ModelPart CarvMedBoneLo;
	private final ModelPart CarvStringSmaBoneLo;
	private final ModelPart CarvSmaBoneLo;
	/**
	 * Topper parts are shown only on the upper half; setupAnim positions and turns Topper but
	 * never writes to its four string bones, so they keep their layer pose.
	 */
	private final ModelPart Topper;
	private final ModelPart TopperBaseBone;
	private final ModelPart SmaStringBone;
	private final ModelPart MedStringBone;
	private final ModelPart BigStringBone;
	private final ModelPart LarStringBone;

	/**
	 * Resolves each named part from the baked root in parent-before-child order, because each
	 * lookup starts from a field assigned just above it; a name absent from createBodyLayer makes
	 * getChild fail here at construction. RenderTypes::entityCutout gives the model the cutout
	 * entity render type, which drops fully transparent texels.
	 */
	public BambooModel(ModelPart root) {
		super(root, RenderTypes::entityCutout);
		this.BambooUpper = root.getChild("BambooUpper");
		this.BamBoneTopperUp = this.BambooUpper.getChild("BamBoneTopperUp");
		this.BamStringLarBoneUp = this.BamBoneTopperUp.getChild("BamStringLarBoneUp");
		this.BamStringBigBoneUp = this.BamBoneTopperUp.getChild("BamStringBigBoneUp");
		this.BamStringMedBoneUp = this.BamBoneTopperUp.getChild("BamStringMedBoneUp");
		this.BamStringSmaBoneUp = this.BamBoneTopperUp.getChild("BamStringSmaBoneUp");
		this.BamLarBoneUp = this.BamStringLarBoneUp.getChild("BamLarBoneUp");
		this.BamBigBoneUp = this.BamStringBigBoneUp.getChild("BamBigBoneUp");
		this.BamMedBoneUp = this.BamStringMedBoneUp.getChild("BamMedBoneUp");
		this.BamSmaBoneUp = this.BamStringSmaBoneUp.getChild("BamSmaBoneUp");
		this.BambooLower = root.getChild("BambooLower");
		this.BamBoneTopperLo = this.BambooLower.getChild("BamBoneTopperLo");
		this.BamStringLarBoneLo = this.BamBoneTopperLo.getChild("BamStringLarBoneLo");
		this.BamStringBigBoneLo = this.BamBoneTopperLo.getChild("BamStringBigBoneLo");
		this.BamStringMedBoneLo = this.BamBoneTopperLo.getChild("BamStringMedBoneLo");
		this.BamStringSmaBoneLo = this.BamBoneTopperLo.getChild("BamStringSmaBoneLo");
		this.BamLarBoneLo = this.BamStringLarBoneLo.getChild("BamLarBoneLo");
		this.BamBigBoneLo = this.BamStringBigBoneLo.getChild("BamBigBoneLo");
		this.BamMedBoneLo = this.BamStringMedBoneLo.getChild("BamMedBoneLo");
		this.BamSmaBoneLo = this.BamStringSmaBoneLo.getChild("BamSmaBoneLo");
		this.CarvedUpper = root.getChild("CarvedUpper");
		this.CarvBoneTopperUp = this.CarvedUpper.getChild("CarvBoneTopperUp");
		this.CarvStringLarBoneUp = this.CarvBoneTopperUp.getChild("CarvStringLarBoneUp");
		this.CarvStringBigBoneUp = this.CarvBoneTopperUp.getChild("CarvStringBigBoneUp");
		this.CarvStringMedBoneUp = this.CarvBoneTopperUp.getChild("CarvStringMedBoneUp");
		this.CarvStringSmaBoneUp = this.CarvBoneTopperUp.getChild("CarvStringSmaBoneUp");
		this.CarvLarBoneUp = this.CarvStringLarBoneUp.getChild("CarvLarBoneUp");
		this.CarvBigBoneUp = this.CarvStringBigBoneUp.getChild("CarvBigBoneUp");
		this.CarvMedBoneUp = this.CarvStringMedBoneUp.getChild("CarvMedBoneUp");
		this.CarvSmaBoneUp = this.CarvStringSmaBoneUp.getChild("CarvSmaBoneUp");
		this.CarvedLower = root.getChild("CarvedLower");
		this.CarvBoneTopperLo = this.CarvedLower.getChild("CarvBoneTopperLo");
		this.CarvStringLarBoneLo = this.CarvBoneTopperLo.getChild("CarvStringLarBoneLo");
		this.CarvStringBigBoneLo = this.CarvBoneTopperLo.getChild("CarvStringBigBoneLo");
		this.CarvStringMedBoneLo = this.CarvBoneTopperLo.getChild("CarvStringMedBoneLo");
		this.CarvStringSmaBoneLo = this.CarvBoneTopperLo.getChild("CarvStringSmaBoneLo");
		this.CarvLarBoneLo = this.CarvStringLarBoneLo.getChild("CarvLarBoneLo");
		this.CarvBigBoneLo = this.CarvStringBigBoneLo.getChild("CarvBigBoneLo");
		this.CarvMedBoneLo = this.CarvStringMedBoneLo.getChild("CarvMedBoneLo");
		this.CarvSmaBoneLo = this.CarvStringSmaBoneLo.getChild("CarvSmaBoneLo");
		this.Topper = root.getChild("Topper");
		this.TopperBaseBone = this.Topper.getChild("TopperBaseBone");
		this.SmaStringBone = this.TopperBaseBone.getChild("SmaStringBone");
		this.MedStringBone = this.TopperBaseBone.getChild("MedStringBone");
		this.BigStringBone = this.TopperBaseBone.getChild("BigStringBone");
		this.LarStringBone = this.TopperBaseBone.getChild("LarStringBone");
	}

	/**
	 * All five roots share the offset (0, 8, 0), which setupAnim later overwrites. Each tube tree
	 * repeats one layout: a topper bone at y 4, string bones at (±2.5, 2, ±2.5), and a tube bone 1
	 * further along y whose boxes extend along +y from that pivot, so tube rotations turn about
	 * the end nearest the string. The corners are large (+2.5, -2.5), big (+2.5, +2.5), medium
	 * (-2.5, +2.5) and small (-2.5, -2.5).
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Carved upper tubes: large and big are plain 3x9x3 boxes, while medium and small change
		// at y 7 and y 5 from a full 3x3 section to a 2x1 plus 1x3 pair, which leaves an L-shaped
		// cross-section with a 2x2 corner open.
		PartDefinition CarvedUpper = partdefinition.addOrReplaceChild("CarvedUpper", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

		PartDefinition CarvBoneTopperUp = CarvedUpper.addOrReplaceChild("CarvBoneTopperUp", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));

		PartDefinition CarvStringLarBoneUp = CarvBoneTopperUp.addOrReplaceChild("CarvStringLarBoneUp", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, -2.5F));

		CarvStringLarBoneUp.addOrReplaceChild("CarvLarBoneUp", CubeListBuilder.create().texOffs(12, 12).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition CarvStringBigBoneUp = CarvBoneTopperUp.addOrReplaceChild("CarvStringBigBoneUp", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, 2.5F));

		CarvStringBigBoneUp.addOrReplaceChild("CarvBigBoneUp", CubeListBuilder.create().texOffs(24, 24).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition CarvStringMedBoneUp = CarvBoneTopperUp.addOrReplaceChild("CarvStringMedBoneUp", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, 2.5F));

		CarvStringMedBoneUp.addOrReplaceChild("CarvMedBoneUp", CubeListBuilder.create().texOffs(33, 46).addBox(-1.5F, 7.0F, -1.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(32, 49).addBox(0.5F, 7.0F, -1.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(9, 35).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition CarvStringSmaBoneUp = CarvBoneTopperUp.addOrReplaceChild("CarvStringSmaBoneUp", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, -2.5F));

		CarvStringSmaBoneUp.addOrReplaceChild("CarvSmaBoneUp", CubeListBuilder.create().texOffs(0, 12).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(23, 53).addBox(-1.5F, 5.0F, 0.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(23, 46).addBox(0.5F, 5.0F, -1.5F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		// Carved lower tubes use the same L-shaped pairs from y 9 onward; only the large tube
		// first has a full 3x2x3 section at y 9 to 11. They end at y 20, 18, 16 and 14 for large,
		// big, medium and small.
		PartDefinition CarvedLower = partdefinition.addOrReplaceChild("CarvedLower", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

		PartDefinition CarvBoneTopperLo = CarvedLower.addOrReplaceChild("CarvBoneTopperLo", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));

		PartDefinition CarvStringLarBoneLo = CarvBoneTopperLo.addOrReplaceChild("CarvStringLarBoneLo", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, -2.5F));

		CarvStringLarBoneLo.addOrReplaceChild("CarvLarBoneLo", CubeListBuilder.create().texOffs(52, 33).addBox(-1.5F, 11.0F, -1.5F, 1.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(46, 36).addBox(-0.5F, 11.0F, 0.5F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(40, 31).addBox(-1.5F, 9.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition CarvStringBigBoneLo = CarvBoneTopperLo.addOrReplaceChild("CarvStringBigBoneLo", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, 2.5F));

		CarvStringBigBoneLo.addOrReplaceChild("CarvBigBoneLo", CubeListBuilder.create().texOffs(52, 18).addBox(-0.5F, 9.0F, -1.5F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(44, 16).addBox(-1.5F, 9.0F, -1.5F, 1.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition CarvStringMedBoneLo = CarvBoneTopperLo.addOrReplaceChild("CarvStringMedBoneLo", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, 2.5F));

		CarvStringMedBoneLo.addOrReplaceChild("CarvMedBoneLo", CubeListBuilder.create().texOffs(50, 56).addBox(-1.5F, 9.0F, -1.5F, 2.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(50, 46).addBox(0.5F, 9.0F, -1.5F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition CarvStringSmaBoneLo = CarvBoneTopperLo.addOrReplaceChild("CarvStringSmaBoneLo", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, -2.5F));

		CarvStringSmaBoneLo.addOrReplaceChild("CarvSmaBoneLo", CubeListBuilder.create().texOffs(41, 46).addBox(0.5F, 9.0F, -1.5F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(41, 54).addBox(-1.5F, 9.0F, 0.5F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		// Bamboo tubes are single full 3x3 boxes; every upper tube covers y 0 to 9, where the
		// lower pieces begin.
		PartDefinition BambooUpper = partdefinition.addOrReplaceChild("BambooUpper", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

		PartDefinition BamBoneTopperUp = BambooUpper.addOrReplaceChild("BamBoneTopperUp", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));

		PartDefinition BamStringLarBoneUp = BamBoneTopperUp.addOrReplaceChild("BamStringLarBoneUp", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, -2.5F));

		BamStringLarBoneUp.addOrReplaceChild("BamLarBoneUp", CubeListBuilder.create().texOffs(12, 26).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition BamStringBigBoneUp = BamBoneTopperUp.addOrReplaceChild("BamStringBigBoneUp", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, 2.5F));

		BamStringBigBoneUp.addOrReplaceChild("BamBigBoneUp", CubeListBuilder.create().texOffs(24, 36).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition BamStringMedBoneUp = BamBoneTopperUp.addOrReplaceChild("BamStringMedBoneUp", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, 2.5F));

		BamStringMedBoneUp.addOrReplaceChild("BamMedBoneUp", CubeListBuilder.create().texOffs(9, 48).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition BamStringSmaBoneUp = BamBoneTopperUp.addOrReplaceChild("BamStringSmaBoneUp", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, -2.5F));

		BamStringSmaBoneUp.addOrReplaceChild("BamSmaBoneUp", CubeListBuilder.create().texOffs(0, 28).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		// Bamboo lower tubes also start at y 9 and end at 20, 18, 16 and 14, the same ends as the
		// carved lower tubes.
		PartDefinition BambooLower = partdefinition.addOrReplaceChild("BambooLower", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

		PartDefinition BamBoneTopperLo = BambooLower.addOrReplaceChild("BamBoneTopperLo", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));

		PartDefinition BamStringLarBoneLo = BamBoneTopperLo.addOrReplaceChild("BamStringLarBoneLo", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, -2.5F));

		BamStringLarBoneLo.addOrReplaceChild("BamLarBoneLo", CubeListBuilder.create().texOffs(12, 12).addBox(-1.5F, 9.0F, -1.5F, 3.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition BamStringBigBoneLo = BamBoneTopperLo.addOrReplaceChild("BamStringBigBoneLo", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, 2.5F));

		BamStringBigBoneLo.addOrReplaceChild("BamBigBoneLo", CubeListBuilder.create().texOffs(24, 24).addBox(-1.5F, 9.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition BamStringMedBoneLo = BamBoneTopperLo.addOrReplaceChild("BamStringMedBoneLo", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, 2.5F));

		BamStringMedBoneLo.addOrReplaceChild("BamMedBoneLo", CubeListBuilder.create().texOffs(9, 38).addBox(-1.5F, 9.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition BamStringSmaBoneLo = BamBoneTopperLo.addOrReplaceChild("BamStringSmaBoneLo", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, -2.5F));

		BamStringSmaBoneLo.addOrReplaceChild("BamSmaBoneLo", CubeListBuilder.create().texOffs(0, 12).addBox(-1.5F, 9.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		// The topper root has no boxes of its own; its base bone holds them at y 4, like each tube
		// tree's topper bone.
		PartDefinition Topper = partdefinition.addOrReplaceChild("Topper", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

		// A 10x2x10 plate spanning -5 to 5 on x and z, and a 2x4x2 post on the other side of it at
		// y -4 to 0; both boxes read the texture from (0, 0).
		PartDefinition TopperBaseBone = Topper.addOrReplaceChild("TopperBaseBone", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, 0.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 4.0F, 0.0F));

		// Each topper string bone sits on the same corner as the tube string bone of that size and
		// carries one flat 0x1x1 quad, turned by -0.7854 rad (a quarter of π) about y; all four
		// quads use texture (33, 0).
		PartDefinition SmaStringBone = TopperBaseBone.addOrReplaceChild("SmaStringBone", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, -2.5F));

		SmaStringBone.addOrReplaceChild("String5_r1", CubeListBuilder.create().texOffs(33, 0).addBox(0.0F, -0.5F, -0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.5F, 0.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition MedStringBone = TopperBaseBone.addOrReplaceChild("MedStringBone", CubeListBuilder.create(), PartPose.offset(-2.5F, 2.0F, 2.5F));

		MedStringBone.addOrReplaceChild("String4_r1", CubeListBuilder.create().texOffs(33, 0).addBox(0.0F, -0.5F, -0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.5F, 0.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition BigStringBone = TopperBaseBone.addOrReplaceChild("BigStringBone", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, 2.5F));

		BigStringBone.addOrReplaceChild("String3_r1", CubeListBuilder.create().texOffs(33, 0).addBox(0.0F, -0.5F, -0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.5F, 0.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition LarStringBone = TopperBaseBone.addOrReplaceChild("LarStringBone", CubeListBuilder.create(), PartPose.offset(2.5F, 2.0F, -2.5F));

		LarStringBone.addOrReplaceChild("String2_r1", CubeListBuilder.create().texOffs(33, 0).addBox(0.0F, -0.5F, -0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.5F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// With the usual box unwrap of 2(depth+width) by (depth+height), the 2x7x1 box at (50, 56)
		// covers 6 by 8 texels and ends exactly on row 64, so this sheet size leaves no spare rows
		// below it.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Computes x, y and z angles for each tube size, small, medium, big and large, and writes them
	 * to every tree. The same block state and ticks therefore give identical tube angles on both
	 * halves and both materials.
	 */
	@Override
	public void setupAnim(WindChimeRenderState renderState) {
		super.setupAnim(renderState);

		BlockState blockState = renderState.blockState;
		BlockPos pos = renderState.blockPos;

		// HORIZONTAL_FACING holds only north, south, east or west, so exactly one yRot branch
		// below applies. getValue throws for a property the state does not have, so the block must
		// define SILENCED and DOUBLE_BLOCK_HALF.
		Direction facing = blockState.getValue(BlockStateProperties.HORIZONTAL_FACING);
		Boolean silenced = blockState.getValue(ChimesStates.SILENCED);
		// This block test alone picks the carved trees over the bamboo ones.
		boolean carved = blockState.is(ChimesBlocks.CARVED_BAMBOO_WIND_CHIME);
		boolean upper = blockState.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER;

		// length scales every tube angle below; at 1 it leaves them unchanged.
		float length = 1F;
		float partialTicks = renderState.partialTick;

		// ticksCount drives only the interaction swing; at interactTicks 0 and partialTick 0 every
		// swing term is 0, because sin(0) is 0.
		float ticksCount = renderState.interactTicks + partialTicks;
		// The player tick plus a weighted x and z gives each column its own phase. y is left out,
		// so the upper and lower blocks of one chime get the same value. For example, x=1, z=2
		// adds 7 + 26 = 33; x=13, z=0 and x=0, z=7 both add 91 and so share a phase.
		float oscillationOffset = Minecraft.getInstance().player.tickCount + partialTicks + pos.getX() * 7 + pos.getZ() * 13;
		float VelMultiplier = 1.0F;

		// VelMultiplier is a quarter of velocityTicks. Inside 0 to 2 the partial tick is added
		// when the chime is not silenced and subtracted when it is: velocityTicks 1 with
		// partialTick 0.5 gives 0.375 or 0.125. Outside that range it is plain, so velocityTicks 8
		// gives 2.0.
		if (renderState.velocityTicks >= 0.0F && renderState.velocityTicks <= 2.0F) {
			if (silenced) {
				VelMultiplier = (renderState.velocityTicks - partialTicks) * 0.25F;
			} else {
				VelMultiplier = (renderState.velocityTicks + partialTicks) * 0.25F;
			}
		} else {
			VelMultiplier = renderState.velocityTicks * 0.25F;
		}
		// Stays at 1.0 only when silenceTicks is strictly between 0 and 200 and the block is not
		// silenced.
		float silencedTicksMultiplier = 1.0F;

		// silencedTicksMultiplier is zero outside the 0..200 window. When silenced and inside it,
		// the second check replaces it with the interpolated tick count. At exactly 0 or 200 both
		// checks apply and the second one wins.
		if (renderState.silenceTicks <= 0 || renderState.silenceTicks >= 200) {
			silencedTicksMultiplier = 0.0F;
		}
		if (renderState.silenceTicks >= 0 && renderState.silenceTicks <= 200 && silenced) {
			silencedTicksMultiplier = renderState.silenceTicks + partialTicks;
		}

		// Picks which of the two tilt waves feeds the x angle and which feeds the z angle below.
		boolean northSouth = facing.equals(Direction.NORTH) || facing.equals(Direction.SOUTH);

		// Swing function for swinging on interaction
		double swing1 = Math.sin(ticksCount / Mth.PI) / (9.0F + ticksCount / 2.9F);
		// Each swing term divides a sine by a denominator that grows with ticksCount, so it fades
		// as ticks pile up. For example, swing1 at ticksCount about 4.93 (π²/2) is sin(π/2) = 1
		// over 9 + 1.70, or about 0.093 rad.
		double swing2 = Math.sin(ticksCount * 1.5F / Mth.PI) / (5.0F + ticksCount / 2.9F);
		double swing3 = Math.sin(ticksCount * 1.15F / Mth.PI) / (9.0F + ticksCount / 1.9F);
		double swing4 = Math.sin(ticksCount * 1.25F / Mth.PI) / (10.0F + ticksCount / 5.9F);

		// Remarkably irregular noise
		float noise1 = (float) (3.0 * Math.sin(oscillationOffset * 0.00000000005));
		float noise2 = (float) (1.5 * Math.sin(oscillationOffset * 0.0000000019));
		float noise3 = (float) (2.0 * Math.sin(oscillationOffset * 0.0000015));
		float noise4 = (float) (1.0 * Math.sin(oscillationOffset * 0.0015));
		float noise = noise1 + noise2 + noise3 + noise4;

		// Silencing
		float silenceSway = (float) (Math.sin(silencedTicksMultiplier * 0.25F) / (silencedTicksMultiplier + 10.0F));
		
		// Breeze function for normal state
		double breezeSma = Math.sin(oscillationOffset * 0.017F) * 0.75;
		// Each breeze term spans ±0.75 rad and becomes a tube's yRot. At a rate of 0.017 one cycle
		// takes about 370 ticks, and at 0.025 on the large tube about 251; the offsets 8, 4 and 2
		// keep the tubes out of step.
		double breezeMed = Math.sin(oscillationOffset * 0.017F + 8) * 0.75;
		double breezeBig = Math.sin(oscillationOffset * 0.017F + 4) * 0.75;
		double breezeLar = Math.sin(oscillationOffset * 0.025F + 2) * 0.75;

		// The x and z tilt waves share a common sin(oscillationOffset * 0.14) term plus a per-tube
		// phase. The tubes therefore lean mostly together with small individual differences, and
		// VelMultiplier scales the whole lean.
		double axisXSma = (Math.sin(oscillationOffset * 0.14F) * 0.05F + Math.sin(oscillationOffset * 0.14F) * 0.058F);
		double axisXMed = (Math.sin(oscillationOffset * 0.13F + 1) * 0.05F + Math.sin(oscillationOffset * 0.14F) * 0.058F);
		double axisXBig = (Math.sin(oscillationOffset * 0.13F + 2) * 0.05F + Math.sin(oscillationOffset * 0.14F) * 0.058F);
		double axisXLar = (Math.sin(oscillationOffset * 0.12F + 3) * 0.05F + Math.sin(oscillationOffset * 0.14F) * 0.058F);

		// The z waves use cosines at the same rates with smaller weights, so at VelMultiplier 1
		// the z lean peaks near 0.025 + 0.015 = 0.04 rad against 0.05 + 0.058 = 0.108 rad for x.
		double axisZSma = (Math.cos(oscillationOffset * 0.14F) * 0.025F + Math.sin(oscillationOffset * 0.14F) * 0.015F);
		double axisZMed = (Math.cos(oscillationOffset * 0.13F + 1) * 0.025F + Math.sin(oscillationOffset * 0.14F) * 0.015F);
		double axisZBig = (Math.cos(oscillationOffset * 0.13F + 2) * 0.025F + Math.sin(oscillationOffset * 0.14F) * 0.015F);
		double axisZLar = (Math.cos(oscillationOffset * 0.12F + 3) * 0.025F + Math.sin(oscillationOffset * 0.14F) * 0.015F);

		// North and south use the tilt pair as it is. East and west turn it a quarter turn: x
		// takes the z wave and z takes the negated x wave, matching the quarter-turn step between
		// the yRot values set below.
		double SmaX = VelMultiplier * (northSouth ? axisXSma : axisZSma) * length;
		double SmaZ = VelMultiplier * (northSouth ? axisZSma : -axisXSma) * length;
		double MedX = VelMultiplier * (northSouth ? axisXMed : axisZMed) * length;
		double MedZ = VelMultiplier * (northSouth ? axisZMed : -axisXMed) * length;
		double BigX = VelMultiplier * (northSouth ? axisXBig : axisZBig) * length;
		double BigZ = VelMultiplier * (northSouth ? axisZBig : -axisXBig) * length;
		double LarX = VelMultiplier * (northSouth ? axisXLar : axisZLar) * length;
		double LarZ = VelMultiplier * (northSouth ? axisZLar : -axisXLar) * length;

		// The y angles skip VelMultiplier, so the twist goes on even when VelMultiplier is 0.
		// Medium and large are negated, so adjacent corners twist in opposite senses while
		// diagonal corners match.
		double SmaY = breezeSma * length;
		double MedY = -breezeMed * length;
		double BigY = breezeBig * length;
		double LarY = -breezeLar * length;

		// A zRot of π turns every root tree over about z; the x, y and z set next replace the (0,
		// 8, 0) offsets from createBodyLayer.
		CarvedUpper.zRot = Mth.PI;
		CarvedLower.zRot = Mth.PI;
		BambooUpper.zRot = Mth.PI;
		BambooLower.zRot = Mth.PI;
		Topper.zRot = Mth.PI;

		// x and z of 8 centre each tree in a 16-unit block; the lower trees sit at y 32, 16 units
		// past the upper trees and the topper.
		CarvedUpper.x = 8.0F;
		CarvedUpper.y = 16.0F;
		CarvedUpper.z = 8.0F;
		CarvedLower.x = 8.0F;
		CarvedLower.y = 32.0F;
		CarvedLower.z = 8.0F;
		BambooUpper.x = 8.0F;
		BambooUpper.y = 16.0F;
		BambooUpper.z = 8.0F;
		BambooLower.x = 8.0F;
		BambooLower.y = 32.0F;
		BambooLower.z = 8.0F;
		Topper.x = 8.0F;
		Topper.y = 16.0F;
		Topper.z = 8.0F;

		// The facings are a quarter turn apart: north π, east 1.5π, south 2π (equal to 0), west
		// 2.5π (equal to 0.5π). All five roots get the same yRot, so the topper and the tubes turn
		// together.
		if (facing.equals(Direction.NORTH)) {
			Topper.yRot = Mth.PI;
			BambooUpper.yRot = Mth.PI;
			BambooLower.yRot = Mth.PI;
			CarvedUpper.yRot = Mth.PI;
			CarvedLower.yRot = Mth.PI;
		}
		if (facing.equals(Direction.EAST)) {
			Topper.yRot = 1.5F * Mth.PI;
			BambooUpper.yRot = 1.5F * Mth.PI;
			BambooLower.yRot = 1.5F * Mth.PI;
			CarvedUpper.yRot = 1.5F * Mth.PI;
			CarvedLower.yRot = 1.5F * Mth.PI;
		}
		if (facing.equals(Direction.SOUTH)) {
			Topper.yRot = 2.0F * Mth.PI;
			BambooUpper.yRot = 2.0F * Mth.PI;
			BambooLower.yRot = 2.0F * Mth.PI;
			CarvedUpper.yRot = 2.0F * Mth.PI;
			CarvedLower.yRot = 2.0F * Mth.PI;
		}
		if (facing.equals(Direction.WEST)) {
			Topper.yRot = 2.5F * Mth.PI;
			BambooUpper.yRot = 2.5F * Mth.PI;
			BambooLower.yRot = 2.5F * Mth.PI;
			CarvedUpper.yRot = 2.5F * Mth.PI;
			CarvedLower.yRot = 2.5F * Mth.PI;
		}

		// While swinging and not silenced, the damped swing terms replace the x and z tilts, each
		// scaled by a per-tube factor of about 0.67 to 0.77 in size, and the breeze y angles stay.
		// Medium uses swing1 on both axes, while small, big and large take swing2, swing4 and
		// swing3 for z. The two minus signs on LarX cancel, so LarX follows swing1 with a positive
		// factor.
		if (renderState.isSwinging && !silenced) {
			SmaX = swing1 * 0.7666666507720947 * length;
			SmaZ = -swing2 * 0.7666666507720947 * length;
			MedX = swing1 * -0.699999988079071 * length;
			MedZ = -swing1 * 0.7333333492279053 * length;
			BigX = -swing1 * 0.7666666507720947 * length;
			BigZ = swing4 * 0.746666669845581 * length;
			LarZ = swing3 * 0.7200000286102295 * length;
			LarX = -swing1 * -0.6733333468437195 * length;
		}

		// Each size's angles go to all four trees, visible or not, so whichever tree is shown
		// carries the same pose for that size.
		BamLarBoneUp.xRot = (float) LarX;
		BamLarBoneLo.xRot = (float) LarX;
		CarvLarBoneUp.xRot = (float) LarX;
		CarvLarBoneLo.xRot = (float) LarX;
		BamLarBoneUp.yRot = (float) LarY;
		BamLarBoneLo.yRot = (float) LarY;
		CarvLarBoneUp.yRot = (float) LarY;
		CarvLarBoneLo.yRot = (float) LarY;
		BamLarBoneUp.zRot = (float) LarZ;
		BamLarBoneLo.zRot = (float) LarZ;
		CarvLarBoneUp.zRot = (float) LarZ;
		CarvLarBoneLo.zRot = (float) LarZ;
		BamBigBoneUp.xRot = (float) BigX;
		BamBigBoneLo.xRot = (float) BigX;
		CarvBigBoneUp.xRot = (float) BigX;
		CarvBigBoneLo.xRot = (float) BigX;
		BamBigBoneUp.yRot = (float) BigY;
		BamBigBoneLo.yRot = (float) BigY;
		CarvBigBoneUp.yRot = (float) BigY;
		CarvBigBoneLo.yRot = (float) BigY;
		BamBigBoneUp.zRot = (float) BigZ;
		BamBigBoneLo.zRot = (float) BigZ;
		CarvBigBoneUp.zRot = (float) BigZ;
		CarvBigBoneLo.zRot = (float) BigZ;
		BamMedBoneUp.xRot = (float) MedX;
		BamMedBoneLo.xRot = (float) MedX;
		CarvMedBoneUp.xRot = (float) MedX;
		CarvMedBoneLo.xRot = (float) MedX;
		BamMedBoneUp.yRot = (float) MedY;
		BamMedBoneLo.yRot = (float) MedY;
		CarvMedBoneUp.yRot = (float) MedY;
		CarvMedBoneLo.yRot = (float) MedY;
		BamMedBoneUp.zRot = (float) MedZ;
		BamMedBoneLo.zRot = (float) MedZ;
		CarvMedBoneUp.zRot = (float) MedZ;
		CarvMedBoneLo.zRot = (float) MedZ;
		BamSmaBoneUp.xRot = (float) SmaX;
		BamSmaBoneLo.xRot = (float) SmaX;
		CarvSmaBoneUp.xRot = (float) SmaX;
		CarvSmaBoneLo.xRot = (float) SmaX;
		BamSmaBoneUp.yRot = (float) SmaY;
		BamSmaBoneLo.yRot = (float) SmaY;
		CarvSmaBoneUp.yRot = (float) SmaY;
		CarvSmaBoneLo.yRot = (float) SmaY;
		BamSmaBoneUp.zRot = (float) SmaZ;
		BamSmaBoneLo.zRot = (float) SmaZ;
		CarvSmaBoneUp.zRot = (float) SmaZ;
		CarvSmaBoneLo.zRot = (float) SmaZ;

		// Exactly one tube tree is visible per block: carved chooses bamboo or carved,
		// and the half chooses upper or lower. The Topper is drawn only on the upper half.
		Topper.visible = upper;
		BambooUpper.visible = upper && !carved;
		BambooLower.visible = !upper && !carved;
		CarvedUpper.visible = upper && carved;
		CarvedLower.visible = !upper && carved;

	}
}
