/*
 * Builds and animates a wind chime mesh split across two block halves. createBodyLayer defines two
 * parallel bone trees: one holds two crossed flat planes, a flat square topper, four strings and
 * four short copper pieces, and the other holds four long copper tubes. The constructor pulls the
 * animated bones out of the baked root by the same names. Each frame setupAnim reads the facing,
 * silenced flag and half from the render state, derives sway and twist angles, and writes them
 * onto matching bones of both trees. It then turns both trees over, positions and yaws them by
 * facing, and shows only the tree for the half being drawn.
 */
package com.renvovan.chimes.client.model;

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

public class CopperModel extends Model<WindChimeRenderState> {

    /**
     * Bones ending in Up belong to the tree shown for the upper half, and those ending in Lo to
     * the lower half. In each tree a numbered String bone parents the Copper bone of the same
     * number, and the Lo bones reuse the Up pivots so paired bones can take identical rotations.
     */
    private final ModelPart CopperChimeBoneUp;
    private final ModelPart TopperBoneUp;
    private final ModelPart String1BoneUp;
    private final ModelPart String2BoneUp;
    private final ModelPart String3BoneUp;
    private final ModelPart String4BoneUp;
    private final ModelPart Copper1BoneUp;
    private final ModelPart Copper2BoneUp;
    private final ModelPart Copper3BoneUp;
    private final ModelPart Copper4BoneUp;
    private final ModelPart CopperChimeBoneLo;
    private final ModelPart TopperBoneLo;
    private final ModelPart String1BoneLo;
    private final ModelPart String2BoneLo;
    private final ModelPart String3BoneLo;
    private final ModelPart String4BoneLo;
    private final ModelPart Copper1BoneLo;
    private final ModelPart Copper2BoneLo;
    private final ModelPart Copper3BoneLo;
    private final ModelPart Copper4BoneLo;

    /**
     * Walks the baked hierarchy from the root down, so each name and parent used here must match
     * the nesting built in createBodyLayer. The rotated plane parts whose names end in _r1 or _r2
     * are not kept and simply move with their parents.
     */
    public CopperModel(ModelPart root) {
        // Passes a factory that maps a texture to the entity cutout render type, which discards
        // fully transparent texels and so suits the zero-thickness planes below.
        super(root, RenderTypes::entityCutout);
        this.CopperChimeBoneUp = root.getChild("CopperChimeBoneUp");
        this.TopperBoneUp = this.CopperChimeBoneUp.getChild("TopperBoneUp");
        this.String1BoneUp = this.TopperBoneUp.getChild("String1BoneUp");
        this.Copper1BoneUp = this.String1BoneUp.getChild("Copper1BoneUp");
        this.String2BoneUp = this.TopperBoneUp.getChild("String2BoneUp");
        this.Copper2BoneUp = this.String2BoneUp.getChild("Copper2BoneUp");
        this.String3BoneUp = this.TopperBoneUp.getChild("String3BoneUp");
        this.Copper3BoneUp = this.String3BoneUp.getChild("Copper3BoneUp");
        this.String4BoneUp = this.TopperBoneUp.getChild("String4BoneUp");
        this.Copper4BoneUp = this.String4BoneUp.getChild("Copper4BoneUp");
        this.CopperChimeBoneLo = root.getChild("CopperChimeBoneLo");
        this.TopperBoneLo = this.CopperChimeBoneLo.getChild("TopperBoneLo");
        this.String1BoneLo = this.TopperBoneLo.getChild("String1BoneLo");
        this.Copper1BoneLo = this.String1BoneLo.getChild("Copper1BoneLo");
        this.String2BoneLo = this.TopperBoneLo.getChild("String2BoneLo");
        this.Copper2BoneLo = this.String2BoneLo.getChild("Copper2BoneLo");
        this.String3BoneLo = this.TopperBoneLo.getChild("String3BoneLo");
        this.Copper3BoneLo = this.String3BoneLo.getChild("Copper3BoneLo");
        this.String4BoneLo = this.TopperBoneLo.getChild("String4BoneLo");
        this.Copper4BoneLo = this.String4BoneLo.getChild("Copper4BoneLo");
    }

    /**
     * Every box with zero depth is a flat textured plane. Both trees use the same pivot offsets
     * for the root, the topper and the four strings: (-3.5, 2, 0.5), (0.5, 2, 3.5), (3.5, 2, -0.5)
     * and (-0.5, 2, -3.5). This puts the strings around the topper and lets each long lower tube
     * hang from the same point as its short upper piece.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        PartDefinition CopperChimeBoneUp = partdefinition.addOrReplaceChild("CopperChimeBoneUp", CubeListBuilder.create(),
                PartPose.offset(0.0F, 8.0F, 0.0F));
        // Two 11 by 4 planes, turned plus and minus 45 degrees (0.7854 rad) about y, cross in an X
        // on the root bone 2 units from its pivot, while the topper slab sits 4 units from it.
        CopperChimeBoneUp.addOrReplaceChild("String1_r1",
                CubeListBuilder.create()
                        .texOffs(34, 12)
                        .addBox(-6.0F, -2.0F, 0.35F, 11.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.5F, 2.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
        CopperChimeBoneUp.addOrReplaceChild("String2_r1",
                CubeListBuilder.create()
                        .texOffs(34, 12)
                        .addBox(-5.5F, -2.0F, 0.0F, 11.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(-0.101F, 2.0F, -0.1061F, 0.0F, 0.7854F, 0.0F));
        PartDefinition TopperBoneUp = CopperChimeBoneUp.addOrReplaceChild("TopperBoneUp",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-5.0F, 0.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 4.0F, 0.0F));
        // String1 and String3 use empty bones holding a plane turned 90 degrees (1.5708 rad) about
        // y. String2 and String4 carry their planes directly and unrotated, so the strings
        // alternate between the two horizontal orientations.
        PartDefinition String1BoneUp = TopperBoneUp.addOrReplaceChild("String1BoneUp", CubeListBuilder.create(),
                PartPose.offset(-3.5F, 2.0F, 0.5F));
        String1BoneUp.addOrReplaceChild("String1_r2",
                CubeListBuilder.create()
                        .texOffs(24, 18)
                        .addBox(-2.5F, -3.0F, 0.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 3.0F, 0.0F, 0.0F, 1.5708F, 0.0F));
        // Each short copper piece ends flush with the bottom of its string. String1 spans y 0 to 4
        // (offset 3 plus box -3 to 1), and Copper1 at 3.5 with box -1.5 to 0.5 spans 2 to 4.
        // Likewise strings 2, 3 and 4 end at 6, 8 and 10, with coppers at 5.5, 7.5 and 9.5.
        String1BoneUp.addOrReplaceChild("Copper1BoneUp",
                CubeListBuilder.create()
                        .texOffs(12, 12)
                        .addBox(-1.5F, -1.5F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 3.5F, 0.0F));
        PartDefinition String2BoneUp = TopperBoneUp.addOrReplaceChild("String2BoneUp",
                CubeListBuilder.create().texOffs(24, 16).addBox(-2.5F, 0.0F, 0.0F, 5.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.5F, 2.0F, 3.5F));
        String2BoneUp.addOrReplaceChild("Copper2BoneUp",
                CubeListBuilder.create().texOffs(12, 12).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 5.5F, 0.0F));
        PartDefinition String3BoneUp = TopperBoneUp.addOrReplaceChild("String3BoneUp", CubeListBuilder.create(),
                PartPose.offset(3.5F, 2.0F, -0.5F));
        String3BoneUp.addOrReplaceChild("String3_r1",
                CubeListBuilder.create()
                        .texOffs(24, 14)
                        .addBox(-2.5F, -3.0F, 0.0F, 5.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 3.0F, 0.0F, 0.0F, 1.5708F, 0.0F));
        String3BoneUp.addOrReplaceChild("Copper3BoneUp",
                CubeListBuilder.create().texOffs(12, 12).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 7.5F, 0.0F));
        PartDefinition String4BoneUp = TopperBoneUp.addOrReplaceChild("String4BoneUp",
                CubeListBuilder.create().texOffs(24, 12).addBox(-2.5F, 0.0F, 0.0F, 5.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-0.5F, 2.0F, -3.5F));
        String4BoneUp.addOrReplaceChild("Copper4BoneUp",
                CubeListBuilder.create().texOffs(12, 12).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 9.5F, 0.0F));
        PartDefinition CopperChimeBoneLo = partdefinition.addOrReplaceChild("CopperChimeBoneLo", CubeListBuilder.create(),
                PartPose.offset(0.0F, 8.0F, 0.0F));
        PartDefinition TopperBoneLo = CopperChimeBoneLo.addOrReplaceChild("TopperBoneLo", CubeListBuilder.create(),
                PartPose.offset(0.0F, 4.0F, 0.0F));
        PartDefinition String1BoneLo = TopperBoneLo.addOrReplaceChild("String1BoneLo", CubeListBuilder.create(),
                PartPose.offset(-3.5F, 2.0F, 0.5F));
        // Each long tube starts 0.5 below its pivot, so Copper1BoneLo runs from y 4 to 22,
        // starting exactly where the upper Copper1 piece ends at 4. All four tubes share texture
        // offset (24, 22).
        String1BoneLo.addOrReplaceChild("Copper1BoneLo",
                CubeListBuilder.create().texOffs(24, 22).addBox(-1.5F, 0.5F, -1.5F, 3.0F, 18.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 3.5F, 0.0F));
        PartDefinition String2BoneLo = TopperBoneLo.addOrReplaceChild("String2BoneLo", CubeListBuilder.create(),
                PartPose.offset(0.5F, 2.0F, 3.5F));
        String2BoneLo.addOrReplaceChild("Copper2BoneLo",
                CubeListBuilder.create().texOffs(24, 22).addBox(-1.5F, 0.5F, -1.5F, 3.0F, 18.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 5.5F, 0.0F));
        PartDefinition String3BoneLo = TopperBoneLo.addOrReplaceChild("String3BoneLo", CubeListBuilder.create(),
                PartPose.offset(3.5F, 2.0F, -0.5F));
        String3BoneLo.addOrReplaceChild("Copper3BoneLo",
                CubeListBuilder.create().texOffs(24, 22).addBox(-1.5F, 0.5F, -1.5F, 3.0F, 18.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 7.5F, 0.0F));
        PartDefinition String4BoneLo = TopperBoneLo.addOrReplaceChild("String4BoneLo", CubeListBuilder.create(),
                PartPose.offset(-0.5F, 2.0F, -3.5F));
        String4BoneLo.addOrReplaceChild("Copper4BoneLo",
                CubeListBuilder.create().texOffs(24, 22).addBox(-1.5F, 0.5F, -1.5F, 3.0F, 18.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 9.5F, 0.0F));
        // The 64 by 64 size sets how the texOffs values map to UVs, so it has to match the texture
        // the model is drawn with.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(WindChimeRenderState metalChimeRenderState) {
        super.setupAnim(metalChimeRenderState);
        BlockState blockstate = metalChimeRenderState.blockState;
        BlockPos blockpos = metalChimeRenderState.blockPos;
        // Facing chooses the sway axis and the yaw of both trees, and the half chooses which tree
        // is visible.
        Direction direction = blockstate.getValue(BlockStateProperties.HORIZONTAL_FACING);
        Boolean silenced = blockstate.getValue(ChimesStates.SILENCED);
        DoubleBlockHalf half =  blockstate.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF);
        boolean isUpper = blockstate.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER;
        // k multiplies every vibration amplitude; at 1.0 the amplitudes are used as written.
        float k = 1.0F;

        // The partial tick is added for smooth motion between ticks; for example, interactTicks 10
        // and partialTick 0.25 give 10.25.
        float interactTime = metalChimeRenderState.interactTicks + metalChimeRenderState.partialTick;
        // The idle clock is the client player's tick count plus a phase offset of 7 per block in x
        // and 13 per block in z, so chimes at different positions sway out of step. A chime at x
        // 1, z 2 runs 33 ticks ahead of one at the origin.
        float animTime = Minecraft.getInstance().player.tickCount + metalChimeRenderState.partialTick + blockpos.getX() * 7 + blockpos.getZ() * 13;

        float VelMultiplier = 1.0F;

        // Outside 0 to 2 the multiplier is a plain quarter of velocityTicks: 4 gives 1.0, and -1
        // gives -0.25, which reverses the sway. At exactly 0 or 2 both tests pass, and the next
        // block decides.
        if (metalChimeRenderState.velocityTicks <= 0.0F || metalChimeRenderState.velocityTicks >= 2.0F) {
            VelMultiplier = metalChimeRenderState.velocityTicks * 0.25F;
        }
        // Inside 0..2 the partial tick is added while unsilenced and subtracted while silenced.
        // With velocityTicks 1 and partialTick 0.5 that gives VelMultiplier = 0.375 unsilenced and
        // 0.125 silenced.
        if (metalChimeRenderState.velocityTicks >= 0.0F && metalChimeRenderState.velocityTicks <= 2.0F) {
            if (!silenced) {VelMultiplier = (metalChimeRenderState.velocityTicks + metalChimeRenderState.partialTick) * 0.25F;}
            if (silenced) {VelMultiplier = (metalChimeRenderState.velocityTicks - metalChimeRenderState.partialTick) * 0.25F;}
        }

        // Velocity Factor Resolved

        float silencedTicksMultiplier = 1.0F;

        if (metalChimeRenderState.silenceTicks <= 0 || metalChimeRenderState.silenceTicks >= 200) {
            silencedTicksMultiplier = 0.0F;
        }
        if (metalChimeRenderState.silenceTicks >= 0 && metalChimeRenderState.silenceTicks <= 200) {
            if (silenced) {silencedTicksMultiplier = (metalChimeRenderState.silenceTicks + metalChimeRenderState.partialTick);}
        }

        // Silence Val Resolved

        float vibrationA = Mth.sin(animTime * 2.151F / (float)Math.PI) * 0.048F * k;
        // vibrationB is a sine in interaction time divided by a divisor that grows with it, so a
        // hit starts strong and dies away. At interactTime 10 the sine argument is about 1.878 and
        // its sine about 0.953, while the divisor 5 + 10/2.9 is about 8.45, giving about 0.113.
        // vibrationBa uses a base of 10 instead of 5 and gives about 0.071 at the same time.
        float vibrationB = Mth.sin(interactTime * 0.59F / (float)Math.PI) / (5F + interactTime / 2.9F) * k;
        float vibrationBa = Mth.sin(interactTime * 0.59F / (float)Math.PI) / (10F + interactTime / 2.9F) * k; // and this one for the swinging
        float vibrationC = (float)Math.sin(animTime * 0.1F) * 0.025F * k;
        float vibrationD = Mth.sin(animTime * 0.8F / (float)Math.PI) * 1.0F / 1.0F * k;
        // E and Ea twist the strings about y by up to 0.25 rad, with periods of about 121 and 126
        // ticks, so the two string pairs slowly drift out of phase.
        float vibrationE = (float)Math.sin(animTime * 0.052F) * 0.25F * k; // string rot
        float vibrationEa = (float)Math.sin(animTime * 0.05F) * 0.25F * k; // " "
        // The idle clack twist and the idle string sways H to K scale with VelMultiplier, so they
        // fade out as the velocity ticks fall to 0.
        float vibrationF = (float)(Math.sin(animTime * 0.02F) * 0.01F) * VelMultiplier * k;  // clack twist
        float vibrationG = (float)Math.sin(animTime * 0.0F) * 0.25F * k;
        // H to K peak at 0.055 rad when VelMultiplier is 1, with periods of about 79, 66, 70 and
        // 79 ticks. H and K share a frequency, so strings 1 and 4 sway in step.
        float vibrationH = (float)Math.sin(animTime * 0.08F) * 0.055F * VelMultiplier * k; // and again
        float vibrationI = (float)Math.sin(animTime * 0.095F) * 0.055F * VelMultiplier * k; // and again
        float vibrationJ = (float)Math.sin(animTime * 0.09F) * 0.055F * VelMultiplier * k; // and again
        float vibrationK = (float)Math.sin(animTime * 0.08F) * 0.055F * VelMultiplier * k; // and again

        // While swinging, the damped interaction terms replace the idle clack and sway, each
        // scaled by 0.45. With the interactTime 10 values above, F is about 0.051 rad and each
        // string sways about 0.032 rad.
        if (metalChimeRenderState.isSwinging) {
            vibrationF = 0.45F * vibrationB * k; // clack twist
            vibrationH = 0.45F * vibrationBa * k; // strings
            vibrationI = 0.45F * vibrationBa * k; // strings
            vibrationJ = 0.45F * vibrationBa * k; // and again
            vibrationK = 0.45F * vibrationBa * k; // and again
        }

        // For north and south facings the strings sway about x and their z rotation is cleared,
        // while the else branch swaps the two axes for east and west. In both branches coppers 2
        // and 4 clack about x and coppers 1 and 3 about z.
        if (!direction.equals(Direction.EAST) && !direction.equals(Direction.WEST)) {
            Copper2BoneUp.xRot = vibrationF;
            String1BoneUp.xRot = vibrationH;
            String1BoneUp.zRot = 0.0F;
            Copper2BoneLo.xRot = vibrationF;
            String2BoneUp.xRot = vibrationI;
            String2BoneUp.zRot = 0.0F;
            Copper4BoneUp.xRot = vibrationF;
            String3BoneUp.xRot = vibrationJ;
            String3BoneUp.zRot = 0.0F;
            Copper4BoneLo.xRot = vibrationF;
            String4BoneUp.xRot = vibrationK;
            String4BoneUp.zRot = 0.0F;
            Copper1BoneUp.zRot = vibrationF;
            String1BoneLo.xRot = vibrationH;
            String1BoneLo.zRot = 0.0F;
            Copper3BoneUp.zRot = vibrationF;
            String3BoneLo.xRot = vibrationJ;
            String3BoneLo.zRot = 0.0F;
            Copper1BoneLo.zRot = vibrationF;
            String2BoneLo.xRot = vibrationI;
            String2BoneLo.zRot = 0.0F;
            Copper3BoneLo.zRot = vibrationF;
            String4BoneLo.xRot = vibrationK;
            String4BoneLo.zRot = 0.0F;
        } else {
            Copper2BoneUp.xRot = vibrationF;
            String1BoneUp.zRot = vibrationH;
            String1BoneUp.xRot = 0.0F;
            Copper2BoneLo.xRot = vibrationF;
            String2BoneUp.zRot = vibrationI;
            String2BoneUp.xRot = 0.0F;
            Copper4BoneUp.xRot = vibrationF;
            String3BoneUp.zRot = vibrationJ;
            String3BoneUp.xRot = 0.0F;
            Copper4BoneLo.xRot = vibrationF;
            String4BoneUp.zRot = vibrationK;
            String4BoneUp.xRot = 0.0F;
            Copper1BoneUp.zRot = vibrationF;
            String1BoneLo.zRot = vibrationH;
            String1BoneLo.xRot = 0.0F;
            Copper1BoneLo.zRot = vibrationF;
            String2BoneLo.zRot = vibrationI;
            String2BoneLo.xRot = 0.0F;
            Copper3BoneUp.zRot = vibrationF;
            String3BoneLo.zRot = vibrationJ;
            String3BoneLo.xRot = 0.0F;
            Copper3BoneLo.zRot = vibrationF;
            String4BoneLo.zRot = vibrationK;
            String4BoneLo.xRot = 0.0F;
        }

        // Strings 1 and 3 twist in opposite directions from the same wave, while strings 2 and 4
        // twist together on the slightly slower Ea wave. Each Up bone and its Lo partner get the
        // same yaw, so every tube stays aligned under its short piece.
        String1BoneLo.yRot = -vibrationE;
        String1BoneUp.yRot = -vibrationE;
        String2BoneLo.yRot = vibrationEa;
        String2BoneUp.yRot = vibrationEa;
        String3BoneLo.yRot = vibrationE;
        String3BoneUp.yRot = vibrationE;
        String4BoneLo.yRot = vibrationEa;
        String4BoneUp.yRot = vibrationEa;

        // A half turn about z inverts both trees vertically, and mirrors them in x, before they
        // are placed and yawed.
        CopperChimeBoneUp.zRot = (float)Math.PI;
        CopperChimeBoneLo.zRot = (float)Math.PI;

        // These pivots replace the (0, 8, 0) offsets from createBodyLayer. A value of 8 in x and z
        // centres the tree on a 16-unit block, and the lower tree sits 16 units, one block,
        // further along y than the upper one.
        CopperChimeBoneUp.setPos(8.0F, 16.0F, 8.0F);
        CopperChimeBoneLo.setPos(8.0F, 32.0F, 8.0F);

        // Yaw steps by quarter turns per facing: north π, east 3π/2, south 2π (the same as 0) and
        // west 5π/2 (the same as π/2). HORIZONTAL_FACING has only these four values, so exactly
        // one of these lines applies.
        if(direction.equals(Direction.NORTH)){CopperChimeBoneUp.yRot = (float)Math.PI;CopperChimeBoneLo.yRot = (float)Math.PI;}
        if(direction.equals(Direction.EAST)){CopperChimeBoneUp.yRot = 4.712389F;CopperChimeBoneLo.yRot = 4.712389F;}
        if(direction.equals(Direction.SOUTH)){CopperChimeBoneUp.yRot = 6.2831855F;CopperChimeBoneLo.yRot = 6.2831855F;}
        if(direction.equals(Direction.WEST)){CopperChimeBoneUp.yRot = 7.853982F;CopperChimeBoneLo.yRot = 7.853982F;}

        // upper half shows the topper, lower half the hanging tubes
        CopperChimeBoneUp.visible = isUpper;
        CopperChimeBoneLo.visible = !isUpper;
    }

}
