// Tensura stand-in.
package io.github.manasmods.tensura.registry.skill;

import io.github.manasmods.manascore.skill.api.ManasSkill;

public final class ExtraSkills {
	public static final java.util.function.Supplier<ManasSkill> DEMON_LORD_HAKI = ManasSkill::new;
}
