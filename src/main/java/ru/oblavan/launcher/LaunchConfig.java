/*
 * Holds launch settings, writes them to a DataWriter and rebuilds them from a DataReader in the
 * same field order. write() and the reader constructor must stay in step: signature, file path,
 * base directory, player profile, token, debug, strict, offset, mode, verbose, then dirty. The
 * static disabled flag is shared by all instances and stops both writing and signature access.
 */
package ru.oblavan.launcher;

import java.nio.file.Path;

public final class LaunchConfig extends AbstractHolderBase {
	// When set, write() does nothing and getSignature() yields null.
	public static boolean disabled;

	final Path baseDir;

	final boolean debug, strict;
	final int offset;
	final Path filePath;
	final boolean verbose;

	final ProfileData player;
	final int counter;

	final boolean dirty;
	private final byte[] signature;
	final String token;
	final int mode;

	static byte[] getSignature(LaunchConfig config) {
		return disabled ? null : config.signature;
	}

	@Override
	public void write(DataWriter writer) {
		if(disabled) return;
		writer.writeBytes(signature, -256);
		writer.writeString(this.filePath.toString(), 0);
		writer.writeString(this.baseDir.toString(), 0);
		player.write(writer);
		writer.writeString(token, -32);
		writer.writeBoolean(debug);
		writer.writeBoolean(strict);
		writer.writeVarInt(offset);
		writer.writeVarInt(mode);
		writer.writeBoolean(verbose);
		writer.writeBoolean(dirty);
	}

	public LaunchConfig(byte[] signature, Path filePath, Path baseDir, ProfileData player, String token, boolean debug,
	             boolean strict, int counter, int offset, int mode, boolean verbose,
	             boolean dirty) {
		// The array is cloned so that later changes to the caller's array do not alter this
		// config's signature.
		this.signature = signature.clone();
		this.filePath = filePath;
		this.baseDir = baseDir;

		this.player = player;
		this.token = FileHasher.normalize(token);
		this.debug = debug;

		this.strict = strict;
		this.counter = counter;
		this.offset = offset;
		this.mode = mode;
		this.verbose = verbose;

		this.dirty = dirty;
	}

	public LaunchConfig(DataReader reader) {
		signature = reader.readBytes(-256);
		filePath = FileUtils.toPath(reader.readString(0));
		baseDir = FileUtils.toPath(reader.readString(0));
		player = new ProfileData(reader);
		// Normalized here as in the other constructor, so both paths hold token in the same form.
		token = FileHasher.normalize(reader.readString(-32));
		debug = reader.readBoolean();
		strict = reader.readBoolean();
		offset = reader.readVarInt();
		mode = reader.readVarInt();
		verbose = reader.readBoolean();
		dirty = reader.readBoolean();
		// counter is never written by write(), so a config read back always starts at zero,
		// whatever value the written one held.
		this.counter = 0;
	}
}
