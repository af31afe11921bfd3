package ru.oblavan.launcher;

import java.nio.file.Path;

public final class LaunchConfig extends AbstractHolderBase {
	// When set, write() does nothing and getData() yields null.
	public static boolean disabled;

	final Path baseDir;

	final boolean enabled, strict;
	final int offset;
	final Path filePath;
	final boolean verbose;

	final ProfileData packer;
	final int counter;

	final boolean dirty;
	private final byte[] data;
	final String name;
	final int mode;

	static byte[] getData(LaunchConfig config) {
		return disabled ? null : config.data;
	}

	@Override
	public void write(DataWriter writer) {
		if(disabled) return;
		// Fields go out in exactly the order the DataReader constructor reads them back, so
		// reordering one side breaks round-tripping. counter is not written.
		writer.writeBytes(data, -256);
		writer.writeString(this.filePath.toString(), 0);
		writer.writeString(this.baseDir.toString(), 0);
		packer.write(writer);
		writer.writeString(name, -32);
		writer.writeBoolean(enabled);
		writer.writeBoolean(strict);
		writer.writeVarInt(offset);
		writer.writeVarInt(mode);
		writer.writeBoolean(verbose);
		writer.writeBoolean(dirty);
	}

	public LaunchConfig(byte[] bytes, Path filePath, Path baseDir, ProfileData packer, String name, boolean enabled,
	             boolean strict, int counter, int offset, int mode, boolean verbose,
	             boolean dirty) {
		// Copying means later changes to the caller's array never reach this config or what
		// write() emits.
		this.data = bytes.clone();
		this.filePath = filePath;
		this.baseDir = baseDir;

		this.packer = packer;
		this.name = FileHasher.normalize(name);
		this.enabled = enabled;

		this.strict = strict;
		this.counter = counter;
		this.offset = offset;
		this.mode = mode;
		this.verbose = verbose;

		this.dirty = dirty;
	}

	public LaunchConfig(DataReader reader) {
		data = reader.readBytes(-256);
		filePath = FileUtils.toPath(reader.readString(0));
		baseDir = FileUtils.toPath(reader.readString(0));
		packer = new ProfileData(reader);
		// Normalized here as in the other constructor, so both paths hold name in the same form.
		name = FileHasher.normalize(reader.readString(-32));
		enabled = reader.readBoolean();
		strict = reader.readBoolean();
		offset = reader.readVarInt();
		mode = reader.readVarInt();
		verbose = reader.readBoolean();
		dirty = reader.readBoolean();
		// counter is never serialized, so a config read from a stream always starts at 0.
		this.counter = 0;
	}
}
