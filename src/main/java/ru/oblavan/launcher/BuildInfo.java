package ru.oblavan.launcher;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@Getter
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public final class BuildInfo {
	int tier;
	String name;
	String version;
	String path;
	boolean premium;

	public BuildInfo(final int tier, final String name, final String version, final String path) {
		// The four-argument form marks only tier 9 as premium; the all-args constructor can set
		// premium independently of tier.
		this(tier, name, version, path, tier == 9);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof BuildInfo)) return false;
		final BuildInfo va = (BuildInfo) o;
		return tier == va.tier && premium == va.premium && name.equals(va.name) && version.equals(va.version) && path.equals(va.path);
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal builds hash equally; a null name, version or
		// path throws here and in equals.
		return tier + (premium ? 64 : 0) + name.hashCode() * version.hashCode() * path.hashCode();
	}

	@Override
	public String toString() {
		return name + '.' + version + path + StringConstants.decode("\u04e7\u212a", 0xb4e21dc9) + tier
				+ (premium ? StringConstants.decode("\uca05\uef89\uca51\u035f", 0xb77fd32b) : StringConstants.decode("", 0x47a27e70)) + ')';
	}

}
