// Tensura stand-in.
package io.github.manasmods.tensura.entity.magic.field.haki;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import net.minecraft.world.entity.Entity;

public class HakiField extends Entity {
	public HakiVariant variant;
	public double ep;
	public ManasSkillInstance skill;

	public HakiField(net.minecraft.world.level.Level level, Entity owner) { super(level); }
	public void setVariant(HakiVariant variant) { this.variant = variant; }
	public void setEp(double ep) { this.ep = ep; }
	public void setEpDifferenceMultiplier(double multiplier) {}
	public void setFearDuration(int ticks) {}
	public void setEffectSizeMultiplier(float multiplier) {}
	public void setSkill(ManasSkillInstance skill) { this.skill = skill; }

	public enum HakiVariant { DEMON_LORD }
}
