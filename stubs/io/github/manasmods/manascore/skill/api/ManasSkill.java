// ManasCore stand-in.
package io.github.manasmods.manascore.skill.api;

public class ManasSkill {
	public ManasSkillInstance createDefaultInstance() { return new ManasSkillInstance(); }
}
