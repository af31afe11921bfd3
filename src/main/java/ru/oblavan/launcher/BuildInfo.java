package ru.oblavan.launcher;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.FieldDefaults;
import org.objectweb.asm.Opcodes;

@Getter
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public final class BuildInfo {
	int tag;
	String owner;
	String name;
	String descriptor;
	boolean isInterface;

	public BuildInfo(final int tag, final String owner, final String name, final String descriptor) {
		// The four-argument form marks only H_INVOKEINTERFACE as an interface; the all-args constructor can set
		// isInterface independently of tag.
		this(tag, owner, name, descriptor, tag == Opcodes.H_INVOKEINTERFACE);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof BuildInfo)) return false;
		final BuildInfo that = (BuildInfo) o;
		return tag == that.tag && isInterface == that.isInterface && owner.equals(that.owner) && name.equals(that.name) && descriptor.equals(that.descriptor);
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal handles hash equally; a null owner, name or
		// descriptor throws here and in equals.
		return tag + (isInterface ? 64 : 0) + owner.hashCode() * name.hashCode() * descriptor.hashCode();
	}

	@Override
	public String toString() {
		return owner + '.' + name + descriptor + StringConstants.decode("\u04e7\u212a", 0xb4e21dc9) + tag
				+ (isInterface ? StringConstants.decode("\uca05\uef89\uca51\u035f", 0xb77fd32b) : StringConstants.decode("", 0x47a27e70)) + ')';
	}

}
