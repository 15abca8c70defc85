// ManasCore stand-in.
package io.github.manasmods.manascore.skill.api;

public record ManasSkillInstance() {}
