/*
 * Builds and animates a hanging amethyst chime that spans two blocks. createBodyLayer builds a
 * part tree on a 64×64 texture with an upper group and a lower group. Each group has four string
 * pivots with one chime piece hanging from each. The constructor fetches those parts by the same
 * names. On every frame, setupAnim reads the render state and mixes a slow idle sway, offset by
 * block position, with a fading swing that runs only while interactTicks is non-zero. It writes
 * the same angles to each matching upper and lower part, turns both string bones to the block's
 * horizontal facing, and shows only the group for this block's half.
 */
package com.renvovan.chimes.client.model;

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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class AmethystModel extends Model<WindChimeRenderState> {
   /**
    * Handles on the baked parts, kept so setupAnim can pose each piece without looking it up
    * again. Upper and lower fields come in matching pairs that always get the same angles.
    */
   private final ModelPart AmethystUpper;
   private final ModelPart Topper;
   private final ModelPart UpperTopperBone;
   private final ModelPart SmallStringA;
   private final ModelPart UpperSmall;
   private final ModelPart MedStringA;
   private final ModelPart UpperMed;
   private final ModelPart BigStringA;
   private final ModelPart UpperBig;
   private final ModelPart LarStringA;
   private final ModelPart UpperLarge;
   private final ModelPart AmethystLower;
   private final ModelPart LowerTopperBone;
   private final ModelPart SmallStringB;
   private final ModelPart LowerSmall;
   private final ModelPart MedStringB;
   private final ModelPart LowerMedium;
   private final ModelPart BigStringB;
   private final ModelPart LowerBig;
   private final ModelPart LarStringB;
   private final ModelPart LowerLarge;

   /**
    * Each lookup must use the parent the part was added under in createBodyLayer.
    * ModelPart.getChild throws if no child has that name, so renaming a part on only one side
    * breaks construction. entityCutout renders texels with zero alpha as holes.
    */
   public AmethystModel(ModelPart root) {
      super(root, RenderTypes::entityCutout);
      this.AmethystUpper = root.getChild("AmethystUpper");
	   this.Topper = AmethystUpper.getChild("Topper");
	   this.UpperTopperBone = Topper.getChild("UpperTopperBone");
	   this.SmallStringA = UpperTopperBone.getChild("SmallStringA");
	   this.UpperSmall = SmallStringA.getChild("UpperSmall");
	   this.MedStringA = UpperTopperBone.getChild("MedStringA");
	   this.UpperMed = MedStringA.getChild("UpperMed");
	   this.BigStringA = UpperTopperBone.getChild("BigStringA");
	   this.UpperBig = BigStringA.getChild("UpperBig");
	   this.LarStringA = UpperTopperBone.getChild("LarStringA");
	   this.UpperLarge = LarStringA.getChild("UpperLarge");
	   this.AmethystLower = root.getChild("AmethystLower");
	   this.LowerTopperBone = AmethystLower.getChild("LowerTopperBone");
	   this.SmallStringB = LowerTopperBone.getChild("SmallStringB");
	   this.LowerSmall = SmallStringB.getChild("LowerSmall");
	   this.MedStringB = LowerTopperBone.getChild("MedStringB");
	   this.LowerMedium = MedStringB.getChild("LowerMedium");
	   this.BigStringB = LowerTopperBone.getChild("BigStringB");
	   this.LowerBig = BigStringB.getChild("LowerBig");
	   this.LarStringB = LowerTopperBone.getChild("LarStringB");
	   this.LowerLarge = LarStringB.getChild("LowerLarge");
   }

   /**
    * All offsets are in model units, 16 to a block. Empty CubeListBuilder entries are pivots only:
    * they carry a pose but no geometry, and exist so children can rotate about that point.
    */
   public static LayerDefinition createBodyLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
	  PartDefinition partdefinition = meshdefinition.getRoot();

      PartDefinition AmethystUpper = partdefinition.addOrReplaceChild("AmethystUpper", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));
	  // Two flat 7×9 planes, both turned 0.7854 rad (a quarter of π) about y. Together they form a
	  // crossed pair above the topper. They exist only in the upper group.
	  AmethystUpper.addOrReplaceChild("String2_r1", CubeListBuilder.create().texOffs(0, -9).addBox(0.0F, -4.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 4.5F, 0.0F, -3.1416F, 0.7854F, -3.1416F));
      AmethystUpper.addOrReplaceChild("String1_r1", CubeListBuilder.create().texOffs(0, -9).addBox(0.0F, -3.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 3.5F, 0.0F, 0.0F, 0.7854F, 0.0F));
	  
	  // A 10×2×10 slab 7 units below the group origin. Everything hanging from it is a child, so
	  // it moves with the slab.
	  PartDefinition Topper = AmethystUpper.addOrReplaceChild("Topper", CubeListBuilder.create().texOffs(0, 7).addBox(-5.0F, 0.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 7.0F, 0.0F));
	  // An empty bone at the slab's origin. setupAnim turns it to the block facing, which swings
	  // all four strings around the centre together.
	  PartDefinition UpperTopperBone = Topper.addOrReplaceChild("UpperTopperBone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
	  // The four strings sit 3 units from the centre along -z, +x, -x and +z, and 2 units below
	  // the bone, so they form a square around the middle.
	  PartDefinition SmallStringA = UpperTopperBone.addOrReplaceChild("SmallStringA", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, -3.0F));
	  // A thin 1×4 strip turned -0.7854 rad about y so it faces diagonally. The same strip shape
	  // is repeated for each upper string.
	  SmallStringA.addOrReplaceChild("SmallString_r1", CubeListBuilder.create().texOffs(0, 12).addBox(-0.5F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
	  // The chime piece is the part the animation rotates. Its pose offset sets how far below the
	  // string pivot it hangs: 1 here, 2 for medium, 4 for big, 3 for large.
	  SmallStringA.addOrReplaceChild("UpperSmall", CubeListBuilder.create().texOffs(26, 19).addBox(-2.0F, 0.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
	.texOffs(2, 45).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));
	PartDefinition MedStringA = UpperTopperBone.addOrReplaceChild("MedStringA", CubeListBuilder.create(), PartPose.offset(3.0F, 2.0F, 0.0F));
	MedStringA.addOrReplaceChild("MedString_r1", CubeListBuilder.create().texOffs(0, 10).addBox(-0.5F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
	MedStringA.addOrReplaceChild("UpperMed", CubeListBuilder.create().texOffs(12, 26).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
	.texOffs(25, 15).addBox(0.0F, 0.0F, -2.0F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, 0.0F));
	PartDefinition BigStringA = UpperTopperBone.addOrReplaceChild("BigStringA", CubeListBuilder.create(), PartPose.offset(-3.0F, 2.0F, 0.0F));
	BigStringA.addOrReplaceChild("BigString_r1", CubeListBuilder.create().texOffs(3, 8).addBox(-0.5F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
	BigStringA.addOrReplaceChild("UpperBig", CubeListBuilder.create().texOffs(16, 26).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
	.texOffs(16, 28).addBox(0.0F, 0.0F, -2.0F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 4.0F, 0.0F));
	PartDefinition LarStringA = UpperTopperBone.addOrReplaceChild("LarStringA", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 3.0F));
	LarStringA.addOrReplaceChild("LarString_r1", CubeListBuilder.create().texOffs(3, 13).addBox(-0.5F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
	LarStringA.addOrReplaceChild("UpperLarge", CubeListBuilder.create().texOffs(25, 19).addBox(-2.0F, 0.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
	.texOffs(13, 24).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 3.0F, 0.0F));
	
	// The lower group has no slab and no string strips. Its bone sits 7 units down, where the
	// upper slab would be, so its four pivots line up with the upper ones.
	PartDefinition AmethystLower = partdefinition.addOrReplaceChild("AmethystLower", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));
	PartDefinition LowerTopperBone = AmethystLower.addOrReplaceChild("LowerTopperBone", CubeListBuilder.create(), PartPose.offset(0.0F, 7.0F, 0.0F));
	PartDefinition SmallStringB = LowerTopperBone.addOrReplaceChild("SmallStringB", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, -3.0F));
	// Lower chime boxes start further down inside their parts (3 to 9 units) than their upper
	// partners, which start at 0. The pivots still match, so a rotation swings both pieces about
	// the same point.
	SmallStringB.addOrReplaceChild("LowerSmall", CubeListBuilder.create().texOffs(26, 29).addBox(0.0F, 6.0F, -2.0F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
	.texOffs(2, 51).addBox(-1.0F, 6.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));
	PartDefinition MedStringB = LowerTopperBone.addOrReplaceChild("MedStringB", CubeListBuilder.create(), PartPose.offset(3.0F, 2.0F, 0.0F));
	MedStringB.addOrReplaceChild("LowerMedium", CubeListBuilder.create().texOffs(12, 32).addBox(-1.0F, 5.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
	.texOffs(25, 33).addBox(-2.0F, 6.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, 0.0F));
	PartDefinition BigStringB = LowerTopperBone.addOrReplaceChild("BigStringB", CubeListBuilder.create(), PartPose.offset(-3.0F, 2.0F, 0.0F));
	BigStringB.addOrReplaceChild("LowerBig", CubeListBuilder.create().texOffs(16, 29).addBox(-1.0F, 3.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
	.texOffs(27, 33).addBox(-2.0F, 8.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 4.0F, 0.0F));
	PartDefinition LarStringB = LowerTopperBone.addOrReplaceChild("LarStringB", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 3.0F));
	LarStringB.addOrReplaceChild("LowerLarge", CubeListBuilder.create().texOffs(13, 28).addBox(-1.0F, 4.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
	.texOffs(28, 29).addBox(0.0F, 9.0F, -2.0F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 3.0F, 0.0F));
      
	  // The texture size must match the actual texture, or the texOffs values map to the wrong
	  // texels.
	  return LayerDefinition.create(meshdefinition, 64, 64);
   }
   
    @Override
    public void setupAnim (WindChimeRenderState state) {
	  // The parent call runs first, so every angle set below overrides whatever it leaves on the
	  // parts.
	  super.setupAnim(state);
       float partialTick = state.partialTick;
	   // This chooses which group is made visible at the end. Any half other than UPPER counts as
	   // lower.
	   boolean isUpper = state.blockState.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER;
	   BlockPos pos = state.blockPos;
	   // A uniform scale applied to every angle term. At 1.0 it leaves all values unchanged.
	   float etf = 1.0f;
	   // The swing clock starts at 0 while interactTicks is 0. Otherwise it adds partialTick,
	   // which smooths motion between ticks: 4 ticks at partialTick 0.5 gives 4.5.
	   float timePassed = ((state.interactTicks == 0 ? 0F : (float) state.interactTicks + partialTick) * etf);
       // Acts as a gate: with no interaction, every swing term is multiplied by 0, so only the
       // idle motion remains.
       float mod = (state.interactTicks == 0 ? 0F : 1.0F) * etf;
       
	   // x*7 and z*13 shift the idle phase per block. A chime at x=1, z=2 runs 33 ticks ahead of
	   // one at the origin, so nearby chimes don't sway in step.
	   float clientTime = (Minecraft.getInstance().player.tickCount + partialTick + pos.getX()*7 + pos.getZ()*13) * etf;
  	   float time6 = (float)(Math.sin(clientTime * 0.00000000005) * 3) * etf;
  	   float time = (float)(Math.sin(clientTime * 0.0000000019) * 1.5) * etf;
  	   float time2 = (float)(Math.sin(clientTime * 0.0000015) * 2) * etf;
  	   float time3 = (float)(Math.sin(clientTime * 0.0015) * 1) * etf;
       float finalTime = time6 + time + time2 + time3;
		
	   // Each swing is a sine divided by (1 + t/5.9), so it fades over time. At t=5.9 the divisor
	   // is 2, which halves the amplitude, and at t=11.8 it is 3. The frequencies and amplitudes
	   // differ slightly so the pieces drift out of phase.
	   float swing1 = (float)Math.sin(timePassed * 1.7 / (float)Math.PI) / (1.0F + timePassed / 5.9F) * 0.34F * mod;
       float swing3 = (float)Math.sin(timePassed * 1.5 / (float)Math.PI) / (1.0F + timePassed / 5.9F) * 0.35F * mod;
       float swing13 = (float)Math.sin(timePassed * 1.07 / (float)Math.PI) / (1.0F + timePassed / 5.9F) * 0.24F * mod;
       // This uses cosine with a base divisor of 2, so right after an interaction starts it gives
       // about 0.24/2 = 0.12 rad instead of 0.
       float swing2 = (float)Math.cos(timePassed * 1.07 / (float)Math.PI) / (2.0F + timePassed / 5.9F) * 0.24F * mod;

       // Slow, wide yaw sways of up to 0.8 and 0.54 rad drive the chime pieces' y rotation below.
       float rot1 = (float)Math.sin(clientTime * 0.027F) * 0.8F * etf;
       float rot2 = (float)Math.sin(clientTime * 0.024F) * 0.54F * etf;
       
	   // Small, faster wobbles of 0.015–0.05 rad add jitter on top of the swing on the x and z
	   // axes.
	   float rot3 = (float)Math.sin(clientTime * 0.24F) * 0.05F * etf;

       float rot4 = (float)Math.sin(clientTime * 0.2F) * 0.02F * etf;
       float rot5 = (float)Math.sin(clientTime * 0.275F) * 0.018F * etf;
       float rot6 = (float)Math.sin(clientTime * 0.255F) * 0.015F * etf;
       float rot7 = (float)Math.sin(clientTime * 0.225F) * 0.015F * etf;

	   // Chained assignment gives each upper piece and its lower partner identical angles, so the
	   // two halves stay joined across the block boundary.
	   LowerSmall.xRot = UpperSmall.xRot = swing1 + rot6;
       LowerMedium.xRot = UpperMed.xRot = -rot5 + swing13;
       LowerLarge.xRot = UpperLarge.xRot = -swing3 + rot4;
       LowerBig.xRot = UpperBig.xRot = -rot7 + swing13;
       LowerSmall.zRot = UpperSmall.zRot = rot5 + swing2;
       LowerMedium.zRot = UpperMed.zRot = -rot3 + swing3;
       LowerLarge.zRot = UpperLarge.zRot = rot7 + swing2;
       LowerBig.zRot = UpperBig.zRot = -rot6 + -swing1;
       
	   
       // Cosine on x and sine on z at the same frequency make each string tilt trace a small
       // ellipse. A share of swing2 is added so strings also react to interaction.
       SmallStringB.xRot = SmallStringA.xRot = (float)(Math.cos(clientTime * 0.155F) * 0.025F + swing2 * 0.85f) * etf;
       MedStringB.xRot = MedStringA.xRot = (float)(Math.cos(clientTime * 0.155F) * 0.04F + -swing2) * etf;
       LarStringB.xRot = LarStringA.xRot = (float)(Math.cos(clientTime * 0.155F) * 0.03F + swing2 * 0.45f) * etf;
       BigStringB.xRot = BigStringA.xRot = (float)(Math.cos(clientTime * 0.155F) * 0.02F + -swing2) * etf;
	   
       // This is the z partner of the x tilts above, with swing13 as the interaction share.
       SmallStringB.zRot = SmallStringA.zRot = (float)(Math.sin(clientTime * 0.155F) * 0.025F + swing13 * 0.85f) * etf;
	   MedStringB.zRot = MedStringA.zRot = (float)(Math.sin(clientTime * 0.155F) * 0.04F + -swing13) * etf;
       LarStringB.zRot = LarStringA.zRot = (float)(Math.sin(clientTime * 0.155F) * 0.03F + swing13 * 0.45f) * etf;
       BigStringB.zRot = BigStringA.zRot = (float)(Math.sin(clientTime * 0.155F) * 0.02F + -swing13) * etf;


       // String yaw is pinned to 0, so only the bones and chime pieces turn about y.
       SmallStringB.yRot = SmallStringA.yRot = 0;
       MedStringB.yRot = MedStringA.yRot = 0;
       LarStringB.yRot = LarStringA.yRot = 0;
       BigStringB.yRot = BigStringA.yRot = 0;

       // The pieces spin by different mixes of rot1 and rot2, so no two turn alike. Big turns
       // opposite to the sum.
       LowerSmall.yRot = UpperSmall.yRot = rot1 - rot2;
       LowerMedium.yRot = UpperMed.yRot = rot2;
       LowerLarge.yRot = UpperLarge.yRot = rot1;
       LowerBig.yRot =  UpperBig.yRot = -rot2 + -rot1;

	   // turn the hanging strings with the block's facing
       switch (state.blockState.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
           // Angles are in radians. SOUTH at 2π is the same as no turn, and WEST at 5π/2 is the
           // same as π/2. The four cases cover every value HORIZONTAL_FACING can take.
           case NORTH -> UpperTopperBone.yRot = LowerTopperBone.yRot = (float)Math.PI;
           case EAST -> UpperTopperBone.yRot = LowerTopperBone.yRot = (float)Math.PI * 3.0f / 2.0f;
           case SOUTH -> UpperTopperBone.yRot = LowerTopperBone.yRot = (float)Math.PI * 2.0f;
           case WEST -> UpperTopperBone.yRot = LowerTopperBone.yRot = (float)Math.PI * 5.0f / 2.0f;
       }

	   // A half turn about z flips both groups upside down.
	   AmethystUpper.zRot = (float)Math.PI;			
	   AmethystLower.zRot = (float)Math.PI;
	   // The x and y angles of both groups are reset to zero, so only the z flip and the child
	   // poses shape the result.
	   AmethystUpper.xRot = AmethystLower.xRot = 0;			
	   AmethystUpper.zRot = AmethystLower.zRot = (float)Math.PI;			
	   AmethystUpper.yRot = AmethystLower.yRot = 0;			

		// These replace the y of 8 from createBodyLayer. The groups end up 16 units apart, one
		// block height, so each one's geometry lands in the right block of the pair.
		AmethystUpper.y = 8;
		AmethystLower.y = 24;
		
		// This places the root at the centre of a 16-unit block, which is the pivot that
		// everything above is positioned from.
		this.root().setPos(8F, 8F, 8F);
		
		// Only one group draws per block. A LOWER state shows AmethystLower and hides
		// AmethystUpper, so the two blocks together show the whole chime once.
		AmethystUpper.visible = isUpper;
		AmethystLower.visible = !isUpper;
	}
}
